/*
 * Runs the login screen, which signs a user in either with tenant, account and password typed into
 * three fields or by polling the server for the result of a QR-code login. initWidget and
 * initEvent set up the fields, and init fetches a QR code and starts a timer that polls every 5 s.
 * The volatile flag timerIsStop and the QRCode field decide whether a tick polls; lifecycle
 * callbacks and request callbacks flip the flag. Both paths end in requestUserInfo, which stores
 * the profile, applies the user's language and opens HomeActivity with loginType ("4" for
 * password, "5" for scan).
 */
package com.elnerel.shiji_bi.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.application.MyApplication;
import com.elnerel.shiji_bi.base.BaseActivity;
import com.elnerel.shiji_bi.bean.SystemTokenBean;
import com.elnerel.shiji_bi.bean.TVLoginBean;
import com.elnerel.shiji_bi.bean.UserInfoBean;
import com.elnerel.shiji_bi.common.CommonBean;
import com.elnerel.shiji_bi.common.Constants;
import com.elnerel.shiji_bi.okhttp.Api;
import com.elnerel.shiji_bi.okhttp.JsonCallBack;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.util.AppUpdateUtil;
import com.elnerel.shiji_bi.util.AppUtil;
import com.elnerel.shiji_bi.util.LanguageUtil;
import com.elnerel.shiji_bi.util.LogUtil;
import com.elnerel.shiji_bi.util.QRCodeUtil;
import com.elnerel.shiji_bi.util.SkipUtil;
import com.elnerel.shiji_bi.util.Sp;
import com.elnerel.shiji_bi.util.StackManager;
import com.elnerel.shiji_bi.util.UIHelper;
import com.elnerel.shiji_bi.util.ViewUtil;
import com.elnerel.shiji_bi.util.gson.JsonUtil;
import com.elnerel.shiji_bi.widgets.CToast;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click, key and focus listener for the fields and links, so each callback below
 * switches on the view id.
 */
public class LoginActivity extends BaseActivity implements View.OnKeyListener, View.OnClickListener, View.OnFocusChangeListener {
    private String TAG = "LoginActivity";
    private EditText edit_id, edit_zh, edit_password;
    private TextView tv_login, tv_info, tv_info2, tv_version, tv_language;
    private ImageView iv_ewm;

    @Override
    protected void initWidget() {
        // The saved login language maps to a code: the Chinese description gives zh, and any other
        // value, null included, gives en.
        String login_language = LanguageUtil.getLoginLanguage();
        String language = TextUtils.equals(login_language, Constants.LoginLanguage.Chinese.desc) ? Constants.Language.zh.name() : Constants.Language.en.name();
        //默认登陆前设的语言
        SingleUserBean.getInstance().languageNoLogin = language;
        edit_id = findViewById(R.id.edit_id);
        // All three fields start as TYPE_NULL, so focus alone does not raise a keyboard; onClick
        // or an editor action switches the type to text before calling showSoftInput.
        edit_id.setInputType(InputType.TYPE_NULL);
        edit_zh = findViewById(R.id.edit_zh);
        edit_zh.setInputType(InputType.TYPE_NULL);
        edit_password = findViewById(R.id.edit_password);
        edit_password.setInputType(InputType.TYPE_NULL);
        tv_login = findViewById(R.id.tv_login);
        tv_info = findViewById(R.id.tv_info);
        tv_info2 = findViewById(R.id.tv_info2);
        tv_version = findViewById(R.id.tv_version);
        tv_version.setText("Version 1.0.2");
        iv_ewm = findViewById(R.id.iv_ewm);
        tv_language = findViewById(R.id.tv_language);
        tv_language.setText(LanguageUtil.getLoginLanguage());
        //checkUpdate
        AppUpdateUtil.checkAppNeedUpdate(false);
        //下划线
        tv_info.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_info.getPaint().setAntiAlias(true);
        tv_info2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_info2.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initEvent() {
        edit_id.setOnClickListener(this);
        edit_zh.setOnClickListener(this);
        edit_password.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_info.setOnClickListener(this);
        tv_info2.setOnClickListener(this);
        tv_language.setOnClickListener(this);
        // tv_info2 gets a click listener but no key listener, so the back-key handling in onKey
        // does not run for it.
        edit_id.setOnKeyListener(this);
        edit_zh.setOnKeyListener(this);
        edit_password.setOnKeyListener(this);
        tv_login.setOnKeyListener(this);
        tv_info.setOnKeyListener(this);
        tv_language.setOnKeyListener(this);
        // Only the three text fields move their cursor on focus change; see onFocusChange.
        edit_id.setOnFocusChangeListener(this);
        edit_zh.setOnFocusChangeListener(this);
        edit_password.setOnFocusChangeListener(this);
        initEditorAction();
    }

    /**
     * Chains the fields by the keyboard's Next action: id to account, account to password, and
     * password to the login button with the keyboard hidden. Returning true consumes the action so
     * the default focus search does not also run; any other action returns false and falls through
     * to default handling.
     */
    private void initEditorAction() {
        edit_id.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // The type is changed from TYPE_NULL before focus is requested, so the
                    // keyboard opened next can type into the field.
                    edit_zh.setInputType(InputType.TYPE_CLASS_TEXT);
                    edit_zh.requestFocus();//获取焦点 光标出现
                    InputMethodManager imm = (InputMethodManager) edit_zh.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edit_zh, 0);
                    return true;
                }
                return false;
            }
        });
        edit_zh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // The password variation masks the typed characters, the same type that
                    // onClick sets.
                    edit_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//密码形式
                    edit_password.requestFocus();//获取焦点 光标出现
                    InputMethodManager imm = (InputMethodManager) edit_password.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edit_password, 0);
                    return true;
                }
                return false;
            }
        });
        edit_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) edit_password.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only while the input method is active for this
                    // window.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(edit_password.getWindowToken(), 0);
                    }
                    //跳转登录按钮获取焦点
                    tv_login.requestFocus();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login;
    }

    @Override
    protected void init() {
        // requestQRCode is asynchronous, so the timer may tick before a code arrives; those ticks
        // return early while QRCode is empty, and polling starts with the first tick after the
        // code is stored.
        requestQRCode();
        startTimer();
    }

    private Timer mTimer;

    /**
     * Asks the server for a login code. On success with non-empty data the code is stored in
     * QRCode, drawn as a 500 dp square bitmap whose URL carries the code, and polling is
     * re-enabled. On empty data the old code, image and flag stay as they were.
     */
    private void requestQRCode() {
        Map<String, String> map = new HashMap<>();
        map.put("sysType", "05-02");
        Api.getCode(LoginActivity.this, JsonUtil.parseMapToJson(map), new JsonCallBack<SystemTokenBean>(SystemTokenBean.class) {
            @Override
            public void onSuccess(Response<SystemTokenBean> response) {
                if (!TextUtils.isEmpty(response.body().data)) {
                    QRCode = response.body().data;
                    Bitmap bitmap = QRCodeUtil.createQRCodeBitmap("https://portal.example/static/h5/#/download/app?from=vendor&code=" + response.body().data, UIHelper.dip2px(LoginActivity.this, 500), UIHelper.dip2px(LoginActivity.this, 500));
                    iv_ewm.setImageBitmap(bitmap);
                    //开始循环
                    timerIsStop = false;
                }
            }
        });
    }

    /**
     * Latest code from requestQRCode; while null or empty, timer ticks do nothing.
     */
    private String QRCode;
    /**
     * Volatile because the Timer thread reads it while the main thread and request callbacks write
     * it.
     */
    private volatile boolean timerIsStop;

    /**
     * The Timer runs on its own background thread: the first tick comes after 5000 ms and the next
     * ones every 5000 ms, so ticks come at 5 s, 10 s, 15 s and so on. Each tick is skipped while
     * there is no code or the flag is set.
     */
    private void startTimer() {
        timerIsStop = false;
        mTimer = new Timer();
        // 每5秒轮询一次二维码登录状态
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The flag is read only when a tick starts, so a poll request already sent still
                // completes after polling is stopped.
                if (TextUtils.isEmpty(QRCode) || timerIsStop) {
                    return;
                }
                initTimer();
            }
        }, 5000, 5000);

    }

    /**
     * Sends the current code to the server. Reply code "refresh" means the code must be replaced:
     * polling stops and a new code is requested, and that request's success turns polling back on.
     * Reply code "login" finishes a scan login. Any other code leaves polling running.
     */
    private void initTimer() {
        Map<String, String> map = new HashMap<>();
        map.put("qrCode", QRCode);
        map.put("sysType", "05-02");
        Api.getCodeToken(LoginActivity.this, "05-02", JsonUtil.parseMapToJson(map), new JsonCallBack<TVLoginBean>(TVLoginBean.class) {
            @Override
            public void onSuccess(Response<TVLoginBean> response) {
                // A reply without data is ignored, and the next tick polls again.
                if (response.body().data == null) {
                    return;
                }
                TVLoginBean tvLoginBean = response.body();
                //如果code为refresh 要重新请求二维码
                if (TextUtils.equals(tvLoginBean.data.code, "refresh")) {
                    // Stopped first so ticks don't poll with the old code while the new one is
                    // being fetched.
                    timerIsStop = true;
                    requestQRCode();

                }
                if (TextUtils.equals(tvLoginBean.data.code, "login")) {
                    //请求成功
                    timerIsStop = true;
                    // Only the token and expiry time come from this reply; the rest of the user's
                    // data is filled in by requestUserInfo.
                    SingleUserBean.UserDto userDto = new SingleUserBean.UserDto();
                    userDto.expireTime = tvLoginBean.data.expireTime;
                    userDto.token = tvLoginBean.data.token;
                    Sp.saveValue(Sp.LOGIN_STATUS_HAS_LOGIN, "1", true);
                    SingleUserBean.getInstance().setUserDto(userDto);
                    // Sent to HomeActivity as the "type" extra; "5" marks the scan path.
                    loginType="5";
                    //开始请求个人信息
                    requestUserInfo();

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables polling each time the screen returns to the front. Together with onStop this
        // pauses polling while the screen is hidden, and the timer keeps ticking but each tick
        // returns early.
        timerIsStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        timerIsStop = true;

    }

    @Override
    protected void release() {
        // mTimer is created by startTimer from init, so this relies on init having run.
        mTimer.cancel();
    }

    /**
     * Default "4" marks the password path; the password login sets it again in case a scan attempt
     * set it to "5" earlier.
     */
    private String loginType = "4";

    @Override
    public void onClick(View v) {
        // A click on a text field switches it from TYPE_NULL to a text type, focuses it and shows
        // the keyboard. The two links open PrivacyProtocolsActivity with type "1" or "2", which
        // picks the page shown there, and the language label opens LanguageActivity.
        switch (v.getId()) {
            case R.id.edit_id:
                edit_id.setInputType(InputType.TYPE_CLASS_TEXT);
                edit_id.requestFocus();
                InputMethodManager imm2 = (InputMethodManager) edit_id.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.showSoftInput(edit_id, 0);
                break;
            case R.id.edit_zh:
                edit_zh.setInputType(InputType.TYPE_CLASS_TEXT);
                edit_zh.requestFocus();
                InputMethodManager imm1 = (InputMethodManager) edit_zh.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.showSoftInput(edit_zh, 0);
                break;
            case R.id.edit_password:
                edit_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//密码形式
                edit_password.requestFocus();
                InputMethodManager imm = (InputMethodManager) edit_password.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edit_password, 0);
                break;
            case R.id.tv_info:
                // In PrivacyProtocolsActivity, type "1" loads the policy page; any other value
                // loads the protocol page.
                SkipUtil.skipActivity(this, PrivacyProtocolsActivity.class, "type", "1");
                break;
            case R.id.tv_info2:
                SkipUtil.skipActivity(this, PrivacyProtocolsActivity.class, "type", "2");
                break;
            case R.id.tv_language:
                SkipUtil.skipActivity(this, LanguageActivity.class, "type", Constants.goToLanguageForLogin);
                break;
            case R.id.tv_login:
                login();
                break;
        }
    }

    /**
     * 请求登录
     */
    private void login() {
        // Checks the fields in order id, account, password, and stops at the first empty one. The
        // toast joins the fill text with that field's hint in lower case, so a hint "Password"
        // yields the fill text followed by " password".
        if (ViewUtil.isEmptyText(edit_id)) {
            CToast.showToast(UIHelper.takeString(this, R.string.login_fill) + " " + ViewUtil.getTextHint(edit_id).toLowerCase());
            return;
        }
        if (ViewUtil.isEmptyText(edit_zh)) {
            CToast.showToast(UIHelper.takeString(this, R.string.login_fill) + " " + ViewUtil.getTextHint(edit_zh).toLowerCase());
            return;
        }
        if (ViewUtil.isEmptyText(edit_password)) {
            CToast.showToast(UIHelper.takeString(this, R.string.login_fill) + " " + ViewUtil.getTextHint(edit_password).toLowerCase());
            return;
        }
        // The dialog shown here is hidden on every exit: the four blocking codes, a reply with no
        // user, onError and elseCode. On success it is hidden in requestUserInfo.
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("tenantId", edit_id.getText().toString());
        params.put("loginName", edit_zh.getText().toString());
        // The password goes through AppUtil.aesPwd before sending; tenant and account are sent as
        // typed.
        params.put("loginPassword", AppUtil.aesPwd(ViewUtil.getText(edit_password)));
        params.put("sysType", MyApplication.SYS_TYPE);
        Api.login(LoginActivity.this, JsonUtil.parseMapToJson(params), new JsonCallBack<SingleUserBean>(SingleUserBean.class) {
            @Override
            public void onSuccess(Response<SingleUserBean> response) {
                // A reply with no body or no user record only hides the dialog.
                if (response != null && response.body() != null && response.body().getUserDto() != null) {
                    String operationCode = response.body().getUserDto().operationCode;
                    // Codes 15, 16, 19 and 21 block sign-in and show a message (for 21 the
                    // server's own message); any other code goes on to sign in.
                    if (TextUtils.equals(Constants.StatusCode.code_15.code, operationCode)) {
                        loadingDialog.hide();
                        CToast.showToast(UIHelper.takeString(LoginActivity.this, R.string.first_time_logging_in));
                        return;
                    }
                    if (TextUtils.equals(Constants.StatusCode.code_16.code, operationCode)) {
                        loadingDialog.hide();
                        CToast.showToast(UIHelper.takeString(LoginActivity.this, R.string.account_has_expired));
                        return;
                    }
                    if (TextUtils.equals(Constants.StatusCode.code_19.code, operationCode)) {
                        loadingDialog.hide();
                        CToast.showToast(UIHelper.takeString(LoginActivity.this, R.string.reset_by_the_administrator));
                        return;
                    }
                    if (TextUtils.equals(Constants.StatusCode.code_21.code, operationCode)) {
                        loadingDialog.hide();
                        CToast.showToast(response.body().getUserDto().operationMessage);
                        return;
                    }
                    //得到登陆信息
                    Sp.saveValue(Sp.LOGIN_STATUS_HAS_LOGIN, "1", true);
                    // The server's user record replaces the singleton's, and then the pre-login
                    // language and the typed tenant and account are written onto it.
                    SingleUserBean.getInstance().setUserDto(response.body().getUserDto());
                    SingleUserBean.getInstance().getUserDto().language = SingleUserBean.getInstance().languageNoLogin;
                    SingleUserBean.getInstance().getUserDto().tenantId = ViewUtil.getText(edit_id);
                    SingleUserBean.getInstance().getUserDto().loginName = ViewUtil.getText(edit_zh);
                    loginType = "4";
                    //开始请求个人信息
                    requestUserInfo();
                } else {
                    loadingDialog.hide();
                }
            }

            @Override
            public void onError(Response<SingleUserBean> response) {
                super.onError(response);
                loadingDialog.hide();
                // Clears any stored user data, so a failed request leaves no saved login.
                AppUtil.clearUserData();
            }

            @Override
            public void elseCode(CommonBean commonBean, String message) {
                super.elseCode(commonBean, message);
                loadingDialog.hide();
            }
        });
    }

    private void requestUserInfo() {
        Api.requestUserInfo(LoginActivity.this, new JsonCallBack<UserInfoBean>(UserInfoBean.class) {
            @Override
            public void onSuccess(Response<UserInfoBean> response) {
                // Only a reply with data stores the profile and moves on; with no data the dialog
                // is hidden and the screen stays open.
                if (response != null && response.body() != null && response.body().data != null) {
                    //存储信息到本地
                    AppUtil.updateUserInfo(response.body().data, true);
                    // Any user language other than "zh", null included, switches the app to
                    // English.
                    boolean isEnglish = !TextUtils.equals(LanguageUtil.getUserLanguage(), Constants.Language.zh.name());
                    LanguageUtil.changeLanguage(isEnglish, LoginActivity.this, false);
                    LogUtil.e("登录这的语言=="+LanguageUtil.getUserLanguage());
                    LogUtil.e(TAG, response.body().data.toString());
                    skipHomeActivity();
                }
                loadingDialog.hide();
            }

            @Override
            public void onError(Response response) {
                loadingDialog.hide();
                // No partial login remains, and the scan polling goes on.
                AppUtil.clearUserData();
                timerIsStop = false;

                super.onError(response);
            }
        });
    }

    //关闭登陆页 进入首页
    private void skipHomeActivity() {
        // finish removes the login screen, so going back from HomeActivity does not return here.
        SkipUtil.skipActivity(this, HomeActivity.class, "type", loginType);
        finish();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A back-key press on a listened view clears every activity through StackManager and
        // returns false, so the event also goes on to default handling. Other keys return false
        // and are not consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                LogUtil.e(TAG, "StackManager.getStackManager().popAllActivitys(););");
                StackManager.getStackManager().popAllActivitys();
                return false;
            }
            switch (v.getId()) {
                case R.id.edit_id:
                case R.id.edit_zh:
                case R.id.edit_password:
                case R.id.tv_login:
                case R.id.tv_info:
                case R.id.tv_language:
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each of the three text fields puts its cursor after the last character, both when it
        // gains focus and when it loses it.
        switch (v.getId()) {
            case R.id.edit_id:
                edit_id.setSelection(edit_id.getText().toString().length());//将光标至于文字末尾
                break;
            case R.id.edit_password:
                edit_password.setSelection(edit_password.getText().toString().length());//将光标至于文字末尾
                break;
            case R.id.edit_zh:
                edit_zh.setSelection(edit_zh.getText().toString().length());//将光标至于文字末尾
                break;
        }
    }
}
