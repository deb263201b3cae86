/*
 * Static helpers that attach shared headers and run OkGo requests. getCommonHeader chooses the
 * headers from login state. A logged-in user gets Authorization and the user language, a
 * logged-out one gets the pre-login language, and both get sysType. request, post and get add
 * these headers and execute asynchronously, and requestSync does the same but blocks.
 * getGlideUrlHeader lets Glide image loads reuse the same headers, and handlerGetParameter builds
 * a query string by hand.
 */
package com.elnerel.shiji_bi.okhttp;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elnerel.shiji_bi.application.MyApplication;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.util.AppUtil;
import com.elnerel.shiji_bi.util.LanguageUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 工具类 方便使用 get post 等
 */
public class OkManger {
    private OkManger() {
    }

    /**
     * 同步的请求 网络文本
     */
    public static String requestSync(Request request) {
        // Stays null when anything fails, including a null body, so callers get null rather than
        // an exception.
        String bodyStr = null;
        try {
            //同步的
            addCommonHeader(request);
            // Blocks the calling thread until the whole body is read.
            bodyStr = request.execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyStr;
    }

    public static void request(Request request, AbsCallback callback) {
        addCommonHeader(request);
        request.execute(callback);
    }

    public static void post(PostRequest request, AbsCallback callback) {
        //统一的Header
        request(request, callback);
    }

    public static void get(GetRequest request, AbsCallback callback) {
        request(request, callback);
    }

    private static void addCommonHeader(Request request) {
        Map<String, String> map = getCommonHeader();
        // A null map means user info was lost and a re-login was started; the request then goes
        // out without any common headers.
        if (map == null) return;
        for (String key : map.keySet()) {
            request.headers(key, map.get(key));
        }
    }


    public static GlideUrl getGlideUrlHeader(String url) {
        GlideUrl glideUrl = new GlideUrl(url, new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                // Built afresh whenever Glide asks, so it reflects the login state at that moment
                // rather than when the GlideUrl was created.
                return getCommonHeader();
            }
        });
        return glideUrl;
    }

    private static Map<String, String> getCommonHeader() {
        Map<String, String> header = new HashMap<>();
        if (AppUtil.isLogin()) {
            // Logged in but with no user DTO counts as lost state: re-login starts and null is
            // returned.
            if (SingleUserBean.getInstance().getUserDto() == null) {
                //用户信息丢失 跳去登录
                AppUtil.againLogin();
                return null;
            }
            header.put("Authorization", SingleUserBean.getInstance().getUserDto().token);
            header.put("Accept-Language", LanguageUtil.getUserLanguage());
        } else {
            header.put("Accept-Language", SingleUserBean.getInstance().languageNoLogin);
        }
        //系统类型
        header.put("sysType", MyApplication.SYS_TYPE);
        return header;
    }

    /**
     * Joins pairs in the map's iteration order and inserts keys and values as given, with no
     * encoding; an empty map returns baseUrl unchanged.
     */
    public static String handlerGetParameter(String baseUrl, Map<String, String> parameters) {
        String parameter = "";
        for (String key : parameters.keySet()) {
            // Only the first pair gets "?", because parameter stays empty until then; for example,
            // {a=1, b=2} in that order gives ?a=1&b=2.
            if (TextUtils.isEmpty(parameter)) {
                parameter = parameter + "?" + key + "=" + parameters.get(key);
            } else {
                parameter = parameter + "&" + key + "=" + parameters.get(key);
            }
        }
        return baseUrl + parameter;
    }

}
