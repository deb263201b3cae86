/*
 * Builds request addresses by prefixing path constants with one of three base addresses from Host.
 * The join helpers read the Host field on every call, so a reassigned base applies to all later
 * requests. The path constants are non-final statics and can be reassigned too.
 */
package com.elnerel.shiji_bi.url;

public abstract class Url {
    /**
     * Plain concatenation with no separator handling, so each path starts with a slash and the
     * base must not end with one, or the result gets a doubled slash.
     */
    public static String hostJoin(String url) {
        return Host.host + url;
    }

    public static String hostStaticWebJoin(String url) {
        return Host.static_h5_url + url;
    }

    public static String hostPushJoin(String url) {
        return Host.host_push + url;
    }


    /**
     * 扫码登录
     */
    public static String OPEN_TOKEN = "/sdp/auth/jwt/open/token";

    /**
     * 获取二维码
     */
    public static String GETCODE = "/sdp/auth/jwt/tv/qrcode/getcode";

    /**
     * 通过code换取二维码token
     */
    public static String GETCODETOKEN = "/sdp/auth/jwt/tv/qrcode/token";

    //获取服务器状态
    public static String SERVER_STATUS = "/update.json";

    public static String ANALYZE_MAIN_CATEGORY = "/sdp/bi/metaClassify/mapping/tree";
    public static String ANALYZE_THREE_CATEGORY = "/sdp/bi/metaDashboard/listReleaseBoardByClassify/page";

    public static String SEARCH_RELEASE_BOARD_BY_INPUT = "/sdp/bi/metaClassify/list/board";//关键字查找看板

    public static String USER_INFO = "/sdp/admin/user/me";//获取用户信息

    /**
     * This path, STATUS_DASHBOARD and APP_VERSION_MANAGE_TV end with a slash, so any segment a
     * caller adds goes straight after it.
     */
    public static String FAVORITES_STATUS = "/sdp/bi/fav/checkFav/";//查询当前看板是否收藏

    public static String LOGIN_LOGIN_TV = "/sdp/auth/jwt/tv/general/token";//登录
    public static String LOGIN_OUT = "/sdp/auth/jwt/loginOut";//登出

    public static String SERVER_LOG = "/sdp/system/sysOperLog/recordOperLog";//记录日志

    /*
     * 检查首页看板
     * */
    public static String STATUS_DASHBOARD = "/sdp/bi/homepage/checkHomePage/";

    public static String LOGIN_LANGUAGE_LIST = "/sdp/system/language/lang_list/isUsed";//获取登录页后台支持语言列表

    //单独的刷新token
    public static String REFRESH_TOKEN = "/sdp/auth/jwt/refresh/tv";

    //自动检测App的新版本
    public static String APP_VERSION_MANAGE_TV = "/sdp/system/appVersionManage/newest/TV/";


    //其他抽离的地址
    public static String SYS_NOTICE = "/sdp/message/message/notice/release";//最新发布的通知公告

    public static String SETTING_LANGUAGE_LIST = "/sdp/admin/tenantlanguage/getLanguageListByUserTenantId";//获取设置页语言列表


    public static String APP_AUTHORIZED_ALL_TREE = "/sdp/admin/fun/menu/getAppAuthorizedAllTree";//获取授权树，包括 菜单名、模块名key

    public static String SPD_HELP = "/static/h5/#/app/help";

    public static String SPD_PROTOCOL = "/static/h5/#/protocol";

    public static String SPD_POLICY = "/static/h5/#/policy";

    public static String CHANGE_USER_INFO = "/sdp/admin/user/update/busiuser";


}
