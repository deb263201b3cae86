/*
 * Home screen with a row of category tabs and a ViewPager of content pages, where selecting a tab
 * turns the pager and swiping the pager moves the tab selection. Both directions share
 * mCurrentPageIndex so neither one echoes the other. initWidget builds the views, asks for the
 * authorised tree and the update check, and fetches the system notice. A non-empty notice shows a
 * banner that a Timer plus Handler hides ten seconds later. initEvent wires the logout dialog and
 * loads the categories. The back key toggles a logout prompt, and confirming it clears cookies and
 * closes every tracked activity.
 */
package com.elnerel.shiji_bi.activity;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.model.Response;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.base.BaseActivity;
import com.elnerel.shiji_bi.bean.AnalyzeMainCategory;
import com.elnerel.shiji_bi.bean.AppSysMesBean;
import com.elnerel.shiji_bi.common.Constants;
import com.elnerel.shiji_bi.dialog.TipsDialog;
import com.elnerel.shiji_bi.okhttp.Api;
import com.elnerel.shiji_bi.okhttp.JsonCallBack;
import com.elnerel.shiji_bi.okhttp.OkManger;
import com.elnerel.shiji_bi.okhttp.RequestFactory;
import com.elnerel.shiji_bi.presenter.ContentViewPagerAdapter;
import com.elnerel.shiji_bi.presenter.HomeTabPresenter;
import com.elnerel.shiji_bi.url.Url;
import com.elnerel.shiji_bi.util.AppUpdateUtil;
import com.elnerel.shiji_bi.util.AppUtil;
import com.elnerel.shiji_bi.util.LanguageUtil;
import com.elnerel.shiji_bi.util.LogUtil;
import com.elnerel.shiji_bi.util.SkipUtil;
import com.elnerel.shiji_bi.util.StackManager;
import com.elnerel.shiji_bi.util.UIHelper;
import com.elnerel.shiji_bi.widgets.NoticeHintView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends BaseActivity implements View.OnKeyListener, View.OnClickListener {
    private String TAG = "MainActivity";

    private TextView tv_search, tv_language;

    private ImageView tv_head;
    private HorizontalGridView hg_tab_list;

    //主界面列表viewpager
    private ViewPager mViewPager;
    /**
     * Logout confirmation dialog, created in initWidget and used by initEvent and onKeyDown, so
     * both rely on initWidget having run first.
     */
    private TipsDialog tipsDialog;
    /**
     * Backs the tab row. requestServer fills it with the same list it gives the ViewPager, so tab
     * position i and page i refer to the same category.
     */
    private ArrayObjectAdapter listObjectAdapter;
    /**
     * Banner for the system notice, hidden again by the handler when the ten-second timer fires.
     */
    private NoticeHintView noticeHintView;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_home;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void release() {

    }

    @Override
    protected void initBefore() {
        super.initBefore();
        LogUtil.e("ding", "SkipUtil.skipActivity(this, WebviewActivity.class);");
        // Starts WebviewActivity before any of this screen's widgets are built.
        SkipUtil.skipActivity(this, WebviewActivity.class);
    }

    @Override
    protected void initWidget() {
        //端侧日志需要获取数据 这个地方
        String type = getIntent().getStringExtra("type");
        //通知栏相关
        noticeHintView = new NoticeHintView(this);
        tipsDialog = new TipsDialog();
        tipsDialog.init(this);
        // The text is set once here, and the same dialog is reused for every logout prompt.
        tipsDialog.update(UIHelper.takeString(this, R.string.confirm_login_out));
        //初始化视图
        initView();
        //初始化监听
        initListener();
        //获取权限树
        Api.getAuthorizedTree();
        //发送端侧日志
        if(!TextUtils.isEmpty(type)){
            // The login log is sent only when the launching intent carried a non-empty type, so
            // opening home without it sends nothing.
            Api.sendLoginLog(type);
        }
        AppUpdateUtil.checkAppNeedUpdate(false);
        requestSysNotice();
    }

    @Override
    protected void initEvent() {
        // Relies on tipsDialog from initWidget, so the base class must call initWidget before
        // initEvent.
        tipsDialog.setOnItemClickListener(new TipsDialog.OnItemClickListener() {
            @Override
            public void onClickCancel() {
                tipsDialog.hide();
            }

            @Override
            public void onClickOk() {
                // Logout clears all cookies with no completion callback, and flush writes the
                // emptied store to disk. Every tracked activity is then popped and this one
                // finished.
                tipsDialog.hide();
                //清除cookie
                CookieManager.getInstance().removeAllCookies(null);
                //强制同步
                CookieManager.getInstance().flush();
                //关闭所有页面
                StackManager.getStackManager().popAllActivitys();
                finish();

            }
        });

        // Categories are fetched after the tab adapter and pager exist, because the callback
        // writes into listObjectAdapter and mViewPager.
        requestServer();
    }

    private void requestSysNotice() {
        Api.requestSysNotice(this, new JsonCallBack<AppSysMesBean>(AppSysMesBean.class) {
            @Override
            public void onSuccess(Response<AppSysMesBean> response) {
                // The reply can arrive after the screen has started closing, and then the banner
                // is left untouched.
                if (isFinishing()) return;
                if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                    // Only a non-empty notice shows the banner and starts the ten-second hide
                    // timer; an empty or missing one leaves it hidden.
                    if (!TextUtils.isEmpty(response.body().data.content)) {
                        noticeHintView.setNeedAnim(true);
                        noticeHintView.setContent(response.body().data.content);
                        noticeHintView.show();
                        endLoading();
                    }
                }

            }
        });
    }

    private void initView() {
        // Switches the locale to English for any saved user language other than zh, e.g. "en"
        // passes true and "zh" passes false.
        LanguageUtil.changeLanguage(!TextUtils.equals(LanguageUtil.getUserLanguage(), Constants.Language.zh.name()), this, false);
        tv_search = findViewById(R.id.tv_search);
        tv_language = findViewById(R.id.tv_language);
        tv_head = findViewById(R.id.tv_head);
        hg_tab_list = findViewById(R.id.hg_tab_list);
        mViewPager = findViewById(R.id.vp_content);
        tv_language.setText(AppUtil.getLanguageFromCode(LanguageUtil.getUserLanguage()));
        initHorizontalGridView();
    }


    private void initHorizontalGridView() {
        hg_tab_list.setHorizontalSpacing(30);
        HomeTabPresenter tabPresenter = new HomeTabPresenter();

        // HomeTabPresenter binds each category, ArrayObjectAdapter holds the items, and
        // ItemBridgeAdapter adapts them to the grid.
        listObjectAdapter = new ArrayObjectAdapter(tabPresenter);
        ItemBridgeAdapter itemBridgeAdapter = new ItemBridgeAdapter(listObjectAdapter);
        hg_tab_list.setAdapter(itemBridgeAdapter);

        //设置焦点框颜色
        FocusHighlightHelper.setupBrowseItemFocusHighlight(itemBridgeAdapter, FocusHighlight.ZOOM_FACTOR_NONE, false);
        //设置出事item背景色
        View viewByPosition = hg_tab_list.getChildAt(0);

        if (viewByPosition != null) {
            mOldTitle = viewByPosition.findViewById(R.id.tv_main_title);
        }
        // Removed again in onDestroy so the grid stops calling back into this activity.
        hg_tab_list.addOnChildViewHolderSelectedListener(onChildViewHolderSelectedListener);
    }


    private void initListener() {
        tv_search.setOnClickListener(this);
        tv_language.setOnClickListener(this);
        tv_head.setOnClickListener(this);

        tv_search.setOnKeyListener(this);
        tv_language.setOnKeyListener(this);
        tv_head.setOnKeyListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                SkipUtil.skipActivity(this, SearchActivity.class);
                break;
            case R.id.tv_language:
                SkipUtil.skipActivity(this, LanguageActivity.class, "type", Constants.goToLanguageForHome);
                break;
            case R.id.tv_head:
                //个人信息页
                SkipUtil.skipActivity(this, UserInfoActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returns false for every key, so these header views never consume an event and back
        // reaches onKeyDown.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            switch (v.getId()) {
                case R.id.tv_head:
                case R.id.tv_language:
                case R.id.tv_search:
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back toggles the logout prompt: the first press shows it, and a press while it is open
        // hides it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键切换退出账号提示框
            if (tipsDialog.isShowing()) {
                tipsDialog.hide();
            } else {
                //弹框提示退出账号
                tipsDialog.show();
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hg_tab_list.removeOnChildViewHolderSelectedListener(onChildViewHolderSelectedListener);
    }

    //设置PageView的当前页
    private void setCurrentItemPosition(int pager) {
        // mCurrentPageIndex is updated before setCurrentItem, so the pager's onPageSelected sees
        // the same index and does not move the grid again. Asking for the current index does
        // nothing.
        if (mViewPager != null && pager != mCurrentPageIndex) {
            mCurrentPageIndex = pager;
            //根据当前条目切换页面
            mViewPager.setCurrentItem(pager);
        }
    }


    /**
     * Title of the highlighted tab, whose background and bold state are undone when another tab is
     * selected.
     */
    private TextView mOldTitle;
    /**
     * Page index last driven from the tab row, shared by both sync directions.
     */
    private int mCurrentPageIndex = 0;
    private final OnChildViewHolderSelectedListener onChildViewHolderSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            super.onChildViewHolderSelected(parent, child, position, subposition);

            // When child is null the highlight stays as it was and only the page switch below
            // runs.
            if (child != null) {
                TextView newTitle = child.itemView.findViewById(R.id.tv_main_title);
                //设置之前的item颜色透明
                if (mOldTitle != null) {
                    // The previous tab goes back to the transparent background and normal weight.
                    // invalidate is needed because changing the Paint flag alone does not redraw
                    // the view.
                    mOldTitle.setBackground(getDrawable(R.drawable.shape_corner15_color_tran));
                    Paint oldPaint = mOldTitle.getPaint();
                    if (oldPaint != null) {
                        oldPaint.setFakeBoldText(false);
                        mOldTitle.invalidate();
                    }
                }
                // Every tab item layout must contain tv_main_title, because newTitle is used
                // without a null check.
                newTitle.setBackground(getDrawable(R.drawable.shape_corner16_color_14ffffff));
                Paint newTextPaint = newTitle.getPaint();
                if (newTextPaint != null) {
                    newTextPaint.setFakeBoldText(true);
                    newTitle.invalidate();
                }
                //将当前选中的条目出色复制给原来的条目
                mOldTitle = newTitle;
            }
            Log.e(TAG, "onChildViewHolderSelected mViewPager != null: " + (mViewPager != null) + " position:" + position);
            //切换到选中条目对应的页面
            setCurrentItemPosition(position);
        }
    };

    /**
     * Built from the same list the tabs received, so page i matches tab i.
     */
    private void initViewPager(List<AnalyzeMainCategory.DataEntity> list) {
        ContentViewPagerAdapter pagerAdapter = new ContentViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(list);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only a swipe gives an index different from mCurrentPageIndex. Moving the grid
                // then fires the selection listener, which records the index while the pager is
                // already on that page.
                if (i != mCurrentPageIndex) {
                    //跳转到指定item
                    hg_tab_list.setSelectedPosition(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 请求首页分类数据
     */
    private void requestServer() {
        //请求
        Map<String, String> params = new HashMap<>();
        params.put("code", "B0043");
        params.put("channel", "3");
        params.put("showMapingFlag", "1");

        OkManger.get(RequestFactory.createGetRequest(OkManger.handlerGetParameter(Url.hostJoin(Url.ANALYZE_MAIN_CATEGORY), params), this), new JsonCallBack<AnalyzeMainCategory>(AnalyzeMainCategory.class) {
            @Override
            public void onSuccess(Response<AnalyzeMainCategory> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                AnalyzeMainCategory result = response.body();

                // A failed reply, an empty body or an empty list leaves both tabs and pager empty.
                if (result == null || response.body().getData().size() <= 0) {
                    return;
                }
                // Inserted at position 0 of an adapter that starts empty, so list order becomes
                // tab order.
                listObjectAdapter.addAll(0, response.body().getData());
                initViewPager(response.body().getData());
            }

        });
    }

    /**
     * Created lazily by endLoading and nulled by the handler after they fire, so each notice gets
     * a fresh pair. A cancelled Timer cannot be scheduled again, and a TimerTask cannot be
     * scheduled twice.
     */
    private Timer loadingTimer;
    private TimerTask loadingTask;
    /**
     * Created with the activity, so the message sent from the Timer thread is handled on the
     * thread that owns the views.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    if (null != noticeHintView) {
                        noticeHintView.hide();
                    }
                    loadingTask.cancel();
                    loadingTask = null;

                    loadingTimer.cancel();
                    loadingTimer = null;
                    break;
            }
            return true;
        }
    });


    private void endLoading() {
        //10秒后隐藏通知
        if (null == loadingTimer) {
            loadingTimer = new Timer();
        }
        if (null == loadingTask) {
            loadingTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, so it only posts message 0 to the
                    // handler instead of touching the banner.
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            };
        }
        // A 10000 ms delay, so the banner hides ten seconds after the notice arrived.
        loadingTimer.schedule(loadingTask, 10000);
    }
}
