/*
 * Opens VipCourseActivity with a Vip.GetCourse answer that gives one list when type is 1 and
 * another list otherwise. It checks the list loaded first and the tab titles, then checks that
 * tapping the second tab loads the type-1 course into the same refresh view.
 */
package com.draveno.main.members.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.shop.ShopPages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * VIP courses by title tab: the first tab's list loads at the start, a tap on another tab loads
 * its list.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCourseActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void listsTheVipCoursesOfTheChosenTab() throws Exception {
        // The first entry answers only requests whose type is "1"; the second entry has no
        // condition and answers the other Vip.GetCourse requests.
        server.start("{\"Vip.GetCourse\":[{\"when\":{\"type\":\"1\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
                + "{\"id\":\"7\",\"sort\":1,\"title\":\"初一数学\",\"lesson\":\"2课时\",\"money\":\"99\",\"paytype\":1}]}},"
                + "{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"id\":\"9\",\"title\":\"数学全家桶\",\"money\":\"199\",\"paytype\":1}]}}]}");
        VipCourseActivity activity = Robolectric.buildActivity(VipCourseActivity.class).setup().get();
        // The list is looked up inside the container, where each tab's list is shown.
        RxRefreshView<?> list = activity.findViewById(R.id.container).findViewById(R.id.refreshView);
        // The first tab's list is the one answered by the entry without a condition.
        idleUntil(() -> texts(list).contains("数学全家桶"), 5000);
        RecyclerView tabs = activity.findViewById(R.id.recyclerView);
        assertEquals("[套餐, 课程, 直播课堂, 精选内容]", texts(tabs).toString());

        // Position 1 is the course tab, whose request uses type 1.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(() -> texts(list).contains("初一数学"), 5000);
        // Lesson count and price, with a ¥ prefix, appear in the loaded item.
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("2课时", "¥99")));
        // The tab's request asks for page 1 of type 1.
        assertTrue(server.requests().toString().contains("Vip.GetCourse {type=1, p=1}"));
        // After the load the recycler view itself is visible.
        assertEquals(View.VISIBLE, list.getRecyclerView().getVisibility());
    }
}
