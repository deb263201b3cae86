/*
 * Exercises the two preference stores together. `Sp` holds the session and is wiped by `clearAll`.
 * `SpNever` keeps its values across that wipe and only empties with its own `clearAll`. The test
 * reads typed defaults, round-trips typed values and beans, then clears each store in turn.
 */
package com.elnerel.shiji_bi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elnerel.shiji_bi.single.SingleUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpTest {

    /** Typed values and beans read back; Sp.clearAll (sign-out) leaves SpNever's values. */
    @Test
    public void typedValuesBeansAndClearAll() {
        // Both stores start empty, so the default reads below see no earlier values.
        Sp.clearAll();
        SpNever.clearAll();
        // missing keys give the type's default
        assertEquals("", Sp.getValue("k", String.class));
        // A missing key gives -1 for `Integer` and `Long`, false for `Boolean` and "" for
        // `String`. `Double` has no default and gives null.
        assertEquals(Integer.valueOf(-1), Sp.getValue("k", Integer.class));
        assertEquals(Long.valueOf(-1), Sp.getValue("k", Long.class));
        assertEquals(Boolean.FALSE, Sp.getValue("k", Boolean.class));
        assertNull(Sp.getValue("k", Double.class));

        Sp.saveValue("s", "1");
        Sp.saveValue("i", 3);
        Sp.saveValue("f", 1.5f, true);
        Sp.saveValue("b", true, false);
        Sp.saveValue("l", 7L);
        assertEquals("1", Sp.getValue("s", String.class));
        assertEquals(Integer.valueOf(3), Sp.getValue("i", Integer.class));
        assertEquals(Float.valueOf(1.5f), Sp.getValue("f", Float.class));
        assertEquals(Boolean.TRUE, Sp.getValue("b", Boolean.class));
        assertEquals(Long.valueOf(7), Sp.getValue("l", Long.class));
        Sp.delete("s");
        assertFalse(Sp.contains("s"));

        SingleUserBean.UserDto user = new SingleUserBean.UserDto();
        user.token = "t1";
        user.loginName = "admin";
        Sp.saveBean(Sp.LOGIN_JSON, user, false);
        assertEquals("admin", Sp.getBean(Sp.LOGIN_JSON, SingleUserBean.UserDto.class).loginName);
        // Saving a null bean is accepted, and reading it back gives null.
        Sp.saveBean("none", null, true);
        assertNull(Sp.getBean("none", SingleUserBean.UserDto.class));

        SpNever.saveValue(SpNever.IGNORE_VERSION_UPDATE, "1.0.3");
        SpNever.saveValue(SpNever.HAS_LOOKED_GUIDE, true, true);
        SpNever.saveBean(SpNever.AUTHORIZED_TREE, user, false);
        // `clearAll` reports success as true. The login flag then reads as the empty default, so
        // sign-out also removes the flag.
        assertTrue(Sp.clearAll());
        assertFalse(Sp.contains(Sp.LOGIN_JSON));
        assertEquals("", Sp.getValue(Sp.LOGIN_STATUS_HAS_LOGIN, String.class));
        // The ignored version, the guide flag and the stored bean are all still in `SpNever`.
        assertEquals("1.0.3", SpNever.getValue(SpNever.IGNORE_VERSION_UPDATE, String.class));
        assertEquals(Boolean.TRUE, SpNever.getValue(SpNever.HAS_LOOKED_GUIDE, Boolean.class));
        assertEquals("t1", SpNever.getBean(SpNever.AUTHORIZED_TREE, SingleUserBean.UserDto.class).token);
        assertTrue(SpNever.clearAll());
        assertFalse(SpNever.contains(SpNever.IGNORE_VERSION_UPDATE));
        assertNull(SpNever.getBean(SpNever.AUTHORIZED_TREE, SingleUserBean.UserDto.class));
    }
}
