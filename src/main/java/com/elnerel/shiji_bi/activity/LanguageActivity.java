/*
 * Lets the user pick a language from a six-column grid, in one of two modes chosen by the intent's
 * type. The login mode fetches the login language list with the current login language first. On
 * confirm it saves the choice locally, switches the locale, clears the activity stack and reopens
 * LoginActivity. Any other type fetches the settings list with the user's current language first.
 * On confirm it sends the change to the server, then updates the stored user and logs the old and
 * new values. Picking an item opens a confirm dialog, and back closes that dialog or the screen.
 */
package com.elnerel.shiji_bi.activity;

import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.base.BaseActivity;
import com.elnerel.shiji_bi.bean.LanguageBean;
import com.elnerel.shiji_bi.bean.WheelViewBean;
import com.elnerel.shiji_bi.common.CommonBean;
import com.elnerel.shiji_bi.common.Constants;
import com.elnerel.shiji_bi.dialog.TipsDialog;
import com.elnerel.shiji_bi.json.ChangeUserInfoJson;
import com.elnerel.shiji_bi.okhttp.Api;
import com.elnerel.shiji_bi.okhttp.JsonCallBack;
import com.elnerel.shiji_bi.presenter.LanguegePresenter;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.util.LanguageUtil;
import com.elnerel.shiji_bi.util.SkipUtil;
import com.elnerel.shiji_bi.util.Sp;
import com.elnerel.shiji_bi.util.SpNever;
import com.elnerel.shiji_bi.util.StackManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 语言设置相关页面
 */
public class LanguageActivity extends BaseActivity {
    private String TAG = "LanguageActivity";
    /**
     * Items shown in the grid with the current language first, filled by the request made in
     * initEvent.
     */
    private List<WheelViewBean> wheelList = new ArrayList<>();
    private ArrayObjectAdapter mArrayObjectAdapter;
    private TipsDialog tipsDialog;
    //横向列表数据
    private RecyclerView mHorizontalGridView;
    private GridLayoutManager gridLayoutManager;
    /**
     * Reused map for the operation log, cleared before each use so keys from an earlier change do
     * not remain.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Logged as the before value, and stays en when no list entry matches. It holds an id in login
     * mode and an isoCode in settings mode.
     */
    private String oldLanguage = Constants.Language.en.name();
    //设置页面跳转
    private String type;
    private WheelViewBean selectBean;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_languege;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void release() {
    }

    @Override
    protected void initWidget() {
        type = getIntent().getStringExtra("type");
        mHorizontalGridView = findViewById(R.id.hg_list);
        tipsDialog = new TipsDialog();
        tipsDialog.init(this);

        // Six columns per row, scrolling vertically as GridLayoutManager does by default.
        gridLayoutManager = new GridLayoutManager(this, 6);

        //Vertical
        mHorizontalGridView.setLayoutManager(gridLayoutManager);

        LanguegePresenter languagePresenter = new LanguegePresenter();
        mArrayObjectAdapter = new ArrayObjectAdapter(languagePresenter);
        ItemBridgeAdapter itemBridgeAdapter = new ItemBridgeAdapter(mArrayObjectAdapter);
        mHorizontalGridView.setAdapter(itemBridgeAdapter);

        //设置焦点框颜色
        FocusHighlightHelper.setupBrowseItemFocusHighlight(itemBridgeAdapter, FocusHighlight.ZOOM_FACTOR_NONE, false);

        languagePresenter.setOnItemClickListener(new LanguegePresenter.OnItemClickListener() {
            @Override
            public void onClick(Object item) {
                // Kept for the confirm handler. The dialog opens only after a pick, so
                // languageBean is set before onClickOk reads it.
                languageBean = (WheelViewBean) item;
                tipsDialog.show();
            }
        });
        tipsDialog.setOnItemClickListener(new TipsDialog.OnItemClickListener() {
            @Override
            public void onClickCancel() {
                tipsDialog.hide();
            }

            @Override
            public void onClickOk() {
                tipsDialog.hide();
                // isEnglish is true for every name except the Chinese description, e.g. English
                // gives true and the Chinese description gives false.
                if (type.equals(Constants.goToLanguageForHome)) {
                    sendServerLanguage(!TextUtils.equals(languageBean.name, Constants.LoginLanguage.Chinese.desc), languageBean.isoCode);
                } else {
                    // The name is saved and the no-login language set to zh or en. All activities
                    // are then popped and LoginActivity opened, so screens are built again in the
                    // new locale.
                    SpNever.saveValue(SpNever.LOGIN_LANGUAGE, languageBean.name, true);
                    SingleUserBean.getInstance().languageNoLogin = (TextUtils.equals(languageBean.name, Constants.LoginLanguage.Chinese.desc) ? Constants.Language.zh : Constants.Language.en).name();
                    LanguageUtil.changeLanguage(!TextUtils.equals(languageBean.name, Constants.LoginLanguage.Chinese.desc), LanguageActivity.this, false);
                    StackManager.getStackManager().popAllActivitys();
                    SkipUtil.skipActivity(LanguageActivity.this, LoginActivity.class);

                }
            }
        });
    }

    //选中的model
    private WheelViewBean languageBean;

    @Override
    protected void initEvent() {
        if (type.equals(Constants.goToLanguageForLogin)) {
            // The current login language becomes the first item, with an empty id.
            selectBean = new WheelViewBean(LanguageUtil.getLoginLanguage(), "");
            Api.requestLanguageList(this, new JsonCallBack<LanguageBean>(LanguageBean.class) {
                @Override
                public void onSuccess(Response<LanguageBean> response) {
                    if (response == null || response.body() == null || response.body().data == null)
                        return;
                    List<LanguageBean.LaguageDto> laguageDtos = response.body().data;
                    if (selectBean != null) {
                        wheelList.add(new WheelViewBean(selectBean.name, selectBean.id));
                    }
                    for (int i = 0; i < laguageDtos.size(); i++) {
                        // The server entry with the same name is skipped so the current language
                        // appears once, and its id is kept as oldLanguage. E.g. login language
                        // English with reply [Chinese, English] gives [English, Chinese].
                        if (selectBean != null && TextUtils.equals(selectBean.name, laguageDtos.get(i).name)) {
                            oldLanguage = laguageDtos.get(i).id;
                        } else {
                            wheelList.add(new WheelViewBean(laguageDtos.get(i).name, laguageDtos.get(i).id));
                        }
                    }
                    mArrayObjectAdapter.addAll(0, wheelList);
                }
            });
        } else {
            Api.requestSettingLanguageList(this, new JsonCallBack<LanguageBean>(LanguageBean.class) {
                @Override
                public void onSuccess(Response<LanguageBean> response) {
                    if (response == null || response.body() == null || response.body().data == null)
                        return;
                    List<LanguageBean.LaguageDto> laguageDtos = response.body().data;
                    for (int i = 0; i < laguageDtos.size(); i++) {
                        // Matches the user's stored language by isoCode and moves that entry to
                        // index 0. E.g. user language en with reply [zh, en] gives [en, zh] and
                        // oldLanguage en.
                        if (TextUtils.equals(SingleUserBean.getInstance().getUserDto().language, laguageDtos.get(i).isoCode)) {
                            wheelList.add(0, new WheelViewBean(laguageDtos.get(i).name, laguageDtos.get(i).id, laguageDtos.get(i).isoCode));
                            oldLanguage = laguageDtos.get(i).isoCode;
                        } else {
                            wheelList.add(new WheelViewBean(laguageDtos.get(i).name, laguageDtos.get(i).id, laguageDtos.get(i).isoCode));
                        }
                    }
                    mArrayObjectAdapter.addAll(0, wheelList);
                }
            });
        }
    }


    /**
     * Only en or zh is sent as languageCode, with tenant, login name, id and email identifying the
     * account. code is the picked isoCode and is used only in the log.
     */
    private void sendServerLanguage(boolean isEnglish, String code) {
        loadingDialog.show();
        ChangeUserInfoJson json = new ChangeUserInfoJson();
        json.languageCode = isEnglish ? Constants.Language.en.name() : Constants.Language.zh.name();
        json.tenantId = SingleUserBean.getInstance().getUserDto().tenantId;
        json.loginName = SingleUserBean.getInstance().getUserDto().loginName;
        json.id = SingleUserBean.getInstance().getUserDto().id;
        json.email = SingleUserBean.getInstance().getUserDto().email;
        Api.sendLanguageChange(this, json, new JsonCallBack<CommonBean>(CommonBean.class) {
            @Override
            public void onSuccess(Response<CommonBean> response) {
                loadingDialog.hide();
                // The local user copy, the locale and the saved login JSON are updated in that
                // order, then the change is logged with oldLanguage as before and code as now.
                SingleUserBean.getInstance().getUserDto().language = isEnglish ? Constants.Language.en.name() : Constants.Language.zh.name();
                LanguageUtil.changeLanguage(isEnglish, LanguageActivity.this, true);
                Sp.saveBean(Sp.LOGIN_JSON, SingleUserBean.getInstance().getUserDto(), true);
                hashMap.clear();
                hashMap.put(Constants.ServerLogParams.name.name(), Constants.SERVER_LOG_LANGUAGE);
                hashMap.put(Constants.ServerLogParams.before.name(), oldLanguage);
                hashMap.put(Constants.ServerLogParams.now.name(), code);
                Api.sendServerOperateLog(Constants.recordPageName.userInfo.name(), Constants.SERVER_LOG_EDIT, SingleUserBean.getInstance().getUserDto().id, SingleUserBean.getInstance().getUserDto().loginName, hashMap);
            }

            @Override
            public void onError(Response<CommonBean> response) {
                super.onError(response);
                // On failure the loading dialog is hidden and nothing local changes.
                loadingDialog.hide();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open confirm dialog first, and otherwise finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tipsDialog.isShowing()) {
                tipsDialog.hide();
            } else {
                finish();
            }
        }
        return false;
    }
}
