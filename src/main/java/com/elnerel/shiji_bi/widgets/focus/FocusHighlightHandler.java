/*
 * Contract for preparing a view and reacting when it gains or loses focus.
 */
package com.elnerel.shiji_bi.widgets.focus;

import android.view.View;

interface FocusHighlightHandler {
    void onItemFocused(View view, boolean hasFocus);

    void onInitializeView(View view);
}
