/*
 * Checks that a notice screen opened through NoticeActivity.forward shows the title given there
 * and the notices of its type. The notices are paged by the id of the last one shown. The stub
 * serves notices 57 and 56 for lastid 0, notice 40 for lastid 56, and an empty list otherwise. A
 * notice with a nonzero courseid gets a link suffix on its content.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.row;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.common.custom.refresh.WYRefreshView;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Notices of a type, paged by the last id shown; a course notice links to its course.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void listsTheNoticesByTheLastId() throws Exception {
        server.start("{\"Message.GetList\":[{\"when\":{\"lastid\":\"0\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
                + "{\"id\":\"57\",\"addtime\":\"05-07 09:00\",\"content\":\"课程已开课\",\"courseid\":\"7\"},"
                + "{\"id\":\"56\",\"addtime\":\"05-06 10:00\",\"content\":\"欢迎使用\",\"courseid\":\"0\"}]}},"
                + "{\"when\":{\"lastid\":\"56\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
                + "{\"id\":\"40\",\"addtime\":\"05-01 08:00\",\"content\":\"系统升级\",\"courseid\":\"0\"}]}},"
                + "{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}]}");
        // A plain host activity receives the intent built by forward, and that intent then builds
        // the notice screen, so the type and title travel as extras.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeActivity.forward(host, "1", "系统通知", R.drawable.icon_back, "暂无通知");
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("系统通知", text(activity.getWindow().getDecorView(), R.id.titleView));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000);
        // Notice 57 has courseid 7, so "   去查看>" is appended to its content; notice 56 with
        // courseid 0 shows its content unchanged.
        assertEquals("课程已开课   去查看>", text(row(list, 0), R.id.content));
        assertEquals("欢迎使用", text(row(list, 1), R.id.content));
        assertEquals("05-06 10:00", text(row(list, 1), R.id.time));

        ((WYRefreshView) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Advancing the main looper two seconds lets any delayed load-more work run before the
        // list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> list.getAdapter().getItemCount() == 3, 5000);
        assertEquals("系统升级", text(row(list, 2), R.id.content));
        // The page key is 56, the id of the last notice shown, and the request also carries the
        // type "1" passed to forward.
        assertTrue(server.requests().contains("Message.GetList {type=1, lastid=56}"));
    }
}
