/*
 * Shows the update prompt in a dialog built from the update layout and reports the user's choice
 * to a listener. showDialog creates and shows the dialog, then returns this so the caller can
 * chain setAppUpdateDialogListener. Both button handlers read that one listener field when
 * clicked, so it has to be set before any click.
 */
package com.elnerel.shiji_bi.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.base.BaseTopActivity;
import com.elnerel.shiji_bi.util.AppUtil;

/**
 * App更新弹窗 确认跳转浏览器下载，取消按钮只在非强制更新时显示
 */
public class AppUpdateDialog {
    private AppUpdateDialogListener listener;

    public interface AppUpdateDialogListener {
        void appUpdateDialogOnclickConfirm();

        void appUpdateDialogOnClickCancel();
    }

    /**
     * Set right after showDialog; the buttons call it without a null check.
     */
    public void setAppUpdateDialogListener(AppUpdateDialogListener listener) {
        this.listener = listener;
    }

    /**
     * isWebDownload is not read: the browser download page is the only update path.
     */
    public AppUpdateDialog showDialog(final BaseTopActivity activity, String title, String content,
                                      boolean cancelable, boolean showCancel, boolean isWebDownload) {
        // Each call builds a new Dialog and the instance keeps no reference to it. It closes only
        // through the cancel button or, when cancelable is true, the back key.
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);// 创建自定义样式dialog
        dialog.setContentView(R.layout.dialog_app_update);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_title = dialog.findViewById(R.id.tv_update_title);
        TextView tv_content = dialog.findViewById(R.id.tv_update_content);
        TextView tv_confirm = dialog.findViewById(R.id.tv_update_confirm);
        TextView tv_cancel = dialog.findViewById(R.id.tv_update_cancel);
        tv_title.setText(title);
        tv_content.setText(content);
        // With showCancel and cancelable both false, the user has no way to leave the dialog,
        // which is how the non-optional update is shown.
        tv_cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // Confirm leaves the dialog up, so a forced update still blocks the app on return.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.goToBrowserDownload(activity);
                listener.appUpdateDialogOnclickConfirm();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.appUpdateDialogOnClickCancel();
            }
        });
        dialog.show();
        // Requested after show so that the confirm button starts focused for key navigation.
        tv_confirm.requestFocus();
        return this;
    }
}
