/*
 * Error logging that writes to Logcat only while MyApplication's showLog flag is on; the
 * one-argument form uses a fixed tag.
 */
package com.elnerel.shiji_bi.util;

import android.util.Log;

import com.elnerel.shiji_bi.application.MyApplication;

/**
 * 日志工具 只有MyApplication.showLog打开时才输出
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (MyApplication.getInstance().showLog) {
            Log.e(tag, msg);
        }
    }
}
