/*
 * Carries one public boolean needRefresh, set by the constructor and mutable.
 */
package com.elnerel.shiji_bi.event;

public class RefreshUserInfoEvent {
    public boolean needRefresh;

    public RefreshUserInfoEvent(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
