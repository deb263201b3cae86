/*
 * Hosts an H5 board page in a WebView and talks to it in both directions with JSON messages. The
 * WebViewIntentBean extra drives everything: initBefore reads it and builds the dialogs and toast,
 * initWidget hides the WebView and blocks touch, and initEvent wires the dialog listeners and then
 * calls initWebView, so initWidget must already have run. When the page finishes loading,
 * sendInitMsgToWeb passes board, tenant, token, language and animation state through evaluateJs.
 * The page's postMessage call then hides the loading dialog and shows the WebView. The animation
 * dialog stores the user's choice as a database row, tells the page and posts an AnimaChangeEvent.
 */
package com.elnerel.shiji_bi.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.application.MyApplication;
import com.elnerel.shiji_bi.base.BaseActivity;
import com.elnerel.shiji_bi.bean.AnimaSqlBean;
import com.elnerel.shiji_bi.bean.WebViewIntentBean;
import com.elnerel.shiji_bi.common.Constants;
import com.elnerel.shiji_bi.common.IntentMark;
import com.elnerel.shiji_bi.dialog.LoadingWebDialog;
import com.elnerel.shiji_bi.dialog.OpenAnimaDialog;
import com.elnerel.shiji_bi.event.AnimaChangeEvent;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.url.Host;
import com.elnerel.shiji_bi.util.LanguageUtil;
import com.elnerel.shiji_bi.util.LogUtil;
import com.elnerel.shiji_bi.util.MyToast;
import com.elnerel.shiji_bi.util.gson.JsonUtil;
import com.elnerel.shiji_bi.util.sql.DatabaseUtils;
import com.elnerel.shiji_bi.widgets.LollipopFixedWebView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 加载H5的Activity
 */

public class WebviewActivity extends BaseActivity {


    /**
     * Kept INVISIBLE until the page finishes loading or posts a message, so a half-rendered page
     * is not shown.
     */
    private LollipopFixedWebView webView;
    /**
     * Null means there is no board to show; finish() then moves the task to the background instead
     * of closing. Its isOpen field is changed by the animation dialog and sent in each init
     * message.
     */
    private WebViewIntentBean webViewIntentBean;
    /**
     * Lets onNewIntent send a new board's init message straight into the page that is already
     * loaded. onNewIntent does not reload the URL, so onPageFinished would not fire again.
     */
    private boolean isWebViewFinished;//是否h5已经加载完成
    private LoadingWebDialog loadingWebDialog;
    private MyToast myToast;
    private OpenAnimaDialog openAnimaDialog;

    @Override
    protected void initBefore() {
        //       防锁屏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Read first because finish(), the key handling and the init message all branch on whether
        // this is null.
        webViewIntentBean = (WebViewIntentBean) getIntent().getSerializableExtra(IntentMark.TO_WEB_VIEW_INTENT);

        loadingWebDialog = new LoadingWebDialog();
        loadingWebDialog.init(this);
        openAnimaDialog = new OpenAnimaDialog();
        openAnimaDialog.init(this);
        if (webViewIntentBean == null) {
            // With a null bean, finish() only moves the task back and does not finish the
            // activity, so setup continues below.
            finish();
        }
        super.initBefore();
        View myToastView = getLayoutInflater().inflate(R.layout.toast_layout,
                findViewById(R.id.toast_layout_root));
        myToast = new MyToast(this);
        myToast.setView(myToastView);
        // Anchors the toast to the bottom-left corner, offset 48 px horizontally and 53 px
        // vertically.
        myToast.setGravity(Gravity.BOTTOM | Gravity.LEFT, 48, 53);

    }

    @Override
    protected void initWidget() {
        webView = findViewById(R.id.webview);
        webView.setVisibility(View.INVISIBLE);

        // Returning true consumes every touch, so the page cannot be operated by touch.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consuming the arrow keys keeps them from moving focus or scrolling inside the page.
        if(event.getKeyCode() ==KeyEvent.KEYCODE_DPAD_UP||
                event.getKeyCode() ==KeyEvent.KEYCODE_DPAD_LEFT||
                event.getKeyCode() ==KeyEvent.KEYCODE_DPAD_RIGHT||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN){//屏蔽方向键
            return true;
        }else if((event.getKeyCode() ==KeyEvent.KEYCODE_A) || event.getKeyCode() ==KeyEvent.KEYCODE_MENU){
            if(openAnimaDialog != null){
                myToast.cancel();
                // Focuses the button that matches the current setting; this needs
                // webViewIntentBean to be non-null.
                openAnimaDialog.setFocus(webViewIntentBean.isOpen);
                openAnimaDialog.show();
            }

        }
        return super.dispatchKeyEvent(event);

    }

    @Override
    protected void initEvent() {

        loadingWebDialog.setOnDismissListener(new LoadingWebDialog.OnDismissListener() {
            @Override
            public void miss() {
                Log.e("webviewActivity", "OnDismissListener: -----");
                // Finishing from here goes through the overridden finish(), which tells the page
                // to go back first.
                finish();
            }

            @Override
            public void animaShowDialog() {
                if(openAnimaDialog != null){
                    myToast.cancel();
                    openAnimaDialog.setFocus(webViewIntentBean.isOpen);
                    openAnimaDialog.show();
                }

            }
        });
        // Both buttons follow the same pattern. A row keyed by user id plus board id means
        // animation is on for that board, and no row means off.
        openAnimaDialog.setOnItemClickListener(new OpenAnimaDialog.OnItemClickListener() {
            @Override
            public void onClickCancel() {
                String id = SingleUserBean.getInstance().getUserDto().id;
                String boardId = webViewIntentBean.boardId;
                // Plain string concatenation, e.g. user id "12" and board id "34" give the key
                // "1234".
                String key = id+boardId;

                AnimaSqlBean animaSqlBean = new AnimaSqlBean(key,id,webViewIntentBean.boardId);
                DatabaseUtils.getHelper().delete(animaSqlBean);

                HashMap<String, Object> map = new HashMap<>();
                map.put("type", "animation");
                map.put("isPlayAnimation", false);
                // Tells the page at once so playback stops without a reload.
                evaluateJs(JsonUtil.parseMapToJson(map));
                openAnimaDialog.hide();
                EventBus.getDefault().post(new AnimaChangeEvent());
                // Updated last so the next dialog focus and the next init message carry the new
                // state.
                webViewIntentBean.isOpen = false;
            }

            @Override
            public void onClickOk() {
                String id = SingleUserBean.getInstance().getUserDto().id;
                String boardId = webViewIntentBean.boardId;
                String key = id+boardId;

                AnimaSqlBean animaSqlBean = new AnimaSqlBean(key,id,webViewIntentBean.boardId);
                // Saving the row is what marks animation as on for this user and board.
                DatabaseUtils.getHelper().save(animaSqlBean);

                HashMap<String, Object> map = new HashMap<>();
                map.put("type", "animation");
                map.put("isPlayAnimation", true);
                evaluateJs(JsonUtil.parseMapToJson(map));
                openAnimaDialog.hide();
                EventBus.getDefault().post(new AnimaChangeEvent());
                webViewIntentBean.isOpen = true;

            }
        });

        initWebView();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.e("WebViewActivity---onNewIntent");
        // The new request replaces the old one, so later init messages and dialog actions use the
        // new board.
        webViewIntentBean = (WebViewIntentBean) intent.getSerializableExtra(IntentMark.TO_WEB_VIEW_INTENT);
        if (webViewIntentBean == null) {
            // With no new request, the page is still sent a back message before finish() moves the
            // task to the background.
            if(webView!=null) {
                initWebView();
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", "back");
                evaluateJs(JsonUtil.parseMapToJson(map));
            }
            finish();
            return;
        }

        // Hidden again until the page answers the new init message through postMessage.
        webView.setVisibility(View.INVISIBLE);
        if (webViewIntentBean != null) {
            myToast.show(6000);
        }

        loadingWebDialog.show();
        // If the page has not loaded yet, onPageFinished sends the init message instead.
        if (isWebViewFinished) {
            sendInitMsgToWeb();
        }
    }

    @Override
    public   void finish() {

        if (webViewIntentBean == null) {
            moveTaskToBack(true);
        } else {
            // The back message lets the page leave the board before the activity closes.
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "back");
            evaluateJs(JsonUtil.parseMapToJson(map));
            super.finish();
        }

    }

    private void initWebView() {
        if(loadingDialog != null){
            loadingWebDialog.show();
        }

        if (webViewIntentBean != null) {
            myToast.show(6000);
        }
        // Transparent, so the activity behind shows through until the page draws.
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 缓存模式
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 设置  是否允许 WebView 使用 File 协议
        webSettings.setAllowFileAccess(true);
        //caching Application's caches on the device   开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //设置缓存大小  100M
        webSettings.setAppCacheMaxSize(100 * 1024 * 1024);
        // A fixed 100% text zoom makes the page ignore the system font-size setting.
        webSettings.setTextZoom(100);


        webView.loadUrl(Host.web_url);
        LogUtil.e("WebViewActivity..."+"url=="+Host.web_url);

        //添加js调用接口，js调用本地的方法就是调用这里面的
        webView.addJavascriptInterface(this, Constants.OBJ_H5);
        WebViewClient mWebViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.e("onPageFinished");

                // The flag is set before sending, so a later onNewIntent knows it can send
                // directly.
                isWebViewFinished = true;
                sendInitMsgToWeb();
                webView.setVisibility(View.VISIBLE);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.e("onPageStarted");
            }


            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil.e("onReceivedError=" + error.getDescription().toString());
            }
            //        拦截加载字体
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Font requests are served from the app assets by file name. For example,
                // ".../static/fonts/a.ttf" is opened as "fonts/a.ttf". Any exception falls through
                // to the normal network load.
                if (url.contains("/static/fonts")) {
                    try {
                        url = url.substring(url.lastIndexOf("/") + 1);
                        InputStream inputStream = MyApplication.getInstance().getAssets().open("fonts/" + url);
                        if (inputStream == null) {
                            LogUtil.e("字体拦截===" + request.getUrl() + "...字体文件名" + url + "...没有找到本地资源");
                            return super.shouldInterceptRequest(webView, request);
                        }
                        LogUtil.e("字体拦截===" + request.getUrl() + "...字体文件名" + url);
                        return new WebResourceResponse("application/x-font-ttf", "UTF8", inputStream);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return super.shouldInterceptRequest(webView, request);
            }
        };

        webView.setWebViewClient(mWebViewClient);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtil.e("onJsAlert=" + "url=" + url + "-------" + "message=" + message);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (consoleMessage != null) {
                    LogUtil.e("onConsoleMessage===" + consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                LogUtil.e("onJsConfirm=" + "s=" + url + "-------" + "s1=" + message);

                return super.onJsConfirm(view, url, message, result);
            }
        };

        webView.setWebChromeClient(webChromeClient);
    }

    private void sendInitMsgToWeb() {
        //发送消息给H5

        HashMap<String, Object> map = new HashMap<>();
        // Nothing is sent when there is no request.
        if (webViewIntentBean != null) {
            map.put("type", "init");
            map.put("boardId", webViewIntentBean.boardId);
            map.put("folderId", webViewIntentBean.folderId);
            // A tenantId of "0" means the logged-in user's own tenant; any other value is sent as
            // given. The field must be non-null because equals is called on it.
            if(webViewIntentBean.tenantId.equals("0")){
                map.put("tenantId",SingleUserBean.getInstance().getUserDto().tenantId);
            }else{
                map.put("tenantId", webViewIntentBean.tenantId);
            }

            map.put("token", SingleUserBean.getInstance().getUserDto().token);
            map.put("langCode", LanguageUtil.getUserLanguage());
            map.put("isPlayAnimation", webViewIntentBean.isOpen);
            evaluateJs(JsonUtil.parseMapToJson(map));
        }
    }



    @JavascriptInterface
    public void postMessage(final String msg) {//接受js传来的消息
        // JavaScript interface calls arrive on a WebView background thread, so the UI changes are
        // posted to the main looper.
        Handler mainHandler = new Handler(getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("H5返回的==postMessage==" + msg);

                // Any message from the page counts as its ready signal, whatever it contains.
                if (loadingWebDialog != null && loadingWebDialog.isShowing()) {
                    loadingWebDialog.hide();
                }
                webView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void evaluateJs(String jsonString) {
        //给JS发信息的方法，参数作为转义后的字符串字面量传入
        webView.evaluateJavascript("javascript:initData(" + JSONObject.quote(jsonString) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtil.e("javascript ReceiveValue =" + value);
            }
        });
        LogUtil.e("evaluateJs==" + jsonString);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_webview;
    }

    @Override
    protected void release() {
        // Hides the loading dialog and cancels the toast so neither outlives the activity's views.
        if(loadingWebDialog!=null&&loadingWebDialog.isShowing()){
            loadingWebDialog.hide();
        }
        myToast.cancel();
    }
}
