/*
 * Static entry points for the server calls. Each method builds its URL with Url.hostJoin and
 * creates a GET or JSON POST through RequestFactory with a context or tag string. Most methods
 * send the request via OkManger, which adds the common Authorization, language and sysType
 * headers. getCode and getCodeToken call execute directly, so they skip those common headers and
 * set Accept-Language themselves. The log and logout calls ignore their result through an empty
 * onSuccess. getAuthorizedTree stores its result both in SpNever and in the
 * SingleAuthorizedTreeBean singleton.
 */
package com.elnerel.shiji_bi.okhttp;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elnerel.shiji_bi.application.MyApplication;
import com.elnerel.shiji_bi.common.CommonBean;
import com.elnerel.shiji_bi.common.Constants;
import com.elnerel.shiji_bi.json.ChangeUserInfoJson;
import com.elnerel.shiji_bi.json.ServerLogJson;
import com.elnerel.shiji_bi.json.ServerLogOperateJson;
import com.elnerel.shiji_bi.single.SingleAuthorizedTreeBean;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.url.Url;
import com.elnerel.shiji_bi.util.AppUtil;
import com.elnerel.shiji_bi.util.SpNever;
import com.elnerel.shiji_bi.util.gson.JsonUtil;

import java.util.HashMap;

public class Api {
    /**
     * Picks the platform segment of the version URL from MyApplication.SYS_TYPE.
     */
    public static void requestAppVersion(JsonCallBack callBack) {
        String type;
        // TextUtils.equals is null-safe, so a null SYS_TYPE matches neither id and falls through
        // to the literal "通用TV".
        if (TextUtils.equals(MyApplication.SYS_TYPE, Constants.SysType.Infrasys.id)) {
            type = Constants.SysType.Infrasys.elseDesc;
        } else if (TextUtils.equals(MyApplication.SYS_TYPE, Constants.SysType.Kunlun.id)) {
            type = Constants.SysType.Kunlun.elseDesc;
        } else {
            type = "通用TV";
        }
        // No separator is inserted between the joined path and type. For example, Kunlun with
        // version name 2.1.0 yields the joined path, then Kunlun.elseDesc, then /Android/v2.1.0.
        String url = Url.hostJoin(Url.APP_VERSION_MANAGE_TV) + type + "/Android/v" + AppUtil.getAppVersionName();
        GetRequest request = RequestFactory.createGetRequest(url, "requestAppVersion");
        OkManger.get(request, callBack);
    }

    public static void requestSeverStatus(Context context, AbsCallback callBack) {
        // String.replace removes every "/tv" occurrence in the joined URL, so a URL ending in
        // /tv/x becomes one ending in /x.
        GetRequest request = RequestFactory.createGetRequest(Url.hostJoin(Url.SERVER_STATUS).replace("/tv", ""), context);
        OkManger.get(request, callBack);
    }

    public static void login(Context context, String params, JsonCallBack callBack) {
        // params must already be serialized JSON; before login, OkManger sends languageNoLogin
        // instead of a token.
        PostRequest request = RequestFactory.createJsonRequest(Url.hostJoin(Url.LOGIN_LOGIN_TV), context, params);
        OkManger.post(request, callBack);
    }

    /**
     * Executes directly rather than through OkManger, so no Authorization or common sysType header
     * is added here.
     */
    public static void getCode(Context context, String params, JsonCallBack callBack) {
        PostRequest request = RequestFactory.createJsonRequest(Url.hostJoin(Url.GETCODE), context, params);
        request.headers("Accept-Language", SingleUserBean.getInstance().languageNoLogin);
        request.execute(callBack);
    }

    /**
     * Same as getCode, but the sysType header comes from the caller instead of
     * MyApplication.SYS_TYPE.
     */
    public static void getCodeToken(Context context, String sysType, String params, JsonCallBack callBack) {
        PostRequest request = RequestFactory.createJsonRequest(Url.hostJoin(Url.GETCODETOKEN), context, params);
        request.headers("sysType", sysType);
        request.headers("Accept-Language", SingleUserBean.getInstance().languageNoLogin);
        request.execute(callBack);
    }

    public static void requestLanguageList(Context context, JsonCallBack callBack) {
        GetRequest request = RequestFactory.createGetRequest(Url.hostJoin(Url.LOGIN_LANGUAGE_LIST), context);
        OkManger.get(request, callBack);
    }

    /**
     * Fire-and-forget: the empty onSuccess drops the reply, and failures get JsonCallBack's
     * default handling. Authorization is attached only while AppUtil.isLogin() is still true, so
     * the order relative to clearing login state matters.
     */
    public static void loginOut() {
        GetRequest request = RequestFactory.createGetRequest(Url.hostJoin(Url.LOGIN_OUT), "loginOut");
        OkManger.get(request, new JsonCallBack<CommonBean>(CommonBean.class) {
            @Override
            public void onSuccess(Response<CommonBean> response) {
            }
        });
    }

    public static void requestUserInfo(Context context, JsonCallBack callBack) {
        GetRequest request = RequestFactory.createGetRequest(Url.hostJoin(Url.USER_INFO), context);
        OkManger.get(request, callBack);
    }

    @Deprecated
    public static void requestDashboardStatus(Context context, String dashboardId, JsonCallBack callBack) {
        // The id is appended raw to the joined path.
        GetRequest request = RequestFactory.createGetRequest(Url.hostJoin(Url.STATUS_DASHBOARD) + dashboardId, context);
        OkManger.get(request, callBack);
    }

    @Deprecated
    public static void requestFavoritesStatus(Context context, String favoritesId, JsonCallBack callBack) {
        GetRequest request = RequestFactory.createGetRequest(Url.hostJoin(Url.FAVORITES_STATUS) + favoritesId, context);
        OkManger.get(request, callBack);
    }

    public static void sendLoginLog(String deviceName) {
        // deviceName lands in ServerLogJson.applicationType; the OS string is "Android " followed
        // by AppUtil.getSdkVersion().
        ServerLogJson json = new ServerLogJson("Android " + AppUtil.getSdkVersion(), deviceName);
        String params = JsonUtil.parseBeanToJson(json);
        PostRequest request = RequestFactory.createJsonRequest(Url.hostJoin(Url.SERVER_LOG), "sendServerLog", params);
        OkManger.post(request, new JsonCallBack<CommonBean>(CommonBean.class) {
            @Override
            public void onSuccess(Response<CommonBean> response) {
            }
        });
    }

    /**
     * operateType, objectId and objectName go straight into the log body, and both i18n keys are
     * always the fixed value set below.
     */
    public static void sendServerOperateLog(String menuI18Key, String operateType, String objectId, String objectName, HashMap<String, String> map) {
        ServerLogOperateJson json = new ServerLogOperateJson("Android " + AppUtil.getSdkVersion());
        json.objectId = objectId;//日志对象ID(对象为看板时是看板ID 分析卡时是分析卡ID)
        json.objectName = objectName;//日志对象名称（对象名称为看板时是看板标题 分析卡名称时是分析卡标题）
        json.operateType = operateType;//操作类型


        SingleAuthorizedTreeBean.getInstance().getPageKey(menuI18Key);
        json.modelI18Key = "DPTVCD01CDL";//模块多语言ID(看板分析卡 统一写DPTVCD01CDL)
        json.menuI18Key = "DPTVCD01CDL";//模块多语言ID(看板分析卡 统一写DPTVCD01CDL)
        // Goes through the HashMap overload, so the map is sent as a one-element JSON array.
        json.setOperateContent(map);
        // Uses the Ignore serializer, as sendLanguageChange does, unlike sendLoginLog.
        String params = JsonUtil.parseBeanToJsonIgnore(json);
        PostRequest request = RequestFactory.createJsonRequest(Url.hostJoin(Url.SERVER_LOG), "sendServerOperateLog", params);
        OkManger.post(request, new JsonCallBack<CommonBean>(CommonBean.class) {
            @Override
            public void onSuccess(Response<CommonBean> response) {
            }
        });
    }

    /**
     * Serializes the caller's ChangeUserInfoJson and posts it to CHANGE_USER_INFO.
     */
    public static void sendLanguageChange(Context context, ChangeUserInfoJson json, JsonCallBack callBack) {
        String params = JsonUtil.parseBeanToJsonIgnore(json);
        PostRequest request = RequestFactory.createJsonRequest(Url.hostJoin(Url.CHANGE_USER_INFO), context, params);
        OkManger.post(request, callBack);
    }

    public static void requestSettingLanguageList(Context context, JsonCallBack callBack) {
        GetRequest request = RequestFactory.createGetRequest(Url.hostJoin(Url.SETTING_LANGUAGE_LIST), context);
        OkManger.get(request, callBack);
    }

    public static void requestSysNotice(Context context, JsonCallBack callBack) {
        // Posts an empty string as the body.
        PostRequest request = RequestFactory.createJsonRequest(Url.hostJoin(Url.SYS_NOTICE), context, "");
        OkManger.post(request, callBack);
    }

    public static void getAuthorizedTree() {
        GetRequest request = RequestFactory.createGetRequest(Url.hostJoin(Url.APP_AUTHORIZED_ALL_TREE), "getAuthorizedTree");
        // Calls OkManger.request directly with a GET, which adds the same common headers as get
        // would.
        OkManger.request(request, new JsonCallBack<SingleAuthorizedTreeBean>(SingleAuthorizedTreeBean.class) {
            @Override
            public void onSuccess(Response<SingleAuthorizedTreeBean> response) {
                // Failures and empty bodies leave both the saved copy and the singleton unchanged.
                if (response.isSuccessful() && response.body() != null) {
                    //保存
                    SpNever.saveBean(SpNever.AUTHORIZED_TREE, response.body(), true);
                    // Only the data field is copied into the singleton; its other fields keep
                    // their old values.
                    SingleAuthorizedTreeBean.getInstance().data = response.body().data;
                }
            }
        });
    }

}
