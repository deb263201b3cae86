package com.elnerel.shiji_bi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elnerel.shiji_bi.AppTestBase;
import com.elnerel.shiji_bi.common.Constants;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.util.LanguageUtil;
import com.elnerel.shiji_bi.util.Sp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

public class SplashActivityTest extends AppTestBase {

    /** Logged out: the login screen opens after MIN_TIME, in the stored login language. */
    @Test
    public void loggedOutOpensLoginInStoredLanguage() throws Exception {
        LanguageUtil.saveLoginLanguage(Constants.LANGUAGE_ZH);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.MIN_TIME - 100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Locale.CHINA, splash.getResources().getConfiguration().getLocales().get(0));
        assertEquals(Constants.Language.zh.name(), SingleUserBean.getInstance().languageNoLogin);
    }

    /** Signs in, as a user did before this start, and forgets what home started. */
    private void signedIn() throws Exception {
        signIn("100001", "admin", "Admin@123");
        forgetStarted();
    }

    /** A stored user: the splash fetches the user info, stores it and opens home. */
    @Test
    public void storedUserOpensHomeWithFetchedInfo() throws Exception {
        signedIn();
        SingleUserBean.getInstance().setUserDto(null); // a new start reads the user from Sp
        server.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("firstName", "Adele");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Adele", SingleUserBean.getInstance().getUserDto().firstName);
        assertEquals("Adele", Sp.getBean(Sp.LOGIN_JSON, SingleUserBean.UserDto.class).firstName);
    }

    /** A stored user while the server reports an update: the app closes and opens nothing. */
    @Test
    public void serverUpdateClosesApp() throws Exception {
        signedIn();
        server.setServerStatus(true, "Upgrading", "2024-06-01 02:00");
        int before = server.requests().size();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // past MIN_TIME and SERVER_WAIT_TIME
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(server.requests().subList(before, server.requests().size()).toString().contains("/user/me"));
    }

    /**
     * Nothing the splash posted outlives it: logged out and closed with Back before MIN_TIME, it
     * opens no login; with a user-info answer later than MIN_TIME, or than SERVER_WAIT_TIME, home
     * opens once.
     */
    @Test
    public void splashOpensNothingAfterItIsGoneAndHomeOnce() throws Exception {
        ActivityController<SplashActivity> closed = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        closed.get().onBackPressed();
        closed.pause().stop().destroy(); // as the system does with a finished activity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.MIN_TIME));
        assertNull(shadowOf(closed.get()).getNextStartedActivity());

        signedIn();
        server.delay("GET /tv/sdp/admin/user/me", 500);
        int signedInRequests = server.requests().size(); // sign-in has asked for the user info too
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> server.requests().subList(signedInRequests, server.requests().size()).contains("GET /tv/sdp/admin/user/me"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.MIN_TIME + 100)); // before the answer
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SERVER_WAIT_TIME));
        assertNull(shadowOf(splash).getNextStartedActivity());

        server.delay("GET /tv/sdp/admin/user/me", 1500);
        int seen = server.requests().size();
        SplashActivity waited = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> server.requests().subList(seen, server.requests().size()).contains("GET /tv/sdp/admin/user/me"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SERVER_WAIT_TIME)); // the timeout
        assertEquals(HomeActivity.class.getName(), nextStarted(waited).getComponent().getClassName());
        waitForAnswers();
        assertNull(shadowOf(waited).getNextStartedActivity());
    }
}
