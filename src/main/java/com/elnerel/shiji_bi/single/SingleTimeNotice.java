/*
 * Runs a ten-second countdown on the main thread and posts a NoticeEvent on EventBus when it
 * starts, when it reaches zero and when it is cancelled; time and content are public so
 * subscribers can read them.
 */
package com.elnerel.shiji_bi.single;

import android.os.Handler;
import android.os.Looper;

import com.elnerel.shiji_bi.event.NoticeEvent;
import com.elnerel.shiji_bi.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 倒计时提示单例
 *
 */
public class SingleTimeNotice {

    private static SingleTimeNotice mInstance;

    public int time = 0;
    public String content;

    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick takes one second off, so from 10000 the tenth tick reaches 0, posts the
            // event and stops rescheduling.
            time = time - 1000;
            LogUtil.e("SingleTimeNotice--time=" + time);
            if (time <= 0) {
                handler.removeCallbacks(runnable);
                EventBus.getDefault().post(new NoticeEvent());
            } else {
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    private SingleTimeNotice() {
    }

    public static SingleTimeNotice getInstance() {
        if (mInstance == null) {
            synchronized (SingleTimeNotice.class) {
                if (mInstance == null) {
                    mInstance = new SingleTimeNotice();
                }
            }
        }
        return mInstance;
    }


    public void initTimeDown(String content) {
        this.content = content;
        time = 10 * 1000;
        // Removing pending ticks first keeps a restart from running two chains that would count
        // down twice as fast.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
        EventBus.getDefault().post(new NoticeEvent());
    }


    public void destroyTimeDown() {
        handler.removeCallbacks(runnable);
        time = 0;
        EventBus.getDefault().post(new NoticeEvent());
        LogUtil.e("SingleTimeNotice--time=" + time);
    }

}
