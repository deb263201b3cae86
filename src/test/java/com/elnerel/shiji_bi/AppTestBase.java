package com.elnerel.shiji_bi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elnerel.shiji_bi.activity.HomeActivity;
import com.elnerel.shiji_bi.activity.LoginActivity;
import com.elnerel.shiji_bi.standin.BiServer;
import com.elnerel.shiji_bi.url.Host;
import com.elnerel.shiji_bi.util.AppUtil;
import com.elnerel.shiji_bi.util.SpNever;
import com.elnerel.shiji_bi.util.StackManager;
import com.lzy.okgo.OkGo;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.EnumSet;
import java.util.concurrent.Callable;

/**
 * Runs each test on the real application against a fresh server stand-in, as the start does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public abstract class AppTestBase {

    protected BiServer server;

    @Before
    public void startServer() throws Exception {
        server = new BiServer().start();
        Host.host = server.url() + "/tv";
        Host.static_h5_url = server.url();
        Host.web_url = server.url() + Host.re_webHost;
        // Singletons outlive the application between tests.
        AppUtil.clearUserData();
        SpNever.clearAll();
    }

    @After
    public void stopServer() {
        // Robolectric does not destroy finished activities; destroying them, on the stack or
        // closed, stops the login screens' QR polls, which would otherwise reach the next test's server.
        for (Stage stage : EnumSet.range(Stage.PRE_ON_CREATE, Stage.RESTARTED)) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                StackManager.getStackManager().popActivity(activity);
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            }
        }
        server.stop();
    }

    /** Runs the main looper, 100 ms a turn, until the condition holds; fails after 15 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits until every HTTP call has been answered, then runs the answers posted to the main looper. */
    protected static void waitForAnswers() throws Exception {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitFor(() -> true);
    }

    /** Waits until the activity starts another one, and gives its intent. */
    protected static Intent nextStarted(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Forgets the screens started so far: all activities share one queue of started intents. */
    protected static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Builds the activity the intent names, as the system would. */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Text of the latest toast, whose view the toast stand-in builds itself. */
    protected static String lastToast() {
        if (ShadowToast.getLatestToast() == null) return null;
        View view = ShadowToast.getLatestToast().getView();
        return String.valueOf(((TextView) view).getText());
    }

    /** Signs in with a password through the login screen and opens the home screen it starts. */
    protected HomeActivity signIn(String tenant, String login, String password) throws Exception {
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) loginActivity.findViewById(R.id.edit_id)).setText(tenant);
        ((TextView) loginActivity.findViewById(R.id.edit_zh)).setText(login);
        ((TextView) loginActivity.findViewById(R.id.edit_password)).setText(password);
        loginActivity.findViewById(R.id.tv_login).performClick();
        Intent home = nextStarted(loginActivity);
        return open(HomeActivity.class, home);
    }
}
