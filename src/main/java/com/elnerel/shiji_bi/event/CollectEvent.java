/*
 * Carries one public boolean, set by the constructor and still mutable.
 */
package com.elnerel.shiji_bi.event;

public class CollectEvent {
    public boolean needRefreshCollect;

    public CollectEvent(boolean needRefreshCollect) {
        this.needRefreshCollect = needRefreshCollect;
    }
}
