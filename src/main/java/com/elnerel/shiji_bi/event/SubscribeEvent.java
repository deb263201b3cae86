/*
 * Carries one public boolean needRefresh, set by the constructor and mutable.
 */
package com.elnerel.shiji_bi.event;

public class SubscribeEvent {
    public boolean needRefresh;

    public SubscribeEvent(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
