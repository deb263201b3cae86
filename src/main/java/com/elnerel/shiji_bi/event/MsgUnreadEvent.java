/*
 * Carries one public int count, set by the constructor and mutable.
 */
package com.elnerel.shiji_bi.event;

public class MsgUnreadEvent {
    public int MsgUnRead;

    public MsgUnreadEvent(int MsgUnRead) {
        this.MsgUnRead = MsgUnRead;
    }
}
