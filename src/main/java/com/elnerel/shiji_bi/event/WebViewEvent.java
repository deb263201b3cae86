/*
 * Carries one public boolean needRefresh, set by the constructor and mutable.
 */
package com.elnerel.shiji_bi.event;

public class WebViewEvent {
    public boolean needRefresh;

    public WebViewEvent(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
