/*
 * Runs the application's database helper from `DatabaseUtils` through one `AnimaSqlBean` table.
 * The test writes rows keyed by the first argument, reads them by user id and in sorted order with
 * an optional limit, then deletes by key and clears the table.
 */
package com.elnerel.shiji_bi.util.sql;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnerel.shiji_bi.AppTestBase;
import com.elnerel.shiji_bi.bean.AnimaSqlBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OpenHelperTest extends AppTestBase {

    /**
     * Reduces rows to their board ids, keeping the order of the query.
     */
    private static List<String> boards(List<AnimaSqlBean> rows) {
        List<String> ids = new ArrayList<>();
        for (AnimaSqlBean row : rows) ids.add(row.getBoardId());
        return ids;
    }

    /** The application's helper: rows keyed by "key", read by user id or all in order, deleted by key, cleared. */
    @Test
    public void savesQueriesAndDeletesRows() {
        IOpenHelper helper = DatabaseUtils.getHelper();
        helper.save(new AnimaSqlBean("u1b2", "u1", "b2"));
        helper.save(new AnimaSqlBean("u1b1", "u1", "b1"));
        helper.save(new AnimaSqlBean("u2b3", "u2", "b3"));
        helper.save(new AnimaSqlBean("u1b1", "u1", "b9")); // same key: replaces the row
        // Query-by-id order is not asserted, so the ids are sorted before comparing.
        List<String> mine = boards(helper.queryById(AnimaSqlBean.class, "u1"));
        Collections.sort(mine);
        assertEquals(asList("b2", "b9"), mine);
        // After the replacement the rows hold b2, b9 and b3, so descending board id gives b9, b3,
        // b2.
        assertEquals(asList("b9", "b3", "b2"), boards(helper.queryAll(AnimaSqlBean.class, "boardId DESC")));
        // Ascending order with a limit of 2 keeps the first two, b2 and b3.
        assertEquals(asList("b2", "b3"), boards(helper.queryAll(AnimaSqlBean.class, "boardId", 2)));

        // The row is matched by key: the `u1b1` row goes, and only b2 is left for u1.
        helper.delete(new AnimaSqlBean("u1b1", "u1", "b9"));
        assertEquals(asList("b2"), boards(helper.queryById(AnimaSqlBean.class, "u1")));
        helper.clear(AnimaSqlBean.class);
        assertTrue(helper.queryAll(AnimaSqlBean.class).isEmpty());
    }
}
