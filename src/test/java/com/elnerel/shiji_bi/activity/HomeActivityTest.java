package com.elnerel.shiji_bi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elnerel.shiji_bi.AppTestBase;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.single.SingleAuthorizedTreeBean;
import com.elnerel.shiji_bi.util.SpNever;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeActivityTest extends AppTestBase {

    /** Texts of the view with that id in each shown item of the grid, in order. */
    static List<String> texts(ViewGroup grid, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(((TextView) grid.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The shown item of the grid whose view with that id reads text. */
    static View item(ViewGroup grid, int id, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid, id).get(i).equals(text)) return grid.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(grid, id));
    }

    /** Clicks the sub-category of that name on a page of home, and gives the intent it starts. */
    static Intent openCategory(HomeActivity home, String name) throws Exception {
        assertEquals(WebviewActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        ViewPager pager = home.findViewById(R.id.vp_content);
        waitFor(() -> pager.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            ViewGroup page = pager.getChildAt(i).findViewById(R.id.rv_list);
            if (texts(page, R.id.tv_main_title).contains(name)) item(page, R.id.tv_main_title, name).performClick();
        }
        return nextStarted(home);
    }

    @Test
    public void homeShowsCategoriesNoticeAndOpensScreens() throws Exception {
        HomeActivity home = signIn("100001", "admin", "Admin@123");
        // Home starts WebviewActivity, which without a board moves its own task back.
        Intent webIntent = nextStarted(home);
        WebviewActivity web = open(WebviewActivity.class, webIntent);
        assertTrue(shadowOf(web).isTaskMovedToBack());
        assertFalse(web.isFinishing() || home.isFinishing());

        // One tab per top category, a page of sub-categories (icon and name) for each.
        ViewGroup tabs = home.findViewById(R.id.hg_tab_list);
        ViewPager pager = home.findViewById(R.id.vp_content);
        waitFor(() -> pager.getChildCount() == 2);
        assertEquals(Arrays.asList("Sales", "Finance"), texts(tabs, R.id.tv_main_title));
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ViewGroup page = pager.getChildAt(i).findViewById(R.id.rv_list);
            pages.add(texts(page, R.id.tv_main_title));
            assertNotNull(((ImageView) page.getChildAt(0).findViewById(R.id.iv_icon)).getDrawable());
        }
        assertTrue(pages.contains(Arrays.asList("Revenue", "Hotels")) && pages.contains(Arrays.asList("Budget")));

        // The newest notice shows in the banner and hides after 10 s.
        ShadowWindowManagerImpl windows = Shadow.extract(home.getWindowManager());
        View[] banner = new View[1];
        waitFor(() -> {
            for (View v : windows.getViews()) {
                TextView content = v.findViewById(R.id.pop_sys_tv_content);
                if (content != null) banner[0] = v;
            }
            return banner[0] != null;
        });
        assertEquals("The server will be serviced on Sunday 02:00-03:00.",
                ((TextView) banner[0].findViewById(R.id.pop_sys_tv_content)).getText().toString());
        long shown = System.currentTimeMillis();
        waitFor(() -> banner[0].getParent() == null);
        assertTrue(System.currentTimeMillis() - shown > 8000);

        // The authorized menu tree is stored; home was opened with a "type", so the login log went.
        SingleAuthorizedTreeBean tree = SpNever.getBean(SpNever.AUTHORIZED_TREE, SingleAuthorizedTreeBean.class);
        assertEquals("DPTVCD01CDL", tree.data.get(0).children.get(0).i18nKey);
        JsonObject log = server.logs().get(0);
        assertEquals("1", log.get("logType").getAsString());
        assertEquals("4", log.get("applicationType").getAsString());

        // The search, language and avatar buttons open their screens.
        home.findViewById(R.id.tv_search).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        home.findViewById(R.id.tv_language).performClick();
        Intent language = shadowOf(home).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertEquals("home", language.getStringExtra("type"));
        home.findViewById(R.id.tv_head).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Back asks to log out; OK closes every screen.
        Activity searchScreen = open(SearchActivity.class, search);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertEquals(home.getString(R.string.confirm_login_out), ((TextView) tips.findViewById(R.id.tv_dialog_info)).getText().toString());
        assertFalse(home.isFinishing());
        tips.findViewById(R.id.tv_ok).performClick();
        assertTrue(home.isFinishing() && searchScreen.isFinishing());
    }
}
