package com.elnerel.shiji_bi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 自定义Dialog基类 子类在init中创建mDialog，update刷新内容
 */
public abstract class BaseDialog<T> {
    protected Context mContext;
    protected Dialog mDialog;

    public abstract void init(Context mContext);

    public abstract void update(T t);

    public void show() {
        mDialog.show();
    }

    /**
     * Dismisses rather than Dialog.hide(), so isShowing() is false afterwards.
     */
    public void hide() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * 页面销毁时调用 避免窗口泄漏
     */
    public void destroy() {
        mDialog.dismiss();
    }

    /**
     * The view as the type the caller assigns; null when the layout has no such id.
     */
    protected <V extends View> V findView(int id) {
        return mDialog.findViewById(id);
    }
}
