package com.elnerel.shiji_bi.bean;

import static org.junit.Assert.assertEquals;

import com.elnerel.shiji_bi.util.BeanCloneUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlertBeanTest {

    /** A row whose content was shown still serializes, as an extra does, and shows the same content. */
    @Test
    public void shownRowSerializes() {
        AlertBean.AlertRowsDto row = new AlertBean.AlertRowsDto();
        row.msgText = "<b>Occupancy</b> above 90%";
        assertEquals("Occupancy above 90%", row.getContent().toString());
        assertEquals("Occupancy above 90%", BeanCloneUtil.cloneTo(row).getContent().toString());
    }
}
