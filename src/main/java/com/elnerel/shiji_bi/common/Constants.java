/*
 * App-wide constants shared by other classes: paging and dialog sizing values, server log
 * operation codes, language labels, and intent or page markers. It also holds enums whose entries
 * carry server status codes, login languages, H5 message types, system variants and host
 * environments in public fields.
 */
package com.elnerel.shiji_bi.common;

/**
 * Fields declared in an interface are implicitly public static final, and nested enums are
 * implicitly static, so every member is reached as Constants.X without an instance.
 */
public interface Constants {

    public static final int channel = 2;
    public static final String ANDROID = "ANDROID";
    /**
     * Server log operation codes are sent as strings: "1" add, "2" edit, "3" delete.
     */
    public static final String SERVER_LOG_ADD = "1";
    public static final String SERVER_LOG_EDIT = "2";
    public static final String SERVER_LOG_DELETE = "3";
    /**
     * These are field labels written into server log entries.
     */
    public static final String SERVER_LOG_RENAME_ALIAS = "Report Alias";
    public static final String SERVER_LOG_RENAME_GROUP = "名称";
    public static final String SERVER_LOG_REPORTING_LANGUAGE = "Reporting Language";
    public static final String SERVER_LOG_LANGUAGE = "Default Language";
    /**
     * Mark and unmark are codes "22" and "23", not enum ordinals.
     */
    public static final String SERVER_LOG_UNMARK = "23";  // server_unmark
    public static final String SERVER_LOG_MARK = "22";

    public static final String LANGUAGE_ZH = "简体中文";
    public static final String LANGUAGE_EN = "English";

    public static final int PAGE_INDEX = 1;            //上拉加载时重置
    /**
     * Each page requests up to 100 messages.
     */
    public static final int PAGE_SIZE = 100;  //消息一页100条
    /**
     * As an Android window dim amount in the 0 to 1 range, 0.5 darkens the background halfway.
     */
    public final static float DIALOG_DIMAMOUNT = 0.5F;  //灰色背景
    public final static int DIALOG_MAGRIN = 40;
    /**
     * Value is in dp and must be converted to pixels before use in layout.
     */
    public final static int DIALOG_MARGIN_LEFT_AND_RIGHT_DP = 270;

    /**
     * STATUS_OK is the string "200", so compare it to CommonBean.status with equals, not ==.
     */
    public final static String STATUS_OK = "200"; //接口返回状态码

    /**
     * Tells the language page whether it was opened from the home page or the login page.
     */
    public static final String goToLanguageForHome = "home";        //去更改语言页面，来自首页
    public static final String goToLanguageForLogin = "login";

    //AES有关
    String IV = "IV_PLACEHOLDER16";
    String KEY = "KEYPLACEHOLDER16";

    String OBJ_H5 = "sdp";    //传给h5的名字

    /**
     * Tag number used to find the tag analysis icon view.
     */
    public final static int ANALYZE_TAG = 23333;  //标签分析图标的tag
    /**
     * The comment says 60 minutes, so the unit is seconds: 60 * 60 = 3600.
     */
    public final static int APP_UPDATE_CANCEL_TIME = 60 * 60;  //60分钟取消所有升级弹窗

    /****************************枚举*****************************/

    enum MsgOperate {           //消息详情的 删除或 标记
        msg_operate_delete, msg_operate_mark
    }

    /**
     * Each entry pairs a numeric code with its text, 1 with "true" and 0 with "false".
     */
    enum BoolStatus {           //状态码
        bool_true(1, "true"),
        bool_false(0, "false");

        public int code;
        public String desc;

        private BoolStatus(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }
    }


    enum MsgFragmentFlag {
        All, Unread, Marked
    }

    enum recordPageName {            //统计埋点，页面名称
        home, analyze, userInfo, subscription, collection, msg
    }

    /**
     * Server status codes are stored as strings in code. Constant names do not follow the digits,
     * for example code_15 is "220000364", so match on the code field.
     */
    enum StatusCode {
        code_06("10000006", "刷新token"),
        code_07("201000001", "跳转登录页面"),
        code_11("220000011", "连续X次输入错误帐号将被锁定登录"),
        code_12("220000012", "您的账号已被锁定，请联系管理员进行解锁"),
        code_13("220000013", "初始密码设置参数未定义，请联系管理员进行设置"),
        code_14("220000014", "参数设置失败"),
        code_15("220000364", "初次登录，请重新设置密码"),
        code_16("220000362", "密码过期，请重新设置密码"),
        code_17("202000054", "您的账号异常，请联系管理员"),
        code_18("202000055", "您的账号已在其他设备上登录，请重新登录！"),
        code_19("220000363", "您的账号已被管理修改，请重置密码！"),
        code_20("220000318", "OMS管理员禁用租户后"),
        code_21("220000333", "sid密码失效只会在登录接口"),
        code_22("202000085", "您的账号被管理员踢出系统，如有疑问请联系管理员！"),
        code_add_board_error("10000005", "存在失效看板，请重新添加！");


        public String code;
        public String desc;

        private StatusCode(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }
    }

    enum UserLoginWay {
        account, sid
    }

    enum RequestStatus {
        STATUS_MORE, STATUS_REFRESH, STATUS_DEFAULT
    }

    enum Language {
        zh, en
    }

    enum LoginLanguage {
        /**
         * Login languages map to server ids "30" and "41", with display text in desc.
         */
        Chinese("30", "简体中文"), English("41", "English");
        public String id;
        public String desc;

        LoginLanguage(String id, String desc) {
            this.id = id;
            this.desc = desc;
        }
    }

    /****************************枚举*****************************/

    public enum WebMessageType {
        //h5关闭遮罩层
        closeMask,
        //h5 加载完毕
        loadingFinish,
        //h5勿动，横向显示
        landscape,
        //h5勿动，纵向显示
        vertical,

        //返回上一层
        back,

        //收藏, 取消收藏
        collect,
        //设置标题
        setTitle,

        //设置区域背景色（状态栏和底部栏）
        bottom,

        //传参
        params,

        //更多选项
        moreOptions,

        //设置底部状态栏背景色
        statusBarColor;

    }

    public enum ruleType {
        //重要紧急
        important,
        //重要不紧急
        urgent,
        //一般工作
        yiban,
        //定时提醒
        icon1
    }

    /**
     * Kinds of exchange between the native side and the WebView's H5 page.
     */
    public enum WebViewType {
        init,
        /**
         * 传数据
         */
        data,
        /**
         * 调用h5函数，获得返回值
         */
        call,

        /**
         * h5给回调信息
         */
        message,

        back,

        /**
         * h5显示本地历史
         */
        vertical;
    }

    public enum msgType {
        message
    }

    /**
     * Each system variant holds a server id, two display names and an application id. Infrasys and
     * Shiji share the same applicationId, so a search by that field cannot tell them apart.
     */
    public enum SysType {
        //    "id":"04-02","desc":"infrasys"
        Infrasys("04-02", "infrasys", "Infrasys", "com.elnerel.shiji_bi"),
        //"id":"04-03","desc":"kunlun"
        Kunlun("04-03", "kunlun", "KDI", "com.elnerel_kunlun"),
        //"id":"05-01","desc":"shiji"
        Shiji("05-01", "shiji", "Shiji", "com.elnerel.shiji_bi");

        public String id;
        public String desc;
        public String elseDesc;
        public String applicationId;

        private SysType(String id, String desc, String elseDesc, String applicationId) {
            this.id = id;
            this.desc = desc;
            this.elseDesc = elseDesc;
            this.applicationId = applicationId;
        }

    }

    /**
     * The name field holds the same text as the constant's own name(); desc gives the environment
     * label.
     */
    public enum SysHost {
        DevHost("DevHost", "开发环境"),
        TestHost("TestHost", "测试环境"),
        PrHost("PrHost", "预发布环境"),
        QpHost("QpHost", "准生产"),
        ReHost("ReHost", "生产环境");

        public String name;
        public String desc;

        private SysHost(String name, String desc) {
            this.name = name;
            this.desc = desc;
        }
    }

    /**
     * Keys for a server log entry: the field name, its value before, and its value now.
     */
    enum ServerLogParams {
        name, before, now
    }

}
