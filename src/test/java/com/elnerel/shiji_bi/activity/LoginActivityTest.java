package com.elnerel.shiji_bi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnerel.shiji_bi.AppTestBase;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.util.AppUtil;
import com.elnerel.shiji_bi.util.Sp;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity login;

    private String type(int field, String text) {
        ((TextView) login.findViewById(field)).setText(text);
        return text;
    }

    /** Clicks login and waits for the toast the attempt ends with. */
    private void clickLogin(String toast) throws Exception {
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> toast.equals(lastToast()));
    }

    private int loginRequests() {
        int n = 0;
        for (String r : server.requests()) if (r.contains("/general/token")) n++;
        return n;
    }

    @Test
    public void passwordLogin() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empty fields, checked in screen order; nothing is sent.
        clickLogin("Please enter tenant id");
        type(R.id.edit_id, "100001");
        clickLogin("Please enter account");
        type(R.id.edit_zh, "admin");
        clickLogin("Please enter password");
        assertEquals(0, loginRequests());
        // A wrong password shows the server's message and stays.
        type(R.id.edit_password, "wrong");
        clickLogin("The account or the password is wrong");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppUtil.isLogin());
        // The right password stores the token and user and opens home with type "4".
        type(R.id.edit_password, "Admin@123");
        login.findViewById(R.id.tv_login).performClick();
        Intent home = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("4", home.getStringExtra("type"));
        assertTrue(login.isFinishing());
        SingleUserBean.UserDto stored = Sp.getBean(Sp.LOGIN_JSON, SingleUserBean.UserDto.class);
        assertTrue(server.isSignedIn(stored.token));
        assertEquals("u1", stored.id);
        assertEquals("admin", stored.loginName);
        // Home sends the login log.
        open(HomeActivity.class, home);
        waitFor(() -> {
            for (JsonObject log : server.logs()) if ("4".equals(log.get("applicationType").getAsString())) return true;
            return false;
        });
    }

    /** Operation codes end the attempt with their message and sign nobody in. */
    @Test
    public void operationCodesDoNotSignIn() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(R.id.edit_id, "100001");
        String[][] cases = {
                {"newbie", "Newbie@123", "First login: please change your password on the web portal first"},
                {"olduser", "Old@12345", "Your account has expired"},
                {"resetme", "Reset@123", "Your password was reset by the administrator: please change it on the web portal first"},
                {"siduser", "Sid@12345", "The SID password is no longer valid"}};
        for (String[] c : cases) {
            type(R.id.edit_zh, c[0]);
            type(R.id.edit_password, c[1]);
            clickLogin(c[2]);
        }
        assertEquals(4, loginRequests());
        assertFalse(AppUtil.isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** The QR code shown encodes the server's code; an old or used code is replaced; a scan signs in. */
    @Test
    public void qrCodeLogin() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> shownCode() != null);
        String first = shownCode();
        assertTrue(server.qrCodes().contains(first));
        // The next poll finds the code old ("refresh"): a new one is fetched and shown.
        server.ageQrCode(first);
        waitFor(() -> !first.equals(shownCode()));
        String second = shownCode();
        assertTrue(server.qrCodes().contains(second));
        // Scanned, but the user info fails: nobody stays signed in, and polling goes on to a new code.
        server.failNext("GET /tv/sdp/admin/user/me");
        assertTrue(server.scan(second, "100001", "admin"));
        waitFor(() -> !second.equals(shownCode()));
        assertFalse(AppUtil.isLogin());
        String third = shownCode();
        // Scanned at the phone: the next poll stores the token and opens home with type "5".
        assertTrue(server.scan(third, "100001", "admin"));
        Intent home = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("5", home.getStringExtra("type"));
        assertTrue(AppUtil.isLogin());
        assertTrue(server.isSignedIn(Sp.getBean(Sp.LOGIN_JSON, SingleUserBean.UserDto.class).token));
    }

    /** The server's code in the QR image the login screen shows; null while it shows none. */
    private String shownCode() throws Exception {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) login.findViewById(R.id.iv_ewm)).getDrawable();
        if (drawable == null) return null;
        Bitmap bitmap = drawable.getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // A pure code: without this hint about one code in 200 is not found.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        return url.substring(url.indexOf("code=") + 5);
    }
}
