package com.elnerel.shiji_bi.util;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册/解注册
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /**
     * Called from every activity's onDestroy, so subscribers that never registered are skipped.
     */
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
