/*
 * Checks the lessons list, loaded page by page through course.getAllLesson: page 1 gives lesson 70
 * and page 2 gives lesson 90, and any other page is empty. Each row shows its course name, a tag
 * text chosen from status, and a new badge when isnew is 1. A click on a row opens the course
 * detail screen, passing the lesson's course and type.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.row;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.common.custom.refresh.WYRefreshView;
import com.draveno.detail.course.view.activity.CourseInsDeatailActivity;
import com.draveno.inside.bean.CourseBean;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My lessons, paged, each with its state; a lesson opens its course.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProjectActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void pagesTheLessonsAndOpensTheirCourse() throws Exception {
        LoginActivityTest.logIn();
        server.start("{\"course.getAllLesson\":[{\"when\":{\"p\":\"1\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
                + "{\"id\":\"70\",\"courseid\":\"7\",\"type\":\"2\",\"name\":\"第一课\",\"course_name\":\"初一数学\",\"addtime\":\"05-01\",\"status\":\"2\",\"isnew\":1}]}},"
                + "{\"when\":{\"p\":\"2\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
                + "{\"id\":\"90\",\"courseid\":\"9\",\"type\":\"1\",\"name\":\"绪论\",\"course_name\":\"物理\",\"addtime\":\"05-03\",\"status\":\"0\",\"isnew\":0}]}},"
                + "{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}]}");
        MyProjectActivity activity = Robolectric.buildActivity(MyProjectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only page 1 is loaded at first, so the list holds the single lesson 70.
        idleUntil(() -> list.getAdapter().getItemCount() == 1, 5000);
        View first = row(list, 0);
        assertEquals("初一数学", text(first, R.id.tv_message));
        // status "2" maps to "已学完"; status "0" on page 2 maps to "未学习".
        assertEquals("已学完", text(first, R.id.tv_tag));
        // isnew 1 makes the new badge visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_new).getVisibility());
        ((WYRefreshView) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Load-more fetches page 2, whose lesson is appended after lesson 70 rather than replacing
        // it.
        idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000);
        assertEquals("未学习", text(row(list, 1), R.id.tv_tag));

        row(list, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseInsDeatailActivity.class.getName(), intent.getComponent().getClassName());
        // The CourseBean extra carries the courseid 9, not the lesson id 90.
        assertEquals("9", ((CourseBean) intent.getParcelableExtra("data")).getId());
        // The lesson's type "1" arrives as an int extra; 0 is only the default when it is absent.
        assertEquals(1, intent.getIntExtra("type", 0));
    }
}
