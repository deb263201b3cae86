package com.elnerel.shiji_bi.activity;

import static com.elnerel.shiji_bi.activity.HomeActivityTest.item;
import static com.elnerel.shiji_bi.activity.HomeActivityTest.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;

import com.elnerel.shiji_bi.AppTestBase;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.bean.AnalyzeMainCategory;
import com.elnerel.shiji_bi.bean.AnimaSqlBean;
import com.elnerel.shiji_bi.bean.WebViewIntentBean;
import com.elnerel.shiji_bi.util.sql.DatabaseUtils;

import org.junit.Test;

import java.util.List;

public class ListActivityTest extends AppTestBase {

    private ListActivity list;
    private VerticalGridView c1, c2, c3, boards;

    private void openFromHome(String subCategory) throws Exception {
        HomeActivity home = signIn("100001", "admin", "Admin@123");
        list = open(ListActivity.class, HomeActivityTest.openCategory(home, subCategory));
        c1 = list.findViewById(R.id.vg_tab_list);
        c2 = list.findViewById(R.id.vg_tab_list2);
        c3 = list.findViewById(R.id.vg_tab_list3);
        boards = list.findViewById(R.id.vg_tab_list4);
    }

    private void waitForBoards(String... names) throws Exception {
        List<String> expected = asList(names);
        waitFor(() -> texts(boards, R.id.tv_board_name).equals(expected));
    }

    /** Columns of the board grid, from the width its first item takes. */
    private int columns() {
        View child = boards.getChildAt(0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return Math.round((float) boards.getWidth() / (child.getWidth() + lp.leftMargin + lp.rightMargin));
    }

    private static void assertHidden(View column) {
        assertEquals(View.INVISIBLE, column.getVisibility());
        assertEquals(0, column.getWidth());
    }

    @Test
    public void subCategoryListsColumnsAndMarkedBoards() throws Exception {
        // The animation of board b1221 is on for user u1.
        DatabaseUtils.getHelper().save(new AnimaSqlBean("u1b1221", "u1", "b1221"));
        openFromHome("Hotels");
        // Its children in column 2; the first has none, so its boards show in two columns.
        waitForBoards("North Occupancy");
        assertEquals(asList("Hotel North", "Hotel South"), texts(c2, R.id.tv_main_title));
        assertHidden(c3);
        assertEquals(2, columns());
        assertEquals(View.GONE, boards.getChildAt(0).findViewById(R.id.iv_icon).getVisibility());
        // Column 1, opened, has the chosen sub-category selected.
        list.findViewById(R.id.iv_open).performClick();
        waitFor(() -> c1.getChildCount() == 2);
        assertEquals(asList("Revenue", "Hotels"), texts(c1, R.id.tv_main_title));
        assertEquals(1, c1.getSelectedPosition());
        // Their children in column 3, and the boards of its first entry, marked when animated.
        c2.setSelectedPosition(1);
        waitForBoards("Room Nights");
        assertEquals(asList("Rooms", "Food and Beverage"), texts(c3, R.id.tv_main_title));
        View board = item(boards, R.id.tv_board_name, "Room Nights");
        assertEquals(View.VISIBLE, board.findViewById(R.id.iv_icon).getVisibility());
        // A board opens WebviewActivity with its board, folder and tenant.
        board.performClick();
        Intent web = nextStarted(list);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        WebViewIntentBean bean = (WebViewIntentBean) web.getSerializableExtra("to_web_view_intent");
        assertEquals(asList("b1221", "c1221", "100001"), asList(bean.boardId, bean.folderId, bean.tenantId));
        assertTrue(bean.isOpen);
        // A click on a sub-category in column 1 marks it as the chosen one, and only it.
        item(c1, R.id.tv_main_title, "Revenue").performClick();
        AnalyzeMainCategory.DataEntity all = (AnalyzeMainCategory.DataEntity) list.getIntent().getSerializableExtra("all");
        assertEquals(asList(true, false), asList(all.getChildren().get(0).isChecked(), all.getChildren().get(1).isChecked()));
    }

    @Test
    public void columnsAndBoardsFollowTheSelection() throws Exception {
        openFromHome("Revenue");
        // No sub-columns: both hidden without width, boards in three columns, left goes to the open button.
        waitForBoards("Daily Revenue", "Revenue Forecast", "Revenue by Month");
        assertHidden(c2);
        assertHidden(c3);
        assertEquals(3, columns());
        waitFor(() -> boards.getChildAt(0).getNextFocusLeftId() == R.id.iv_open);
        list.findViewById(R.id.iv_open).performClick();
        assertEquals(View.GONE, list.findViewById(R.id.iv_open).getVisibility());
        waitFor(() -> c1.getChildCount() == 2);

        // Column 1 moves: column 2 shows, boards of its first entry in two columns.
        c1.setSelectedPosition(1);
        waitForBoards("North Occupancy");
        assertEquals(2, columns());
        waitFor(() -> boards.getChildAt(0).getNextFocusLeftId() == R.id.vg_tab_list2);
        // Column 2 and 3 move: the boards follow the deepest selected entry.
        c2.setSelectedPosition(1);
        waitForBoards("Room Nights");
        c3.setSelectedPosition(1);
        waitForBoards("Covers and Checks");
        waitFor(() -> boards.getChildAt(0).getNextFocusLeftId() == R.id.vg_tab_list3);
        // Back to an entry of column 2 without children: column 3 empties and hides.
        c2.setSelectedPosition(0);
        waitForBoards("North Occupancy");
        assertHidden(c3);
        c2.setSelectedPosition(1);
        waitForBoards("Room Nights");

        // Away and back on column 1 starts column 2 at its top; no boards there hides the grid.
        c1.setSelectedPosition(0);
        waitForBoards("Daily Revenue", "Revenue Forecast", "Revenue by Month");
        assertHidden(c2);
        assertHidden(c3);
        server.data().getAsJsonArray("boards").remove(4);
        c1.setSelectedPosition(1);
        waitFor(() -> boards.getVisibility() == View.INVISIBLE);
        assertEquals(0, c2.getSelectedPosition());
        List<String> requests = server.requests();
        assertTrue(requests.get(requests.size() - 1).contains("classifyId=c121&"));
    }
}
