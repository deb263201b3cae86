/*
 * Carries one public boolean refreshTotalUnread, set by the constructor and mutable.
 */
package com.elnerel.shiji_bi.event;

public class RefreshHomeTotalUnreadEvent {

    public boolean refreshTotalUnread;

    public RefreshHomeTotalUnreadEvent(boolean refreshTotalUnread) {
        this.refreshTotalUnread = refreshTotalUnread;
    }
}
