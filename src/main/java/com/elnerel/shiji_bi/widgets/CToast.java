/*
 * Shows ToastUtils messages, using a long duration for messages of ten or more characters and a
 * short one otherwise; error toasts set no duration.
 */
package com.elnerel.shiji_bi.widgets;

import android.text.TextUtils;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;

public class CToast {
    public static void showToast(String msg) {
        // A null or empty message takes the short branch; a 9-character message is short, a
        // 10-character one long.
        if (!TextUtils.isEmpty(msg) && msg.length() >= 10) {
            ToastUtils.getToast().setDuration(Toast.LENGTH_LONG);
        } else {
            ToastUtils.getToast().setDuration(Toast.LENGTH_SHORT);
        }
        ToastUtils.show(msg);
    }

    public static void showErrorToast(String msg) {
        ToastUtils.show(msg);
    }
}
