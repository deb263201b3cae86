package com.elnerel.shiji_bi.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * H5加载时的加载框。显示时按键先到这个窗口，所以返回键和A/菜单键在这里转给监听
 */
public class LoadingWebDialog extends LoadingDialog {
    private OnDismissListener listener;

    public interface OnDismissListener {
        /**
         * 加载中按了返回键
         */
        void miss();

        /**
         * 加载中按了A键或菜单键
         */
        void animaShowDialog();
    }

    /**
     * Must be set before the dialog is shown; it is called without a null check.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void init(Context mContext) {
        super.init(mContext);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Both the down and the up event are consumed; the listener runs on the down one.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        listener.miss();
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_A || keyCode == KeyEvent.KEYCODE_MENU) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        listener.animaShowDialog();
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
