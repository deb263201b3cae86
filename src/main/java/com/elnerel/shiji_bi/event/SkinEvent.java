/*
 * Carries one public boolean loadSkin, set by the constructor and mutable.
 */
package com.elnerel.shiji_bi.event;

public class SkinEvent {
    public boolean loadSkin;

    public SkinEvent(boolean loadSkin) {
        this.loadSkin = loadSkin;
    }
}
