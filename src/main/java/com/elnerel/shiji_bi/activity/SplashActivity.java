/*
 * A startup screen that chooses where to go next. Unless SYS_TYPE is Shiji and nobody is logged
 * in, it first asks the server for its status and finishes without going anywhere if the update
 * flag is set; every other outcome goes on to initUserInfo. A logged-in user's info is requested
 * and raced against a 5 s timer. A success opens HomeActivity no sooner than 1 s after the request
 * started, and the timeout cancels the request and goes home with the stored data unless
 * againLogin was flagged. Without a login, the screen waits 1 s, sets the language and opens
 * login. All delayed work runs on one handler, which release clears.
 */
package com.elnerel.shiji_bi.activity;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.application.MyApplication;
import com.elnerel.shiji_bi.base.BaseActivity;
import com.elnerel.shiji_bi.bean.ServerStatusBean;
import com.elnerel.shiji_bi.bean.UserInfoBean;
import com.elnerel.shiji_bi.common.Constants;
import com.elnerel.shiji_bi.okhttp.Api;
import com.elnerel.shiji_bi.okhttp.JsonCallBack;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.util.AppUtil;
import com.elnerel.shiji_bi.util.LanguageUtil;
import com.elnerel.shiji_bi.util.LogUtil;
import com.elnerel.shiji_bi.util.SkipUtil;
import com.elnerel.shiji_bi.util.gson.JsonUtil;

public class SplashActivity extends BaseActivity implements View.OnKeyListener, View.OnClickListener {

    /**
     * Minimum time before leaving the splash, and the delay before the login screen opens.
     */
    public static final long MIN_TIME = 1000L;
    /**
     * Upper bound for waiting on the user-info response before going home anyway.
     */
    public static final long SERVER_WAIT_TIME = 5000L;
    /**
     * Set by the againLogin callback; the timeout reads it and then does not navigate.
     */
    private boolean isAgainLogin;
    //启动页延时以及超时回调
    private Runnable timerRunnable;
    private String TAG = "SplashActivity";
    private Handler handler = new Handler();

    @Override
    protected void initWidget() {

    }


    @Override
    protected void initEvent() {
        // Starts true; only a Shiji system without a login skips the server-status check.
        boolean isLogin = true;
        if (TextUtils.equals(MyApplication.SYS_TYPE, Constants.SysType.Shiji.id)
                && !AppUtil.isLogin()) {
            isLogin = false;
        }
        if (isLogin) {
            Api.requestSeverStatus(this, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        LogUtil.e("服务器升级状态接口==" + response.body());
                        ServerStatusBean statusBean = JsonUtil.parseJsonToBean(response.body(), ServerStatusBean.class);
                        // A body that does not parse to a bean counts as no update, so navigation
                        // goes on.
                        if (statusBean != null && statusBean.update) {
                            finish();
                        } else {
                            initUserInfo();
                        }
                    } else {
                        initUserInfo();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    initUserInfo();
                }
            });
        } else {
            initUserInfo();
        }
    }

    @Override
    protected void init() {
    }

    @Override
    protected void release() {
        // Removes every pending runnable, so no delayed navigation fires after release.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN)//只处理按下事件
        {
            switch (keyCode) {//判断事件类型
                case KeyEvent.KEYCODE_BACK:
                    return false; // 返回false，使Activity触发正常事件
            }
        }
        switch (v.getId()) {

        }
        return false;
    }

    private void initUserInfo() {
        if (AppUtil.isLogin()) {
            SingleUserBean.getInstance().initUserInfo();
            RefreshToken();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Chooses zh when the login language equals the Chinese desc and en otherwise;
                    // changeLanguage receives true in the non-Chinese case.
                    String language = TextUtils.equals(LanguageUtil.getLoginLanguage(), Constants.LoginLanguage.Chinese.desc) ? Constants.Language.zh.name() :  Constants.Language.en.name();
                    SingleUserBean.getInstance().languageNoLogin = language;
                    LanguageUtil.changeLanguage(!TextUtils.equals(LanguageUtil.getLoginLanguage(), Constants.LoginLanguage.Chinese.desc), SplashActivity.this, false);
                    AppUtil.goLogin(SplashActivity.this);
                    finish();
                }
            }, MIN_TIME);
        }
    }

    private void RefreshToken() {
        getNewUserInfo();
    }

    private void getNewUserInfo() {
        // The request starts before the timer is posted; whichever finishes first decides the
        // navigation.
        requestUserInfo();
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // Cancels the OkGo requests tagged with this activity, then goes home with a null
                // response, which keeps the stored user info.
                OkGo.getInstance().cancelTag(SplashActivity.this);
                if (!isAgainLogin) {
                    goToHome(null);
                }
            }
        };
        handler.postDelayed(timerRunnable, SERVER_WAIT_TIME);
    }

    private void requestUserInfo() {
        // Uptime at request start, used to keep the splash on screen for at least MIN_TIME.
        long startTime = SystemClock.uptimeMillis();
        Api.requestUserInfo(this, new JsonCallBack<UserInfoBean>(UserInfoBean.class) {
            @Override
            public void onSuccess(Response<UserInfoBean> response) {
                isAgainLogin = false;
                long endTime = SystemClock.uptimeMillis();
                // E.g. a response after 300 ms waits 700 ms more, while one after 1200 ms goes at
                // once; both paths remove timerRunnable so the timeout cannot navigate as well.
                if (MIN_TIME > endTime - startTime) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler.removeCallbacks(timerRunnable);
                            goToHome(response);
                        }
                    }, MIN_TIME - (endTime - startTime));
                } else {
                    handler.removeCallbacks(timerRunnable);
                    goToHome(response);
                }
            }

            @Override
            public void againLogin() {
                super.againLogin();
                isAgainLogin = true;
            }
        });
    }

    private void goToHome(Response<UserInfoBean> response) {
        // A null response comes from the timeout, so stored user info is left as it is.
        if (response != null) {
            AppUtil.updateUserInfo(response.body().data, true);
        }
        String newLanguage = LanguageUtil.getUserLanguage();
        LanguageUtil.changeLanguage(!TextUtils.equals(newLanguage, Constants.Language.zh.name()), this, false);
        LogUtil.e("欢迎这的语言=="+SingleUserBean.getInstance().getUserDto().language);
        // Finishing after the jump keeps back from returning to the splash.
        SkipUtil.skipActivity(this, HomeActivity.class);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_splash;
    }
}
