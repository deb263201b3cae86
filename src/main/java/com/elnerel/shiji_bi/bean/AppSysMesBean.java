/*
 * Response holder whose data carries a title and a content text as public fields, filled by
 * whoever builds or deserializes it.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

/**
 * 获取APP相关信息的BEAN
 * 
 */
public class AppSysMesBean extends CommonBean {

    /**
     * 返回和结果集
     */
    public AppSysMesDto data;

    public static class AppSysMesDto {

        /**
         * 拓展字段 标题
         */
        public String title;
        /**
         * 拓展字段 详情
         */
        public String content;

    }
}
