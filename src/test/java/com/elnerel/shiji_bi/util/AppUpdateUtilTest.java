package com.elnerel.shiji_bi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elnerel.shiji_bi.AppTestBase;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

public class AppUpdateUtilTest extends AppTestBase {

    /**
     * Job 6: the check on opening and on each return from the background offers a newer version
     * once it is released; cancel ignores it; a forced one has no cancel.
     */
    @Test
    public void newerVersionOfferedOnReturnFromBackground() throws Exception {
        SpNever.clearAll(); // no version ignored yet
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        checked(2); // the screen's own check and the first start's; 1.0.2 is the app's version
        assertNull(updateDialog());

        server.setNewestVersion("通用TV", "1.0.3", false);
        toBackgroundAndBack(login);
        checked(3);
        Dialog dialog = updateDialog();
        assertTrue(title(dialog), title(dialog).contains("1.0.3"));
        dialog.findViewById(R.id.tv_update_cancel).performClick();
        assertEquals("1.0.3", SpNever.getValue(SpNever.IGNORE_VERSION_UPDATE, String.class));

        toBackgroundAndBack(login);
        checked(4);
        assertNull(updateDialog());

        server.setNewestVersion("通用TV", "1.0.4", true);
        toBackgroundAndBack(login);
        checked(5);
        dialog = updateDialog();
        assertTrue(title(dialog), title(dialog).contains("1.0.4"));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_update_cancel).getVisibility());
    }

    /** compareVersion: true only for a higher version with as many parts as the app's 1.0.2. */
    @Test
    public void compareVersionWithApp() throws Exception {
        Method compare = AppUpdateUtil.class.getDeclaredMethod("compareVersion", String.class);
        compare.setAccessible(true);
        String[] newer = {"1.0.3", "v1.0.10", "V1.1.0", "2.0.0"};
        String[] notNewer = {"1.0.2", "v1.0.2", "1.0.1", "0.9.9", "1.0.2.1", "2.0", "1.0.x"};
        for (String v : newer) assertEquals(v, true, compare.invoke(null, v));
        for (String v : notNewer) assertEquals(v, false, compare.invoke(null, v));
    }

    private static void toBackgroundAndBack(ActivityController<LoginActivity> controller) {
        controller.pause().stop();
        controller.restart().resume();
    }

    /** Waits until the server had that many version checks and every call has been answered. */
    private void checked(int count) throws Exception {
        waitFor(() -> server.requests().stream().filter(r -> r.contains("/appVersionManage/")).count() >= count);
        waitForAnswers();
    }

    /** The update dialog showing now, or null. */
    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_update_title) != null ? dialog : null;
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString();
    }
}
