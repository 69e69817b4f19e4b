/*
 * Tests the course list for one stage, opened with the stage id and title as extras. homeData
 * supplies the answers the list needs. The test checks the title, the course count and the rows,
 * that a row opens the course detail, and that the filter opens the stage picker with the id. A
 * stage whose list answer is empty must show the empty text.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.row;
import static com.draveno.main.view.proxy.home.HomePageViewNewProxyTest.homeData;
import static com.draveno.shop.ShopPages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.detail.course.view.activity.CourseInsDeatailActivity;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * More courses of a stage: its title, the count and the courses, a row opening its detail; the
 * filter opens the stage's grades.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMoreCourseActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * A throwaway activity supplies the context for an explicit intent carrying "id" and "title".
     */
    static Activity open(String id, String title) {
        Intent intent = new Intent(Robolectric.setupActivity(Activity.class), MainMoreCourseActivity.class)
                .putExtra("id", id).putExtra("title", title);
        return Robolectric.buildActivity(MainMoreCourseActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheStagesCoursesWithTheirCount() throws Exception {
        server.start(homeData());
        Activity more = open("200", "初中");
        View root = more.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("小学语文阅读"), 5000);
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("初中", "共3节课程", "筛选", "初一数学")));
        // The first load asks for page 1 of type 0, with gradeid equal to the stage id passed in.
        assertTrue(server.requests().toString(), server.requests().contains("Course.GetList {type=0, p=1, gradeid=200}"));
        row((RecyclerView) more.findViewById(R.id.container).findViewById(R.id.recyclerView), 0).performClick();
        assertEquals(CourseInsDeatailActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        // The filter passes the current stage id both as "id" and as "data".
        more.findViewById(R.id.tv_select).performClick();
        Intent stages = shadowOf(more).getNextStartedActivity();
        assertEquals(StudyStageActivity.class.getName(), stages.getComponent().getClassName());
        assertEquals("200", stages.getStringExtra("id"));
        assertEquals("200", stages.getStringExtra("data"));
    }

    @Test
    public void aStageWithoutCoursesSaysSo() throws Exception {
        // A GetList answer with empty info must show "暂无内容".
        server.start("{" + StubServerRule.answer("Course.GetList", "") + "}");
        Activity more = open("300", "高中");
        idleUntil(() -> texts(more.getWindow().getDecorView()).contains("暂无内容"), 5000);
    }
}
