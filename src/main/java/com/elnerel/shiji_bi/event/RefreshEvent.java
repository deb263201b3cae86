/*
 * Carries two public booleans, needRefreshUnread and isAlert, both assigned in the constructor.
 */
package com.elnerel.shiji_bi.event;

public class RefreshEvent {
    public boolean needRefreshUnread;
    public boolean isAlert;

    public RefreshEvent(boolean needRefreshUnread,boolean isAlert) {
        this.needRefreshUnread = needRefreshUnread;
        this.isAlert = isAlert;
    }
}
