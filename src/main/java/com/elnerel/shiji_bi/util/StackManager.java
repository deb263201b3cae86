/*
 * Lazily created singleton that holds the open activities in creation order, with the newest on
 * top. The lookups and popAllActivitys walk a copy of the stack, so a push or pop during the loop
 * does not disturb them.
 */
package com.elnerel.shiji_bi.util;

import android.app.Activity;

import com.elnerel.shiji_bi.activity.HomeActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理 由AppLifecycleCallbacks在创建时入栈、销毁时出栈
 */
public class StackManager {
    private static StackManager instance;
    /**
     * Stack is a Vector, so reads from the HTTP thread (currentActivity) are synchronized.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private StackManager() {
    }

    public static synchronized StackManager getStackManager() {
        if (instance == null) {
            instance = new StackManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈顶的Activity 栈为空时返回null
     */
    public Activity currentActivity() {
        synchronized (activityStack) {
            return activityStack.isEmpty() ? null : activityStack.lastElement();
        }
    }

    /**
     * 关闭所有Activity
     */
    public void popAllActivitys() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Cleared at once, so currentActivity returns null before the finished activities are
        // destroyed and popped.
        activityStack.clear();
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class match: a subclass of cls does not count, unlike getHomeActivity's
            // instanceof check.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /**
     * 栈中的首页 没有时返回null
     */
    public Activity getHomeActivity() {
        // Walks from the bottom, so the oldest HomeActivity is returned.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity instanceof HomeActivity) {
                return activity;
            }
        }
        return null;
    }
}
