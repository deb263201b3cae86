/*
 * Carries two public booleans, needRefresh and isAlert, both set by the constructor.
 */
package com.elnerel.shiji_bi.event;

public class MsgOperateEvent {
    public boolean needRefresh;
    public boolean isAlert;

    public MsgOperateEvent(boolean needRefresh, boolean isAlert) {
        this.needRefresh = needRefresh;
        this.isAlert = isAlert;
    }
}
