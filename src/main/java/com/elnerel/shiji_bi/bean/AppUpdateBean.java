/*
 * Response holder for the server's app version details, read through its data field: version,
 * update date, descriptions in two languages and download options.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

/**
 * app版本更新的BEAN
 * 
 */

public class AppUpdateBean extends CommonBean {

    /**
     * 返回和结果集
     */
    public AppUpdateDto data;

    /**
     * The force-update marker appears twice: forceUpdateFlag is text, while hasForceUpdateVersion
     * is a separate boolean that reads false when not set.
     */
    public static class AppUpdateDto {

        /**
         * 平台
         */
        public String platform;

        /**
         * 服务器版本
         */
        public String version;

        /**
         * ui显示应用名
         */
        public String appName;

        /**
         * 版本更新日期
         */
        public String updateDate;

        /**
         * 是否强制更新标识
         */
        public String forceUpdateFlag;

        /**
         * 服务器版本更新说明
         */
        public String description;
        
        /**
         * 服务器版本更新说明(英文)
         */
        public String descriptionEn;

        /**
         * 是否有需要强制更新的版本
         */
        public boolean hasForceUpdateVersion;

        /**
         * 是否只能使用网页下载
         */
        public boolean isWebDownload;

    }
}
