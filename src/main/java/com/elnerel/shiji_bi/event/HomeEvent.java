/*
 * Carries one public boolean needRefresh, set by the constructor and mutable.
 */
package com.elnerel.shiji_bi.event;

public class HomeEvent {
    public boolean needRefresh;

    public HomeEvent(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
