// Stand-in for the toast library's style base, written from this project's calls: the getters
// ToastUtils builds the toast's view from, with defaults a subclass overrides.
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public abstract class BaseToastStyle {
    private final Context context;

    public BaseToastStyle(Context context) {
        this.context = context;
    }

    /** In px, like every size here. */
    public int getCornerRadius() {
        return dp2px(8);
    }

    public float getTextSize() {
        return sp2px(14);
    }

    /** Used for the end padding too. */
    public int getPaddingStart() {
        return dp2px(24);
    }

    /** Used for the bottom padding too. */
    public int getPaddingTop() {
        return dp2px(16);
    }

    public int getBackgroundColor() {
        return 0x88000000;
    }

    public int getMaxLines() {
        return 5;
    }

    public int getTextColor() {
        return Color.WHITE;
    }

    protected int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    protected int sp2px(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
