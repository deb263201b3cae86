/*
 * Checks that each of the two links on the login screen opens PrivacyProtocolsActivity on its page
 * of the test server, with the right query and title. openPage clicks a link, opens the started
 * activity and reads the URL the WebView last loaded from its Robolectric shadow. It then calls
 * onPageFinished itself to show that the loading dialog closes and the page appears.
 */
package com.elnerel.shiji_bi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.elnerel.shiji_bi.AppTestBase;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.util.SpNever;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PrivacyProtocolsActivityTest extends AppTestBase {

    /** Job 5: the two links on the login screen open the policy ("1") and the agreement ("2"). */
    @Test
    public void loginLinksOpenPolicyAndAgreement() throws Exception {
        SpNever.clearAll(); // the login language is English
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_title1 belongs to the policy and tv_title2 to the agreement; each call expects one
        // shown and the other gone.
        openPage(login, R.id.tv_info, "/static/h5/#/policy", R.id.tv_title1, R.id.tv_title2);
        openPage(login, R.id.tv_info2, "/static/h5/#/protocol", R.id.tv_title2, R.id.tv_title1);
    }

    private void openPage(LoginActivity login, int link, String page, int title, int otherTitle) throws Exception {
        login.findViewById(link).performClick();
        PrivacyProtocolsActivity privacy = open(PrivacyProtocolsActivity.class, nextStarted(login));
        WebView web = privacy.findViewById(R.id.web_pri);
        String url = shadowOf(web).getLastLoadedUrl();
        // The url message puts the whole loaded URL into any failure report.
        assertTrue(url, url.startsWith(server.url() + page + "?"));
        // time must be 13 digits, the length of a millisecond timestamp.
        assertTrue(url, url.contains("from=shiji_tv") && url.contains("lang=en") && url.matches(".*time=\\d{13}.*"));
        assertEquals(View.VISIBLE, privacy.findViewById(title).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(otherTitle).getVisibility());
        // Loading until the page has finished, then the page shows.
        assertTrue(privacy.loadingDialog.isShowing());
        assertEquals(View.INVISIBLE, web.getVisibility());
        // Robolectric loads no page, so the test calls the client's callback itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(web).getWebViewClient().onPageFinished(web, url); // again, as after a redirect
        waitFor(() -> web.getVisibility() == View.VISIBLE);
        assertFalse(privacy.loadingDialog.isShowing());
    }
}
