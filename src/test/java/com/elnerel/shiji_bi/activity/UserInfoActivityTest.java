/*
 * Opens the profile screen from home's head button as admin, checks that each field shows the
 * server's user data, then logs out through the confirm dialog. The token is read before logout so
 * the test can wait for the server to drop it, and it also checks that the stored user is cleared
 * and both screens finish.
 */
package com.elnerel.shiji_bi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.elnerel.shiji_bi.AppTestBase;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.util.AppUtil;
import com.elnerel.shiji_bi.util.Sp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UserInfoActivityTest extends AppTestBase {

    /**
     * Reads a TextView's text as a String for comparison.
     */
    private static String text(UserInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProfileAndLogsOut() throws Exception {
        HomeActivity home = signIn("100001", "admin", "Admin@123");
        // Read first, because logout clears the stored user.
        String token = SingleUserBean.getInstance().getUserDto().token;
        home.findViewById(R.id.tv_head).performClick();
        UserInfoActivity info = open(UserInfoActivity.class, nextStarted(home));
        assertEquals("Ada", text(info, R.id.tv_name));
        assertEquals("Stone", text(info, R.id.surname));
        assertEquals("admin", text(info, R.id.login_user_hint));
        // Roles are joined with a full-width comma.
        assertEquals("Administrator，Analyst", text(info, R.id.role));
        assertEquals("English", text(info, R.id.language));
        assertEquals("On", text(info, R.id.location_report_language));
        assertEquals("ada.stone@demo.test", text(info, R.id.e_mail));

        // Logout asks for confirmation in a dialog first.
        info.findViewById(R.id.tv_login_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_ok).performClick();
        Intent next = nextStarted(info);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // waitFor polls until the server no longer accepts the token saved before logout.
        waitFor(() -> !server.isSignedIn(token));
        assertFalse(AppUtil.isLogin());
        // Without the stored user in Sp, a new start finds no login.
        assertNull(Sp.getBean(Sp.LOGIN_JSON, SingleUserBean.UserDto.class));
        // Home and the profile screen both finish, so Back from login does not return to them.
        assertTrue(info.isFinishing() && home.isFinishing());
    }
}
