/*
 * Checks the practice history list against replies keyed by the lastid parameter. The test covers
 * the first page, a load-more that asks with the id of the last row shown, and where a tap on each
 * kind of row leads. A row with status 0 reads as unfinished and opens the question screen with
 * type 1. A row with status 1 shows its totals and opens the report.
 */
package com.draveno.main.practice.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.settle;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.common.custom.refresh.WYRefreshView;
import com.draveno.homework.exam.view.activity.PracticeQuestionActivity;
import com.draveno.homework.exam.view.activity.PracticeReportActivity;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Practice history pages by the last id shown; an unfinished practice reopens its questions, a
 * finished one its report.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeHistoryActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void pagesByTheLastIdAndOpensEachKind() throws Exception {
        // The reply to lastid 0 holds rows 503 and 501, the reply to lastid 501 holds row 480, and
        // the entry without a when clause answers any other lastid with an empty list.
        server.start("{\"Brush.GetList\":["
                + "{\"when\":{\"lastid\":\"0\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
                + "{\"id\":\"503\",\"classname\":\"乘除法\",\"status\":\"0\",\"starttime\":\"05-07 09:00\",\"nums\":\"4\",\"correct_nums\":\"0\"},"
                + "{\"id\":\"501\",\"classname\":\"加减法\",\"status\":\"1\",\"starttime\":\"05-06 10:18\",\"nums\":\"4\",\"correct_nums\":\"2\"}]}},"
                + "{\"when\":{\"lastid\":\"501\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
                + "{\"id\":\"480\",\"classname\":\"加减法\",\"status\":\"1\",\"starttime\":\"05-01 20:00\",\"nums\":\"4\",\"correct_nums\":\"4\"}]}},"
                + "{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}]}");
        // No extras are passed, and the first request goes out during setup.
        PracticeHistoryActivity activity = Robolectric.buildActivity(PracticeHistoryActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("练习历史", text(root, R.id.titleView));
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // The wait ends once both first-page rows are in the adapter.
        idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000);
        settle();
        // Row 503 has status 0, so its line shows only the start time and the unfinished mark.
        assertEquals("05-07 09:00，未完成", text(list.getLayoutManager().findViewByPosition(0), R.id.desc));
        // Row 501 has status 1, so nums 4 and correct_nums 2 fill the total and correct counts.
        assertEquals("05-06 10:18，共4道，答对2道", text(list.getLayoutManager().findViewByPosition(1), R.id.desc));

        ((WYRefreshView) root.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Two seconds of main-looper time let any delayed load-more work run before the wait for
        // the third row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> list.getAdapter().getItemCount() == 3, 5000);
        // The second request is the load-more: lastid is 501, the id of the last row shown, and
        // gradeid goes out empty.
        assertEquals("Brush.GetList {gradeid=, lastid=501}", server.requests().get(1));

        // Row 0 is the unfinished practice 503.
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent unfinished = shadowOf(activity).getNextStartedActivity();
        assertEquals(PracticeQuestionActivity.class.getName(), unfinished.getComponent().getClassName());
        assertEquals("503", unfinished.getStringExtra("id"));
        // Type 1 marks the reopening of a history practice; the home screen opens a section with
        // type 0.
        assertEquals(1, unfinished.getIntExtra("type", 0));
        // Row 1 is the finished practice 501, which opens its report.
        list.getLayoutManager().findViewByPosition(1).performClick();
        Intent finished = shadowOf(activity).getNextStartedActivity();
        assertEquals(PracticeReportActivity.class.getName(), finished.getComponent().getClassName());
        assertEquals("501", finished.getStringExtra("id"));
    }
}
