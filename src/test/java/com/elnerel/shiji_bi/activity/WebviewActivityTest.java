/*
 * Drives the board screen end to end. Each test signs in, opens a board from the search or
 * category list, and builds `WebviewActivity` from the intent that the list started. It then plays
 * the page by hand: it calls the WebView client's `onPageFinished` and posts to the `sdp`
 * JavaScript interface. It reads what the activity sent the page from the last evaluated script.
 * Calls must follow the screen's order: page finished, then init, then the page's post, then the
 * loading dialog is hidden.
 */
package com.elnerel.shiji_bi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnerel.shiji_bi.AppTestBase;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.bean.AnimaSqlBean;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.url.Host;
import com.elnerel.shiji_bi.util.sql.DatabaseUtils;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class WebviewActivityTest extends AppTestBase {

    /** The item (a board or a category) whose title is the text, or null while it is not shown. */
    private static View item(View root, String text) {
        // Depth-first search through the view tree. A matching `TextView` yields its parent, so
        // that a click reaches the whole item and `R.id.iv_icon` can be found beside the title.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return (View) root.getParent();
        // Leaves that are not the title end the branch with null, and the loop tries the next
        // child.
        if (!(root instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = item(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Whether the listed board carries the animation mark. */
    private static boolean marked(Activity activity, int grid, String board) {
        // The board must be listed in that grid; otherwise `item` gives null and this line throws
        // a `NullPointerException`.
        return item(activity.findViewById(grid), board).findViewById(R.id.iv_icon).getVisibility() == View.VISIBLE;
    }

    /** The message of the page's last initData call. */
    private static JSONObject lastMessage(WebView webView) throws Exception {
        // The script has the form `javascript:initData(<quoted JSON>)`, so the message is a JSON
        // document wrapped in a string literal.
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // Dropping the 20-character prefix and the closing parenthesis leaves only the literal.
        // For `javascript:initData("{\"type\":\"init\"}")` that is `"{\"type\":\"init\"}"`.
        String quoted = js.substring("javascript:initData(".length(), js.length() - 1);
        // `JSONTokener.nextValue` unquotes the literal to `{"type":"init"}`, which is then parsed
        // as the message object.
        return new JSONObject((String) new JSONTokener(quoted).nextValue());
    }

    private SearchActivity openSearch(HomeActivity home) throws Exception {
        home.findViewById(R.id.tv_search).performClick();
        SearchActivity search = open(SearchActivity.class, nextStarted(home));
        // The list is ready once its items are bound; waiting on the title keeps later lookups
        // from finding nothing.
        waitFor(() -> item(search.findViewById(R.id.rv_search_list), "Revenue by Month") != null);
        return search;
    }

    /** Plays the page: it has loaded and posts that it is ready. */
    private static void playPage(WebView webView) {
        // Finishing the load is what makes the activity send its init message to the page.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, Host.web_url);
        ((WebviewActivity) shadowOf(webView).getJavascriptInterface("sdp")).postMessage("{}");
        // Runs the tasks queued on the main thread, so the dialog and visibility changes are in
        // place before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void key(Activity activity, int code) {
        // Both halves of a press are sent, so the screen sees a whole key press whichever action
        // it reacts to.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    @Test
    public void showsBoardsAndSendsInitAndBack() throws Exception {
        SearchActivity search = openSearch(signIn("100001", "admin", "Admin@123"));
        item(search.findViewById(R.id.rv_search_list), "Revenue Forecast").performClick();
        // The controller is kept so that `newIntent` can later deliver more boards to this same
        // instance; `setup` takes it to resumed.
        ActivityController<WebviewActivity> controller = Robolectric.buildActivity(WebviewActivity.class, nextStarted(search)).setup();
        WebviewActivity web = controller.get();
        WebView webView = web.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(webView);
        // The dialog shown during setup is the loading dialog, and it stays in front until the
        // page posts.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(Host.web_url, page.getLastLoadedUrl());
        assertTrue(loading.isShowing());
        // The page stays invisible while the loading dialog is up.
        assertEquals(View.INVISIBLE, webView.getVisibility());

        page.getWebViewClient().onPageFinished(webView, Host.web_url);
        JSONObject init = lastMessage(webView);
        assertEquals("init", init.getString("type"));
        assertEquals("b103", init.getString("boardId"));
        assertEquals("c11", init.getString("folderId"));
        // The tenant sent is the signed-in one, not the board's own value.
        assertEquals("100001", init.getString("tenantId")); // the board says "0"
        assertEquals(SingleUserBean.getInstance().getUserDto().token, init.getString("token"));
        assertEquals("en", init.getString("langCode"));
        // No animation row is stored for this board, so the page is told not to animate.
        assertFalse(init.getBoolean("isPlayAnimation"));
        ((WebviewActivity) page.getJavascriptInterface("sdp")).postMessage("{\"type\":\"ready\"}");
        waitFor(() -> !loading.isShowing());

        // A further board comes to the running screen; the page is sent it straight away.
        item(search.findViewById(R.id.rv_search_list), "Revenue by Month").performClick();
        // The page has already loaded, so the new board goes to it at once without waiting for
        // `onPageFinished`, and loading shows again until the next post.
        controller.newIntent(nextStarted(search));
        assertTrue(loading.isShowing());
        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertEquals("b101", lastMessage(webView).getString("boardId"));
        ((WebviewActivity) page.getJavascriptInterface("sdp")).postMessage("{}");
        // An empty message hides the dialog as well, so any post from the page counts as ready
        // here.
        waitFor(() -> !loading.isShowing() && webView.getVisibility() == View.VISIBLE);

        // Back (here while a board loads; the loading dialog has the keys) tells the page and closes.
        item(search.findViewById(R.id.rv_search_list), "Daily Revenue").performClick();
        controller.newIntent(nextStarted(search));
        // The key is given to the dialog, which holds the keys while it shows; back must still
        // reach the page and close the screen.
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("back", lastMessage(webView).getString("type"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void animationSettingMarksBoard() throws Exception {
        HomeActivity home = signIn("100001", "admin", "Admin@123");
        View pages = home.findViewById(R.id.vp_content);
        waitFor(() -> item(pages, "Revenue") != null);
        item(pages, "Revenue").performClick();
        // Both lists are kept open, the category list and the search list, so the mark can be
        // checked in each without reopening.
        ListActivity list = open(ListActivity.class, nextStarted(home));
        waitFor(() -> item(list.findViewById(R.id.vg_tab_list4), "Revenue by Month") != null);
        SearchActivity search = openSearch(home);
        item(list.findViewById(R.id.vg_tab_list4), "Revenue by Month").performClick();
        WebviewActivity web = open(WebviewActivity.class, nextStarted(list));
        WebView webView = web.findViewById(R.id.webview);
        // The board is loaded and ready before the menu key, so the key goes to the activity and
        // not to the loading dialog.
        playPage(webView);

        key(web, KeyEvent.KEYCODE_MENU);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog reflects the stored state. With no row for this board, the off icon shows.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_icon2).getVisibility()); // now off
        dialog.findViewById(R.id.ll_ok).performClick();
        assertFalse(dialog.isShowing());
        JSONObject message = lastMessage(webView);
        assertEquals("animation", message.getString("type"));
        assertTrue(message.getBoolean("isPlayAnimation"));
        // Turning animation on saves a row for the board, which is found by querying `"u1"`.
        assertEquals("b101", DatabaseUtils.getHelper().queryById(AnimaSqlBean.class, "u1").get(0).getBoardId());
        // Both already-open lists update their marks; `waitFor` allows the update to land later.
        waitFor(() -> marked(list, R.id.vg_tab_list4, "Revenue by Month") && marked(search, R.id.rv_search_list, "Revenue by Month"));
        assertFalse(marked(search, R.id.rv_search_list, "Daily Revenue"));

        // `KEYCODE_A` brings the same dialog back, so `dialog` still points at it, now showing the
        // on state.
        key(web, KeyEvent.KEYCODE_A);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_icon1).getVisibility()); // now on
        dialog.findViewById(R.id.ll_cancel).performClick();
        assertFalse(lastMessage(webView).getBoolean("isPlayAnimation"));
        // Cancel turns animation off: the page is told false and the user's row is deleted.
        assertTrue(DatabaseUtils.getHelper().queryById(AnimaSqlBean.class, "u1").isEmpty());
        waitFor(() -> !marked(list, R.id.vg_tab_list4, "Revenue by Month") && !marked(search, R.id.rv_search_list, "Revenue by Month"));
    }
}
