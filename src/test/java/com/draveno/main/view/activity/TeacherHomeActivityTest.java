/*
 * Checks that the famous-teachers list and a teacher's home page agree on follow state. The stub
 * server is set up first: teacher 8 as one JSON string that serves both as a list row and as the
 * home answer, one course, and three ordered User.SetAttent answers. The list screen is built
 * first and stays alive, so a follow tap on the home screen is checked on the list row as well as
 * on the home's own button. The home part also checks the header, the resume page and a course row
 * that opens the course detail.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.StubServerRule.answer;
import static com.draveno.homework.exam.view.activity.ExamPages.row;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draveno.StubServerRule;
import com.draveno.detail.course.view.activity.CourseInsDeatailActivity;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A teacher's home (info, resume, courses) and the famous teachers' list: following or
 * unfollowing on either shows on both.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherHomeActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void showsTheTeacherAndFollowsOnBothScreens() throws Exception {
        LoginActivityTest.logIn();
        // Teacher 8 starts unfollowed (isFollow 0) with a full resume; the same string is reused
        // for the Teacher.GetHome answer.
        String wang = "{\"id\":\"8\",\"userNiceName\":\"王老师\",\"identitys\":\"特级教师\",\"fansNum\":120,\"isFollow\":0,"
                + "\"resumeBean\":{\"school\":\"师范大学\",\"teachingExperience\":\"二十年\",\"peculiarity\":\"讲得清楚\"}}";
        server.start("{" + answer("Teacher.GetTeachers", "{\"p\":\"1\"}", 0, "", wang
                + ",{\"id\":\"12\",\"userNiceName\":\"李老师\",\"isFollow\":1}") + ","
                + answer("Teacher.GetHome", wang) + ","
                + answer("Course.GetTeacherCourse", "{\"p\":\"1\"}", 0, "", "{\"id\":\"7\",\"sort\":1,\"title\":\"初一数学\",\"money\":\"99\",\"paytype\":1}") + ","
                + "\"User.SetAttent\":[{\"when\":{\"touid\":\"12\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"isattent\":0}]}},"
                + "{\"times\":1,\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"isattent\":1}]}},"
                + "{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"isattent\":0}]}}]}");
        FamousTeacherActivity famous = Robolectric.buildActivity(FamousTeacherActivity.class).setup().get();
        RecyclerView teachers = famous.findViewById(R.id.recyclerView);
        // Row 0 is 王老师 and row 1 is 李老师, who starts followed with isFollow 1.
        idleUntil(() -> teachers.getAdapter().getItemCount() == 2, 5000);
        assertEquals("特级教师", text(row(teachers, 0), R.id.tv_tag));
        assertEquals("已关注", text(row(teachers, 1), R.id.btn_follow));
        // Unfollows 李老师: the touid 12 answer returns isattent 0, so the button changes to "+ 关注".
        row(teachers, 1).findViewById(R.id.btn_follow).performClick();
        idleUntil(() -> "+ 关注".equals(text(row(teachers, 1), R.id.btn_follow)), 5000);

        TeacherHomeActivity home = Robolectric.buildActivity(TeacherHomeActivity.class,
                new Intent().putExtra("id", "8")).setup().get();
        idleUntil(() -> "王老师".equals(text(home.getWindow().getDecorView(), R.id.tv_name)), 5000);
        // The header joins fansNum 120 with the learner suffix.
        assertEquals("120名学员", text(home.getWindow().getDecorView(), R.id.tv_study_count));
        ViewPager pager = home.findViewById(R.id.viewPager);
        // The pager's first child is the resume page; the second holds the course list, which
        // loads once item 1 is current.
        assertEquals("师范大学", text(pager.getChildAt(0), R.id.tv_school));
        RecyclerView courses = pager.getChildAt(1).findViewById(R.id.recyclerView);
        pager.setCurrentItem(1);
        idleUntil(() -> courses.getAdapter().getItemCount() == 1, 5000);
        row(courses, 0).performClick();
        // A course row opens CourseInsDeatailActivity.
        assertEquals(CourseInsDeatailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        TextView follow = home.findViewById(R.id.btn_follow);
        assertEquals("+ 关注", follow.getText().toString());
        follow.performClick();
        // Following on the home screen changes row 0 of the list screen, which is still open, so
        // the change reaches both screens.
        idleUntil(() -> "已关注".equals(text(row(teachers, 0), R.id.btn_follow)), 5000);
        assertEquals("已关注", follow.getText().toString());
        // The second tap gets the last SetAttent answer, isattent 0, and both screens go back to
        // "+ 关注".
        follow.performClick();
        idleUntil(() -> "+ 关注".equals(text(row(teachers, 0), R.id.btn_follow)), 5000);
        assertEquals("+ 关注", follow.getText().toString());
    }
}
