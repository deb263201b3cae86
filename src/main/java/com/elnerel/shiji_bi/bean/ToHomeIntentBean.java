/*
 * Serializable carrier of a view pager page index, set once through its constructor.
 */
package com.elnerel.shiji_bi.bean;

import java.io.Serializable;

public class ToHomeIntentBean implements Serializable {
    public int viewpagerPage;

    public ToHomeIntentBean(int viewpagerPage) {
        this.viewpagerPage = viewpagerPage;
    }
}
