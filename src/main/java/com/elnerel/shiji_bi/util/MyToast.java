/*
 * Shows a caller-supplied view in an overlay window of the activity for a chosen time. show adds
 * the view when it is not yet attached and schedules mHideRunnable on the main-looper handler.
 * cancel, called by that runnable or by the caller, drops the pending hide and removes the view.
 * setView must come before show or cancel, since both dereference mView.
 */
package com.elnerel.shiji_bi.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

/**
 * 可自定义显示时长的提示 用Activity的WindowManager加一层不可聚焦、不可触摸的窗口
 */
public class MyToast {
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mView;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    /**
     * context must be an Activity, so the window gets the activity's token.
     */
    public MyToast(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // Not focusable and not touchable, so keys and touches still reach the activity beneath.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    public void setView(View view) {
        mView = view;
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        mParams.gravity = gravity;
        mParams.x = xOffset;
        mParams.y = yOffset;
    }

    /**
     * 显示duration毫秒后自动消失 再次调用会重新计时
     */
    public void show(int duration) {
        // Example: show(3000), then show(3000) again two seconds later, hides the view at five
        // seconds, not three.
        mHandler.removeCallbacks(mHideRunnable);
        if (mView.getParent() == null) {
            mWindowManager.addView(mView, mParams);
        }
        mHandler.postDelayed(mHideRunnable, duration);
    }

    public void cancel() {
        mHandler.removeCallbacks(mHideRunnable);
        if (mView.getParent() != null) {
            mWindowManager.removeView(mView);
        }
    }
}
