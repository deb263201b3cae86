/*
 * Tracks the lifecycle of every activity in the app. Each created activity is pushed onto
 * StackManager and popped when destroyed. A count of activities that are started but not yet
 * stopped decides when the app moves to the foreground or background, and sets
 * MyApplication.isOnForeground. When that count rises to 1 on a BaseActivity whose class name
 * lacks "Splash", an update check runs through AppUpdateUtil. The callbacks fire only after this
 * object is registered on the Application.
 */
package com.elnerel.shiji_bi.callBack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elnerel.shiji_bi.application.MyApplication;
import com.elnerel.shiji_bi.base.BaseActivity;
import com.elnerel.shiji_bi.util.AppUpdateUtil;
import com.elnerel.shiji_bi.util.LogUtil;
import com.elnerel.shiji_bi.util.StackManager;

public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities started and not yet stopped; 0 means no activity is visible, so the app is in the
     * background.
     */
    int mCurrentCount = 0;
    /**
     * Counts every start and is never decremented, so it equals 2 only on the second start seen by
     * this instance.
     */
    int TotalCount = 0;


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.e("AppLifecycleCallbacks==" + activity.getLocalClassName());
        StackManager.getStackManager().pushActivity(activity);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        mCurrentCount++;
        TotalCount++;
        if (mCurrentCount == 1){
            MyApplication.isOnForeground = true;
            LogUtil.e("AppLifecycleCallbacks", mCurrentCount + "从后台到前台");
        }
        // Example: returning from the background into a BaseActivity raises mCurrentCount from 0
        // to 1 and checks for updates with false; splash screens are skipped.
        if (mCurrentCount == 1 && activity instanceof BaseActivity && !activity.getLocalClassName().contains("Splash")){
            LogUtil.e("后台恢复后检查app更新");
            AppUpdateUtil.checkAppNeedUpdate(false);
        }else if (TotalCount == 2 && MyApplication.isOnForeground ){
            LogUtil.e("重开后检查app更新");
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        mCurrentCount--;
        // Reaching 0 means the last visible activity has stopped.
        if (mCurrentCount == 0){
            LogUtil.e("AppLifecycleCallbacks", mCurrentCount + "从前台回到了后台");
            MyApplication.isOnForeground = false;
        }
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        StackManager.getStackManager().popActivity(activity);
    }
}
