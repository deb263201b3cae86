/*
 * VerticalGridView with no added behaviour; the shorter constructors chain to the three-argument
 * one with null attributes and style 0, so the view works from code or XML.
 */
package com.elnerel.shiji_bi.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

/**
 * 看板列表的网格 (ac_list中的vg_tab_list4)
 */
public class MyVerticalGridView extends VerticalGridView {

    public MyVerticalGridView(Context context) {
        this(context, null);
    }

    public MyVerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
