/*
 * Checks that `UIHelper.createTextSelColor` maps one state attribute to the first colour and every
 * other state to the second.
 */
package com.elnerel.shiji_bi.util;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIHelperTest {

    /** The state's colour shows in that state, the other colour out of it. */
    @Test
    public void stateTextColor() {
        ColorStateList colors = UIHelper.createTextSelColor(android.R.attr.state_selected, Color.WHITE, Color.GRAY);
        assertEquals(Color.WHITE, colors.getColorForState(new int[]{android.R.attr.state_selected}, 0));
        // An empty state set matches no specific entry, so it falls to the second colour.
        assertEquals(Color.GRAY, colors.getColorForState(new int[0], 0));
    }
}
