/*
 * Shared instance whose execute posts the runnable to the main looper, so it always runs later,
 * even when called from the main thread.
 */
package com.elnerel.shiji_bi.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 切换到主线程执行
 */
public class Platform {
    private static final Platform PLATFORM = new Platform();

    public static Platform get() {
        return PLATFORM;
    }

    public void execute(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
