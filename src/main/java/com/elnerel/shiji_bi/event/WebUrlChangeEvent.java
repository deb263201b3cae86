/*
 * Carries one public boolean change, copied from the needLoad constructor argument.
 */
package com.elnerel.shiji_bi.event;

public class WebUrlChangeEvent {
    public boolean change;

    public WebUrlChangeEvent(boolean needLoad) {
        this.change = needLoad;
    }
}
