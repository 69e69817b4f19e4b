/*
 * Checks the my-exams screen, whose subject tabs come from Tests.GetClass with "全部" put first, so
 * two subjects make three tabs. The exam list is fetched through Tests.GetMyTests for the chosen
 * tab. The stub answers a catid 2 request with one exam and any other page-1 request with both
 * exams. The preselected first tab must therefore list two rows, and tab 2, the second subject
 * with id 2, one row.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.data;
import static com.draveno.homework.exam.view.activity.ExamPages.row;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.homework.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My exams: the subject tabs ("全部" first) and the exams of the chosen subject.
 */
@RunWith(RobolectricTestRunner.class)
public class MyExamActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void listsTheExamsOfTheChosenSubject() throws Exception {
        server.start("{\"Tests.GetClass\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"id\":\"1\",\"name\":\"数学\"},{\"id\":\"2\",\"name\":\"化学\"}]}}],"
                + "\"Tests.GetMyTests\":["
                + "{\"when\":{\"catid\":\"2\",\"p\":\"1\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"id\":\"32\",\"name\":\"化学期中测验\",\"nums\":\"20\"}]}},"
                + "{\"when\":{\"p\":\"1\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
                + "{\"id\":\"31\",\"name\":\"数学期中测验\",\"nums\":\"25\"},{\"id\":\"32\",\"name\":\"化学期中测验\",\"nums\":\"20\"}]}}]}");
        MyExamActivity activity = Robolectric.buildActivity(MyExamActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("我的考试", text(root, R.id.titleView));
        RecyclerView tabs = root.findViewById(R.id.recyclerView);
        // The adapter may still be null when polling starts, hence the null check before counting
        // the two subjects plus the leading tab.
        idleUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 3, 5000);
        // Tabs and exams both use the id recyclerView, so the exam list is looked up inside the
        // container to avoid getting the tab list.
        RecyclerView exams = ((ViewGroup) root.findViewById(R.id.container)).findViewById(R.id.recyclerView);
        idleUntil(() -> exams.getAdapter().getItemCount() == 2, 5000);
        assertEquals("全部", text(row(tabs, 0), R.id.checkbox));
        assertTrue(((android.widget.Checkable) row(tabs, 0).findViewById(R.id.checkbox)).isChecked());
        // Index 1 is the first exam request, after the subject request; the default tab sends
        // catid 0.
        assertTrue(server.requests().get(1).contains("catid=0"));

        // Row 2 is the second subject, id 2, which matches the stub's catid 2 answer with its
        // single exam.
        row(tabs, 2).performClick();
        idleUntil(() -> exams.getAdapter().getItemCount() == 1, 5000);
        assertEquals("化学期中测验", text(row(exams, 0), R.id.title));
        // The description is built from nums, 20 here, giving "共20题".
        assertEquals("共20题", text(row(exams, 0), R.id.desc));
    }
}
