/*
 * Checks the ranking screen. Its outer pager holds a study-hours tab and a points tab, and each
 * tab has an inner pager of time-range pages. ranking builds one matched stub answer, and shown
 * and shownPage find the page on screen, because pager children are not kept in page order. One
 * test checks filled pages, the other an empty page, a failed page and the no-data screen's title.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.main.spread.view.activity.MyIntegral2ActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draveno.StubServerRule;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ranking: study-hour and points tabs, each with its yesterday / last month / all pages.
 */
@RunWith(RobolectricTestRunner.class)
public class TopListActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Builds one stub answer whose when clause matches the type and type_time request fields. The
     * user block is fixed at score 12; each name gets score 30 minus its index, so four names give
     * 30, 29, 28 and 27.
     */
    static String ranking(String type, String typeTime, String... names) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // Commas go only between entries, so the list stays valid JSON for any count,
            // including none.
            list.append(i > 0 ? "," : "").append("{\"user_nickname\":\"").append(names[i]).append("\",\"avatar\":\"\",\"score\":\"").append(30 - i).append("\"}");
        }
        return "{\"when\":{\"type\":\"" + type + "\",\"type_time\":\"" + typeTime + "\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{"
                + "\"user\":{\"score\":\"12\",\"partnum\":\"3\",\"allnum\":\"15\"},\"list\":[" + list + "]}]}}";
    }

    /** The child of the pager that is in view. */
    static View shown(ViewPager pager) {
        // A ViewPager places its children side by side and scrolls to the current one, so the
        // child whose left edge equals the scroll offset is the one shown. Returns null if none
        // lines up.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return null;
    }

    /** The page in view of the ranking tab (0 study hours, 1 points). */
    static View shownPage(TopListActivity activity, int tab) {
        ViewPager outer = activity.findViewById(R.id.viewPager);
        // Switching without smooth scrolling sets the scroll offset at once, so shown can find the
        // page straight away.
        outer.setCurrentItem(tab, false);
        // The page of the outer tab holds its own time-range pager, viewPager_top, whose shown
        // page is returned.
        return shown((ViewPager) shown(outer).findViewById(R.id.viewPager_top));
    }

    @Test
    public void eachTabListsItsRanking() throws Exception {
        // Answers in order: type 1 with type_time 1 gets four names, type 0 with type_time 1 gets
        // one name, and any other request gets an empty info list.
        server.start("{\"User.Paihang_user\":[" + ranking("1", "1", "小红", "小刚", "小明", "小李") + ","
                + ranking("0", "1", "小王") + ",{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}]}");
        TopListActivity activity = Robolectric.buildActivity(TopListActivity.class).setup().get();
        idleUntil(() -> server.count("User.Paihang_user") > 0, 5000);
        View hours = shownPage(activity, 0);
        RecyclerView rows = hours.findViewById(R.id.recyclerView);
        // Waits for the item count and for at least three laid-out rows, because row 2 is read
        // from the laid-out children.
        idleUntil(() -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() > 2, 5000);
        assertEquals("我的学时", ((TextView) hours.findViewById(R.id.tv_item_name)).getText().toString());
        assertEquals("12", ((TextView) hours.findViewById(R.id.tv_buttom_1)).getText().toString());
        // 小刚, second in the list, appears in the second-place slot above the list.
        assertEquals("小刚", ((TextView) hours.findViewById(R.id.tv_name_2)).getText().toString());
        assertEquals("3", text(rows, 2, R.id.tv_index));
        // Row 2 is 小明: rank 3 and score 30 - 2 = 28.
        assertEquals("28", text(rows, 2, R.id.tv_data));

        View points = shownPage(activity, 1);
        RecyclerView pointRows = points.findViewById(R.id.recyclerView);
        idleUntil(() -> pointRows.getChildCount() == 1, 5000);
        assertEquals("我的积分", ((TextView) points.findViewById(R.id.tv_item_name)).getText().toString());
        // Tab 1 is served by the type 0 answer; its single row is 小王 with score 30 and the points
        // suffix.
        assertEquals("30积分", text(pointRows, 0, R.id.tv_data));
        // Proves the points page asked for type 0, type_time 1 and page 1.
        assertTrue(server.requests().stream().anyMatch(line -> line.startsWith("User.Paihang_user ")
                && line.contains("type=0") && line.contains("type_time=1") && line.contains("p=1")));
    }

    @Test
    public void emptyAndFailedPagesShowTheRankingTipWithItsPicture() throws Exception {
        // The type 1 request gets an empty list, and every other request gets HTTP 500 with an
        // empty body.
        server.start("{\"User.Paihang_user\":[{\"when\":{\"type\":\"1\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"user\":{\"score\":\"0\"},\"list\":[]}]}},"
                + "{\"status\":500,\"body\":\"\"}]}");
        TopListActivity activity = Robolectric.buildActivity(TopListActivity.class).setup().get();
        View empty = shownPage(activity, 0);
        // The empty view may not exist until the answer arrives, so the wait lasts until the id
        // finds a TextView.
        idleUntil(() -> empty.findViewById(R.id.empty_no_data) instanceof TextView, 5000);
        TextView noData = empty.findViewById(R.id.empty_no_data);
        assertEquals("暂无排行榜~", noData.getText().toString());
        // Index 1 of the compound drawables is the top one, the picture above the tip.
        assertNotNull(noData.getCompoundDrawables()[1]);

        View failed = shownPage(activity, 1);
        idleUntil(() -> failed.findViewById(R.id.empty_load_failed) instanceof TextView, 5000);
        TextView error = failed.findViewById(R.id.empty_load_failed);
        // The failed page shows the same ranking tip text as the empty page, under its own view
        // id.
        assertEquals("暂无排行榜~", error.getText().toString());
        assertNotNull(error.getCompoundDrawables()[1]);

        // TopListNoDataActivity is only checked for its title.
        TopListNoDataActivity none = Robolectric.buildActivity(TopListNoDataActivity.class).setup().get();
        assertEquals("排行榜", ((TextView) none.findViewById(R.id.titleView)).getText().toString());
    }
}
