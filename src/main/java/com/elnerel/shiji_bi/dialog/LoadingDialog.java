/*
 * Loading dialog: init must run before BaseDialog's show or hide, since it creates mDialog. A
 * touch outside does not close it, and update ignores its argument.
 */
package com.elnerel.shiji_bi.dialog;

import android.app.Dialog;
import android.content.Context;

import com.elnerel.shiji_bi.R;

/**
 * 请求时的加载框 BaseTopActivity为每个有布局的页面创建一个
 */
public class LoadingDialog extends BaseDialog<String> {

    @Override
    public void init(Context mContext) {
        this.mContext = mContext;
        mDialog = new Dialog(mContext, R.style.CustomDialog);// 创建自定义样式dialog
        mDialog.setContentView(R.layout.dialog_loading);
        mDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void update(String info) {

    }
}
