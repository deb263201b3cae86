package com.elnerel.shiji_bi.json;

import com.elnerel.shiji_bi.BuildConfig;
import com.elnerel.shiji_bi.common.Constants;

import java.util.HashMap;

public class WebViewJson {
    /**
     * These strings match the names of the remindData and remindDataField members below.
     */
    public static final String REMIND_DATA_FIELD = "remindData";
    public static final String REMIND_DATA_STR_FIELD = "remindDataField";
    /**
     * Defaults to the init type name; assign another type for other messages.
     */
    public String type = Constants.WebViewType.init.name();
    public webViewDto data;


    public static class webViewDto {
        public boolean IsVertical;//是否竖屏 默认false
        public String token;
        public String appType = Constants.ANDROID;
        public String id;//分析卡id / 看板id /文件夹id
        public String folderId;//文件夹id
        public EnvDto env;
        public String languageCode;//语言编码
        public String tenantId;//租户的TenantId
        public boolean ishome;//是否首页
        public RemindData remindData; //首页提醒关联 顶部指标使用
        public HashMap<String, Object> remindDataField;//首页提醒关联 顶部指标使用 自定义
        public String themeType;//主题色
        public String boardId;//看板id 非固定参数 不存在不传
    }

    public static class EnvDto {
        private String projectName= "Shiji BI";
        /**
         * True only when ReHost's name equals the build's host; otherwise it is treated as a
         * test environment.
         */
        private boolean production= Constants.SysHost.ReHost.name.equals(BuildConfig.BUILD_SYS_HOST);// false: 测试环境, true: 生产环境
        public String channel;//渠道号，对应 排行榜-组件配置-环境参数env的channel字段
        public String modelI18Key;//模块多语言ID(看板分析卡 统一写DPTVCD01CDL)
        public String menuI18Key;//模块多语言ID(看板分析卡 统一写DPTVCD01CDL)
    }

    public static class RemindData {
        public String startTime;// 2018-01-01 09:00:00,
        public String percent;// 85,
        public String hisTop;// 3,
        public String triggerTime;// 2018-02-08 09:01:01,
        public String shopId;//事件id
    }
}
