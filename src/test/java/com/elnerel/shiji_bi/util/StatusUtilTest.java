/*
 * Checks that `StatusUtil`'s four predicates split server codes into groups with no code in two
 * groups. Codes in none of the groups, including the success code, empty and null, must give false
 * from all four predicates.
 */
package com.elnerel.shiji_bi.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusUtilTest {

    /** Each server code falls in one group only: re-login, change password, refresh, special, or none. */
    @Test
    public void codeGroups() {
        String[] relogin = {"201000001", "220000012", "202000054", "202000055", "220000318", "202000085"};
        String[] changePwd = {"220000364", "220000362", "220000363", "220000333"};
        for (String code : relogin) assertEquals(code, "relogin", group(code));
        for (String code : changePwd) assertEquals(code, "changePwd", group(code));
        assertEquals("refresh", group("10000006"));
        assertEquals("special", group("10000005"));
        // Null and "" pass through all four checks without throwing.
        for (String code : new String[]{"200", "220000011", "220000013", "220000014", "", null}) {
            assertEquals(code, "none", group(code));
        }
    }

    /**
     * The names of all matching groups are joined together. A code in two groups would give, say,
     * `reloginchangePwd` and fail the equality, which is what proves the groups never overlap.
     */
    private static String group(String code) {
        StringBuilder groups = new StringBuilder();
        if (StatusUtil.needSkipLogin(code)) groups.append("relogin");
        if (StatusUtil.needChangePwd(code)) groups.append("changePwd");
        if (StatusUtil.needRefreshToken(code)) groups.append("refresh");
        if (StatusUtil.needSpecialHandler(code)) groups.append("special");
        return groups.length() == 0 ? "none" : groups.toString();
    }
}
