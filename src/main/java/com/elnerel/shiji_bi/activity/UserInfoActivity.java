/*
 * Shows the current user's profile, read once from SingleUserBean when the screen is built, and
 * offers logout behind a confirm dialog. initWidget creates the dialog and fills the views, and
 * initEvent then wires the logout button to open the dialog and its OK button to log out, so
 * initWidget must run first.
 */
package com.elnerel.shiji_bi.activity;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.base.BaseActivity;
import com.elnerel.shiji_bi.dialog.TipsDialog;
import com.elnerel.shiji_bi.okhttp.Api;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.util.AppUtil;
import com.elnerel.shiji_bi.util.LanguageUtil;
import com.elnerel.shiji_bi.util.UIHelper;

import java.util.HashMap;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {
    /**
     * Confirm dialog, preloaded with the sure_login_out text in initWidget.
     */
    private TipsDialog tipsDialog;
    private TextView tv_name,surname,login_user_hint,role,language,location_report_language,e_mail,tv_login_out;
    protected HashMap<String, String> hashMap = new HashMap<>();
    @Override
    protected void initWidget() {
        // The profile is read once; later changes to the user are not shown until the screen is
        // built again.
        SingleUserBean.UserDto userDto = SingleUserBean.getInstance().getUserDto();
        tipsDialog = new TipsDialog();
        tipsDialog.init(this);
        tipsDialog.update(UIHelper.takeString(this, R.string.sure_login_out));
        tv_login_out = findViewById(R.id.tv_login_out);
        tv_name = findViewById(R.id.tv_name);
        surname = findViewById(R.id.surname);
        login_user_hint = findViewById(R.id.login_user_hint);
        role = findViewById(R.id.role);
        language = findViewById(R.id.language);
        location_report_language = findViewById(R.id.location_report_language);
        e_mail = findViewById(R.id.e_mail);
        ImageView iv_head = findViewById(R.id.iv_head);
        tv_name.setText(userDto.firstName);
        surname.setText(userDto.lastName);
        login_user_hint.setText(userDto.loginName);
        role.setText(userDto.getShowRoles());
        String uLanguage = LanguageUtil.getUserLanguage();
        // Shows a readable name for the user's language code rather than the raw code.
        language.setText(AppUtil.getLanguageFromCode(uLanguage));
        // A flag of 0 shows the close label and any other value shows open.
        if (userDto.datasetLanguageFlag == 0) {
            location_report_language.setText(UIHelper.takeString(this, R.string.close));
        } else {
            location_report_language.setText(UIHelper.takeString(this, R.string.open));
        }
        e_mail.setText(userDto.email);
        Drawable drawable = UIHelper.getHeadDrawable(userDto.headImg);
        iv_head.setBackground(drawable);
    }

    @Override
    protected void initEvent() {
        tv_login_out.setOnClickListener(this);
        // Cancel only hides the dialog, while OK hides it and then logs out.
        tipsDialog.setOnItemClickListener(new TipsDialog.OnItemClickListener() {
            @Override
            public void onClickCancel() {
                tipsDialog.hide();
            }

            @Override
            public void onClickOk() {
                tipsDialog.hide();
                loginOut();
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    protected void release() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_out:
                tipsDialog.show();
                break;
        }
    }

    /**
     * Sends the logout call first and then runs AppUtil.againLogin.
     */
    private void loginOut() {
        Api.loginOut();
        AppUtil.againLogin();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back key-down returns false so the activity handles it normally, and every other event
        // also returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {//只处理按下事件
            switch (keyCode) {//判断事件类型
                case KeyEvent.KEYCODE_BACK:
                    return false; // 返回false，使Activity触发正常事件
            }
            switch (v.getId()) {
                case R.id.tv_login_out:
                    return true;
            }
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_user_info;
    }
}
