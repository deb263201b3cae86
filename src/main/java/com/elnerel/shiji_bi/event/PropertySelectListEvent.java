/*
 * Carries one public boolean needRefresh, set by the constructor and mutable.
 */
package com.elnerel.shiji_bi.event;

public class PropertySelectListEvent {
    public boolean needRefresh;

    public PropertySelectListEvent(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
