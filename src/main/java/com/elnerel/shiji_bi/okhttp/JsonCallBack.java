/*
 * Base OkGo callback that turns each HTTP response into either a parsed bean or a thrown
 * exception, and handles server status codes in one place. convertResponse runs off the UI thread,
 * and any non-200 code throws. For a 200 response it reads the status through CommonBean first. It
 * then parses the full clazz, forces a re-login, opens the login screen with a change-password
 * extra, or queues the bean to the specialCode or elseCode hooks via Platform.get().execute.
 * Subclasses override the empty hooks and againLogin, and each thrown case reaches onError.
 */
package com.elnerel.shiji_bi.okhttp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.elnerel.shiji_bi.callBack.SdpCallBack;
import com.elnerel.shiji_bi.common.CommonBean;
import com.elnerel.shiji_bi.common.Constants;
import com.elnerel.shiji_bi.common.IntentMark;
import com.elnerel.shiji_bi.util.AppUtil;
import com.elnerel.shiji_bi.util.LanguageUtil;
import com.elnerel.shiji_bi.util.Platform;
import com.elnerel.shiji_bi.util.StackManager;
import com.elnerel.shiji_bi.util.StatusUtil;
import com.elnerel.shiji_bi.util.gson.JsonUtil;
import com.elnerel.shiji_bi.widgets.CToast;

import okhttp3.Response;

/**
 * 自己全局处理报错 返回抛出的异常
 */
public abstract class JsonCallBack<T extends CommonBean> extends AbsCallback<T> implements SdpCallBack {
    /**
     * Results parsed into clazz are cast to T without a check, so a mismatched class fails only
     * where the caller uses the body.
     */
    private Class clazz;

    public JsonCallBack(Class clazz) {
        this.clazz = clazz;
    }

    /**
     * Runs on a worker thread. It parses twice: first as CommonBean to read status, then as clazz
     * only when status is STATUS_OK.
     */
    @Override
    public T convertResponse(final Response response) throws Throwable {
        //运行在子线程 不能做UI操作
        if (response.code() == 200) {
            // The okhttp body can be consumed only once, so it is read into a String that both
            // parses and the hooks reuse.
            final String responseStr = new StringConvert().convertResponse(response);
            // serverStr sees the raw text of every 200 response before any status check, including
            // responses that later throw.
            serverStr(responseStr);
            //data 是未知json 我们要根据status 知道data是啥东西
            final CommonBean commonBean = JsonUtil.parseJsonToBean(responseStr, CommonBean.class);
            String status = commonBean.status;
            // A null status is never equal to STATUS_OK, so it moves on to the StatusUtil checks.
            if (TextUtils.equals(status, Constants.STATUS_OK)) {
                // Second parse, into the caller's class; a null result becomes an exception rather
                // than a null body.
                CommonBean bean = (CommonBean) JsonUtil.parseJsonToBean(responseStr, clazz);
                if (bean != null) {
                    return (T) bean;
                } else {
                    throw new RuntimeException("自己抛出 json解析有问题");
                }
            } else if (StatusUtil.needSkipLogin(status)) {
                //特殊处理
                if (Constants.StatusCode.code_22.code.equals(status)) {
                    if (Constants.Language.zh.name().equals(LanguageUtil.getUserLanguage()))
                        CToast.showToast("您的账号被管理员踢出系统，如有疑问请联系管理员！");
                    else
                        CToast.showToast("Your account has been kicked out of the system by the administrator. If you have any questions, please contact the administrator");
                } else {
                    CToast.showToast(commonBean.message);
                }
                // Cancels every pending OkGo request before the re-login steps.
                OkGo.getInstance().cancelAll();
                // App-wide re-login runs first, then the subclass hook, both still on the worker
                // thread.
                AppUtil.againLogin();
                againLogin();
                // Throwing keeps re-login statuses out of success handlers.
                throw new RuntimeException("自己抛出 需要重登...spdCode=" + commonBean.status);
            } else if (StatusUtil.needChangePwd(status)) {
                Activity activity = StackManager.getStackManager().currentActivity();
                // The redirect happens only when an activity is on the stack and the user counts
                // as logged in; otherwise the method just throws.
                if (activity != null && AppUtil.isLogin()) {
                    OkGo.getInstance().cancelAll();
                    Intent reLogin = new Intent(activity, AppUtil.getLoginClass());
                    reLogin.putExtra(IntentMark.SERVER_NEED_CHANGE_PWD_DIALOG_INTENT, true);
                    activity.startActivity(reLogin);
                }
                throw new RuntimeException("自己抛出 需要修改密码...spdCode=");
            } else if (StatusUtil.needSpecialHandler(status)) {
                //其他需要特殊处理的错误码 交给子类处理 这里不做统一处理
                Platform.get().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Queued through Platform, so this may run after the exception below has
                        // already been thrown.
                        specialCode(commonBean);
                    }
                });
                throw new RuntimeException("自己抛出 需要特殊处理...spdCode=" + commonBean.status);
            } else {
                Platform.get().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Called first, then the two-argument overload with the raw text.
                        elseCode(commonBean);//错误展示在服务器返回提示
                        elseCode(commonBean, responseStr);//带上原始返回 用于分析错误
                    }
                });
                CToast.showToast(commonBean.message);
                throw new RuntimeException("自己抛出spdCode=" + commonBean.status);
            }
        } else if (response.code() == -1) {
            throw new RuntimeException("自己抛出 httpCode=缓存" + response.code());
        } else {
            // Any other code, for example 500, shows "httpCode=500" and then throws.
            CToast.showToast("httpCode=" + response.code());
            throw new RuntimeException("自己抛出 httpCode=" + response.code());
        }
    }


    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        // Only defers to AbsCallback; subclasses override it to react to the exceptions thrown
        // above.
        super.onError(response);
    }


    /**
     * Fallback for statuses no other branch matched; it also receives the raw response text.
     */
    @Override
    public void elseCode(CommonBean body, String serverStr) {

    }

    @Override
    public void elseCode(CommonBean body) {

    }

    /**
     * Receives the bean for statuses that StatusUtil.needSpecialHandler accepts.
     */
    @Override
    public void specialCode(CommonBean body) {

    }

    /**
     * Empty hook, run after AppUtil.againLogin for re-login statuses.
     */
    public void againLogin() {

    }

    /**
     * Empty hook that receives every 200 body as text before parsing.
     */
    @Override
    public void serverStr(String str) {

    }

}
