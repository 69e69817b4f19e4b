/*
 * Checks HomeMessageViewProxy on a bare FragmentActivity, first logged out and then logged in. The
 * proxy is attached through ViewProxyMannger and marked visible. After logging in, a post on the
 * push_id event makes it load the message heads. content settles pending work before reading a
 * row, so each read sees the latest bind.
 */
package com.draveno.main.view.proxy.home;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.common.proxy.ViewProxyMannger;
import com.draveno.homework.exam.view.activity.ExamPages;
import com.draveno.main.R;
import com.draveno.main.view.activity.LoginActivityTest;
import com.draveno.main.view.activity.NoticeActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The messages tab: logged out it asks to log in and asks nothing of the server; once logged in
 * the rows show the latest message of each kind (or the empty text) and open their notices.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMessageViewProxyTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void loginPromptThenMessageHeadsOpenTheirNotices() throws Exception {
        // Message.GetNew answers with a system head, an empty course list and a teacher head.
        server.start(ExamPages.data(ExamPages.ok("Message.GetNew",
                "{\"sys\":[{\"content\":\"周六系统维护\"}],\"course\":[],\"teacher\":[{\"content\":\"王老师开新课了\"}]}")));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeMessageViewProxy proxy = new HomeMessageViewProxy();
        new ViewProxyMannger(activity).addViewProxy(activity.findViewById(android.R.id.content), proxy, proxy.getDefaultTag());
        // Marks the proxy as visible, as a shown tab would be.
        proxy.setUserVisibleHint(true);
        ExamPages.settle();
        assertEquals("立即登录，查看消息", ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString());
        // Logged out, the proxy shows the login tip and sends no request at all.
        assertEquals(0, server.requests().size());

        LoginActivityTest.logIn();
        LiveEventBus.get("push_id").post(true);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> "周六系统维护".equals(content(list, 0)), 5000);
        // After login the tip view is gone from the tree, so findViewById returns null.
        assertEquals(null, activity.findViewById(R.id.tv_tip));
        // The empty course list makes row 1 show the empty text; row 3 shows a fixed text that is
        // not in the server answer.
        assertEquals("暂无相关动态", content(list, 1));
        assertEquals("王老师开新课了", content(list, 2));
        assertEquals("查收你的一周小结", content(list, 3));

        // Row 1 opens NoticeActivity with type "1", its title and its empty text under "tint".
        list.getChildAt(1).performClick();
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("1", notice.getStringExtra("type"));
        assertEquals("课程动态", notice.getStringExtra("title"));
        assertEquals("暂无相关动态", notice.getStringExtra("tint"));
    }

    /**
     * Settles before each read, because rows may be rebound after the answer arrives.
     */
    private static String content(RecyclerView list, int row) {
        ExamPages.settle();
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_content)).getText().toString();
    }
}
