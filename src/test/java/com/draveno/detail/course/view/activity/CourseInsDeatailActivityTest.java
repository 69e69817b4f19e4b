/*
 * Logs in, sets answers for the course detail, its lessons and the watch check on lesson 71, then
 * opens the course activity with a CourseBean id and type 1. The introduction and the lesson list
 * each come from their own request, so each is waited for separately. The list is measured and
 * laid out by hand so RecyclerView creates holders for its rows. Tapping the second row must start
 * the lesson screen, which happens only after the check answer has come back.
 */
package com.draveno.detail.course.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draveno.StubServerRule;
import com.draveno.detail.R;
import com.draveno.detail.content.view.activity.ContentDetailActivity;
import com.draveno.inside.bean.ContentBean;
import com.draveno.inside.bean.CourseBean;
import com.draveno.main.view.activity.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The course detail: the course and its catalogue; a lesson opens once the server lets it be watched.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseInsDeatailActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void showsTheCourseAndItsLessonsAndOpensALesson() throws Exception {
        LoginActivityTest.logIn();
        server.start("{" + StubServerRule.answer("Course.GetDetail", "{\"courseid\":\"7\"}", 0, "",
                "{\"id\":\"7\",\"sort\":1,\"title\":\"初一数学\",\"money\":\"0\",\"paytype\":0,\"studyCount\":\"56\",\"introduce\":\"一学期的课\"}") + ","
                + StubServerRule.answer("Course.GetLessons", "{\"courseid\":\"7\"}", 0, "",
                "{\"id\":\"70\",\"courseid\":\"7\",\"name\":\"第一课 有理数\",\"videotime\":\"12:00\"},"
                        + "{\"id\":\"71\",\"courseid\":\"7\",\"name\":\"第二课 数轴\",\"videotime\":\"10:30\"}") + ","
                + StubServerRule.answer("Course.CheckVip", "{\"courseid\":\"7\",\"lessonid\":\"71\"}", 0, "", "") + "}");
        CourseBean bean = new CourseBean();
        bean.setId("7");
        // With type 1, the pager is expected to open on its second page, index 1, as the next
        // assertion checks.
        Intent intent = new Intent().putExtra("data", bean).putExtra("type", 1);
        CourseInsDeatailActivity activity = Robolectric.buildActivity(CourseInsDeatailActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        View intro = activity.findViewById(R.id.vp_container);
        idleUntil(() -> "初一数学".equals(((TextView) intro.findViewById(R.id.tv_title)).getText().toString()), 5000);
        assertEquals("课程详情", ((TextView) activity.findViewById(R.id.titleView)).getText().toString());
        assertEquals("56人学习", ((TextView) intro.findViewById(R.id.tv_study_count)).getText().toString());
        // For this course, with money "0" and paytype 0, the bottom bar stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.vp_bottom).getVisibility());

        // The lesson list is the RecyclerView nested inside the reclyView container.
        RecyclerView lessons = ((ViewGroup) activity.findViewById(R.id.reclyView)).findViewById(R.id.recyclerView);
        idleUntil(() -> lessons.getAdapter().getItemCount() == 2, 5000);
        // Under Robolectric no layout pass runs by itself, so without this measure and layout
        // findViewHolderForAdapterPosition finds no holder.
        lessons.measure(0, 0);
        lessons.layout(0, 0, 1000, 1000);
        View second = lessons.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("第二课 数轴", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        second.performClick();
        // The start is waited for because it follows the Course.CheckVip answer, not the click
        // itself.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
        ContentBean lesson = next.getParcelableExtra("data");
        // The started screen receives a ContentBean whose lesson id is the tapped lesson's, 71.
        assertEquals("71", lesson.getLessionId());
    }
}
