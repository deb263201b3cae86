/*
 * Shows either the privacy policy or the protocol page in a WebView, chosen by the "type" extra,
 * with a loading dialog until the page has finished. onPageFinished calls endLoading, which starts
 * a 1 s timer task. That task posts message 0 to the handler, which hides the dialog, shows the
 * WebView and clears the timer and task. release cancels whatever is still pending.
 */
package com.elnerel.shiji_bi.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.base.BaseActivity;
import com.elnerel.shiji_bi.common.Constants;
import com.elnerel.shiji_bi.okhttp.OkManger;
import com.elnerel.shiji_bi.url.Url;
import com.elnerel.shiji_bi.util.LanguageUtil;
import com.elnerel.shiji_bi.util.LogUtil;
import com.elnerel.shiji_bi.widgets.LollipopFixedWebView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 隐私协议
 */
public class PrivacyProtocolsActivity extends BaseActivity {
    private TextView tv_title1, tv_title2;
    private LollipopFixedWebView webView;
    private String type;


    /**
     * Both stay null while no delay is pending; the handler and release set them back to null.
     */
    private Timer loadingTimer;
    private TimerTask loadingTask;

    /**
     * Called when a page finishes. After a 1 s delay the dialog is hidden and the WebView is
     * shown. Timer and task are built only when null, and a task is scheduled only when it is
     * built, so a page that finishes again during the delay adds nothing.
     */
    private void endLoading() {
        if (loadingTimer == null) {
            loadingTimer = new Timer();
        }
        if (loadingTask == null) {
            loadingTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer thread, so it posts a message instead of touching
                    // views itself; the handler was created with the activity on the main thread
                    // and handles the message there.
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            };
            loadingTimer.schedule(loadingTask, 1000);
        }
    }

    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                loadingDialog.hide();
                webView.setVisibility(View.VISIBLE);
                // Both are cancelled and set to null, since a cancelled Timer cannot schedule
                // again. The next onPageFinished then builds a fresh timer and task.
                loadingTask.cancel();
                loadingTask = null;
                loadingTimer.cancel();
                loadingTimer = null;
            }
            return true;
        }
    });

    @Override
    protected void initWidget() {
        // The extra chooses the page and the title in initWebView.
        type = getIntent().getStringExtra("type");
        tv_title1 = findViewById(R.id.tv_title1);
        tv_title2 = findViewById(R.id.tv_title2);
        webView = findViewById(R.id.web_pri);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_privacy_protocols;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initEvent() {
        initWebView();
        // The dialog stays up after loadUrl starts until the delayed message hides it.
        loadingDialog.show();
    }

    protected HashMap<String, String> hashMap = new HashMap<>();

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        String url = Url.SPD_POLICY;
        // "1" selects the policy page and first title; any other value selects the protocol page
        // and second title.
        if (type.equals("1")) {
            url = Url.SPD_POLICY;
            tv_title1.setVisibility(View.VISIBLE);
        } else {
            url = Url.SPD_PROTOCOL;
            tv_title2.setVisibility(View.VISIBLE);
        }
        hashMap.put("from", "shiji_tv");
        // The page language follows the login language: Chinese gives zh, anything else gives en.
        boolean zh = TextUtils.equals(LanguageUtil.getLoginLanguage(), Constants.LoginLanguage.Chinese.desc);
        hashMap.put("lang", zh ? Constants.Language.zh.name() : Constants.Language.en.name());
        // The current time in milliseconds makes each load's URL differ from the last.
        hashMap.put("time", System.currentTimeMillis() + "");
        // The path is joined to the static web host, every "/tv" in the result is removed, and
        // then the query parameters are appended.
        url = OkManger.handlerGetParameter(Url.hostStaticWebJoin(url).replace("/tv", ""), hashMap);
        LogUtil.e("PrivacyOrProtocolActivity....url==" + url);
        WebViewClient mWebWebViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                endLoading();
            }

        };
        webView.setWebViewClient(mWebWebViewClient);
        webView.loadUrl(url);
    }

    @Override
    protected void release() {
        if (loadingTask != null) {
            loadingTask.cancel();
            loadingTask = null;
        }
        if (loadingTimer != null) {
            loadingTimer.cancel();
            loadingTimer = null;
        }
    }
}
