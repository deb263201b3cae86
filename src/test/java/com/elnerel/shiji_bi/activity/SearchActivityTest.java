/*
 * Drives SearchActivity's on-screen keyboard from home as admin and checks the results against the
 * test server's boards. press clicks one letter key, or the delete or clear button, checks the
 * input text, then waits until the result list is visible and shows exactly the expected board
 * names in order. The test types, edits and clears a query, tries a letter with no match, and
 * opens a result.
 */
package com.elnerel.shiji_bi.activity;

import static com.elnerel.shiji_bi.activity.HomeActivityTest.item;
import static com.elnerel.shiji_bi.activity.HomeActivityTest.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnerel.shiji_bi.AppTestBase;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.bean.WebViewIntentBean;

import org.junit.Test;

import java.util.List;

public class SearchActivityTest extends AppTestBase {

    /**
     * Set by the test before press, which reads its views.
     */
    private SearchActivity search;

    private void press(String key, String query, String... boards) throws Exception {
        RecyclerView keys = search.findViewById(R.id.rv_map), results = search.findViewById(R.id.rv_search_list);
        // Single characters are letters on the key grid; longer names stand for the two buttons.
        if (key.length() == 1) {
            item(keys, R.id.tv_main_title, key).performClick();
        } else {
            // Any name other than "delete" clicks clear.
            search.findViewById(key.equals("delete") ? R.id.tv_search_delete : R.id.tv_search_clear).performClick();
        }
        assertEquals(query, ((TextView) search.findViewById(R.id.tv_search_input)).getText().toString());
        List<String> expected = asList(boards);
        // An empty query lists every board the user sees.
        waitFor(() -> results.getVisibility() == View.VISIBLE && (query.isEmpty() ? results.getAdapter().getItemCount() == 7
                : texts(results, R.id.tv_board_name).equals(expected)));
    }

    @Test
    public void keysSearchBoardsAndOpenOne() throws Exception {
        HomeActivity home = signIn("100001", "admin", "Admin@123");
        // Takes the activity home started on its own, so the next started one is the search
        // screen.
        nextStarted(home);
        home.findViewById(R.id.tv_search).performClick();
        search = open(SearchActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView results = search.findViewById(R.id.rv_search_list);
        // 7 is every board admin sees, the count press also expects for an empty query.
        waitFor(() -> results.getAdapter().getItemCount() == 7);

        press("B", "B", "Budget vs Actual", "Covers and Checks", "Revenue by Month");
        // "BU" keeps only Budget vs Actual of the three "B" results.
        press("U", "BU", "Budget vs Actual");
        press("delete", "B", "Budget vs Actual", "Covers and Checks", "Revenue by Month");
        press("clear", "");

        // No match: the "no data" toast, and the list hides.
        item(search.findViewById(R.id.rv_map), R.id.tv_main_title, "X").performClick();
        // getString gives the no_data text in the current locale, so the toast is compared as
        // shown.
        waitFor(() -> search.getString(R.string.no_data).equals(lastToast()));
        assertEquals(View.INVISIBLE, results.getVisibility());

        // A result opens its board.
        press("clear", "");
        press("B", "B", "Budget vs Actual", "Covers and Checks", "Revenue by Month");
        item(results, R.id.tv_board_name, "Budget vs Actual").performClick();
        Intent web = nextStarted(search);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        WebViewIntentBean bean = (WebViewIntentBean) web.getSerializableExtra("to_web_view_intent");
        // b211 and c21 are the board and its folder; 100001 is the tenant signed in with.
        assertEquals(asList("b211", "c21", "100001"), asList(bean.boardId, bean.folderId, bean.tenantId));
    }
}
