/*
 * Tests the points screen: three summary tabs over a records list that follows the chosen tab, the
 * day detail screen that a learning record opens, and signing in. The list and text helpers are
 * public and static so the account tests can reuse them. text reads a TextView inside a laid-out
 * child of a RecyclerView, so the row index counts only children bound on screen, not adapter
 * positions.
 */
package com.draveno.main.spread.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.main.R;
import com.draveno.main.view.activity.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Points: the summary tabs, the records of the chosen tab, and a day's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MyIntegral2ActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The script holds a summary with 120 points and 36.5 hours, one points record, one learning
     * record, and a day detail whose reply is matched on its date.
     */
    static final String DATA = "{\"App.Jifen.GetJifen\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"jifen\":\"120\",\"learntime\":\"36.5\",\"is_qiandao\":0}]}}],"
            + "\"App.Jifen.JifenList\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"list\":[{\"type\":0,\"date\":\"2024-05-02\",\"result\":\"+15\"}]}]}}],"
            + "\"App.Learn.GetList\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"type\":0,\"date\":\"2024-05-01\",\"length_t\":\"1.5小时\"}]}}],"
            + "\"learn.getListbyday\":[{\"when\":{\"date\":\"2024-05-01\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"content\":\"安全用电\",\"start_time\":\"19:00\",\"length_t\":\"1.5小时\",\"partname\":\"电工基础\"}]}}]}";

    public static RecyclerView list(android.app.Activity activity) {
        // The records list sits inside the refresh view, so the lookup goes through that view
        // first.
        return activity.findViewById(R.id.refreshView).findViewById(R.id.recyclerView);
    }

    public static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSummaryTheChosenTabsRecordsAndADaysDetail() throws Exception {
        server.start(DATA);
        LoginActivityTest.logIn();
        MyIntegral2Activity activity = Robolectric.buildActivity(MyIntegral2Activity.class).setup().get();
        RecyclerView tabs = activity.findViewById(R.id.reclyView_integral);
        // The first tab's records load at start, so the list holds the single points record next
        // to the three tabs.
        idleUntil(() -> tabs.getChildCount() == 3 && list(activity).getChildCount() == 1, 5000);
        // Tab 0 shows the points total and tab 1 the learning time.
        assertEquals("120", text(tabs, 0, R.id.tv_value));
        assertEquals("36.5", text(tabs, 1, R.id.tv_value));
        assertEquals("+15", text(list(activity), 0, R.id.tv_result));

        // Choosing tab 1 fetches the learning list; the wait also checks row 0's name so the old
        // points row cannot satisfy it.
        tabs.getChildAt(1).performClick();
        idleUntil(() -> server.count("App.Learn.GetList") == 1 && list(activity).getChildCount() == 1
                && text(list(activity), 0, R.id.tv_name).equals("2024-05-01"), 5000);
        // The title switches to the learning-hours heading.
        assertEquals("学时明细", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The row result puts a cumulative label in front of length_t.
        assertEquals("累计学时 1.5小时", text(list(activity), 0, R.id.tv_result));

        list(activity).getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail intent carries type 1 for learning records.
        assertEquals(1, detail.getIntExtra("type", 0));
        IntegralDetailActivity day = Robolectric.buildActivity(IntegralDetailActivity.class, detail).setup().get();
        // The detail screen's list is looked up through the same refresh view layout.
        idleUntil(() -> list(day).getChildCount() == 1, 5000);
        assertEquals("安全用电", text(list(day), 0, R.id.tv_name));
        // The day detail puts a studied label in front of the length.
        assertEquals("已学习1.5小时", text(list(day), 0, R.id.tv_result));
        // partname fills its own field.
        assertEquals("电工基础", text(list(day), 0, R.id.tv_part_name));
    }

    @Test
    public void signingInShowsTheAnswerAndRefreshesTheButton() throws Exception {
        // The first GetJifen reply is used once and reports is_qiandao 0 with 120 points; later
        // calls get 125 and is_qiandao 1.
        server.start("{\"App.Jifen.GetJifen\":[{\"times\":1,\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"jifen\":\"120\",\"is_qiandao\":0}]}},"
                + "{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"jifen\":\"125\",\"is_qiandao\":1}]}}],"
                + "\"App.Jifen.Qiandao\":[{\"data\":{\"code\":0,\"msg\":\"签到成功，积分+5\",\"info\":[]}}]}");
        LoginActivityTest.logIn();
        MyIntegral2Activity activity = Robolectric.buildActivity(MyIntegral2Activity.class).setup().get();
        Button sign = activity.findViewById(R.id.button_sign);
        RecyclerView tabs = activity.findViewById(R.id.reclyView_integral);
        idleUntil(() -> tabs.getChildCount() == 3, 5000);
        // The button is enabled while is_qiandao is 0.
        assertTrue(sign.isEnabled());
        sign.performClick();
        // After the sign-in request the button is disabled.
        idleUntil(() -> !sign.isEnabled(), 5000);
        // The disabled button reads as already signed in.
        assertEquals("已签到", sign.getText().toString());
        // The toast shows the msg from the sign-in reply.
        assertEquals("签到成功，积分+5", ShadowToast.getTextOfLatestToast());
        // The summary is fetched again, and the second GetJifen reply brings it to 125.
        idleUntil(() -> "125".equals(text(tabs, 0, R.id.tv_value)), 5000);
    }
}
