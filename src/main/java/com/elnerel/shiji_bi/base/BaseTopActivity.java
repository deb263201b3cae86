/*
 * Gives every screen the same lifecycle. onCreate makes the window fullscreen and calls
 * initBefore. When getLayoutId returns a non-zero id, it sets that layout and runs initDialog,
 * initWidget and initEvent; init runs in every case. onDestroy runs release, then tears down the
 * loading dialog, cancels OkGo requests tagged with this activity and unregisters it from
 * EventBus.
 */
package com.elnerel.shiji_bi.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.OkGo;
import com.elnerel.shiji_bi.dialog.LoadingDialog;
import com.elnerel.shiji_bi.util.EventBusUtil;

/**
 * 基础类 标准化每个Activity
 *
 */
public abstract class BaseTopActivity extends AppCompatActivity {

    /**
     * 标识
     */
    protected String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
    public LoadingDialog loadingDialog;
    /**
     * 界面创建入口
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Activity创建之前的一些操作
        initBefore();
        int layoutId = getLayoutId();
        // A layout id of 0 means no content view: the dialog, widget and event steps are skipped,
        // loadingDialog stays null, and only init runs.
        if (0 != layoutId) {
            // 有布局时才设置布局并初始化控件和事件
            setContentView(layoutId);
            initDialog();
            initWidget();
            initEvent();
        }
        init();
    }

    private void initDialog() {
        loadingDialog = new LoadingDialog();
        loadingDialog.init(this);
    }

    /**
     * 获取布局的xml id
     */
    protected abstract int getLayoutId();


    protected void initBefore() {
    }

    /**
     * 控件初始化
     */
    protected abstract void initWidget();

    /**
     * 初始化事件
     */
    protected abstract void initEvent();

    /**
     * 逻辑处理
     */
    protected abstract void init();

    /**
     * 界面销毁
     */
    @Override
    protected void onDestroy() {
        release();
        // Null when getLayoutId returned 0, since initDialog never ran.
        if(loadingDialog!=null){
            loadingDialog.destroy();
        }
        //取消当前页面的网络请求，并解注册EventBus
        OkGo.getInstance().cancelTag(this);
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    /**
     * 释放
     */
    protected abstract void release();
}
