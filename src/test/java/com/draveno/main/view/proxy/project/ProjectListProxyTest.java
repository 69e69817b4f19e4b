/*
 * Runs a ProjectListProxy subclass whose data is the teacher project list for touid 88 and whose
 * interception follows the test's mIntercept field. It checks the rows, the detail screen a row
 * opens, the teacher's home opened from the teacher name, and that setFromTeacher(true) stops
 * that. It then counts touid=88 loads around grade changes. The first change makes a second load;
 * with interception on, neither initData() nor a further grade change adds one.
 */
package com.draveno.main.view.proxy.project;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.StubServerRule.answer;
import static com.draveno.homework.exam.view.activity.ExamPages.row;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.proxy.ViewProxyMannger;
import com.draveno.common.server.entity.Data;
import com.draveno.detail.course.view.activity.CourseInsDeatailActivity;
import com.draveno.main.R;
import com.draveno.main.api.MainAPI;
import com.draveno.main.view.activity.LoginActivityTest;
import com.draveno.main.view.activity.TeacherHomeActivity;

import io.reactivex.Observable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The project list: rows by type, a row opens its detail and the teacher's name his home (not on
 * his own home); it reloads when the grade changes, and not when isIntercept() says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectListProxyTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Returned by the overridden isIntercept(). It is set to true only before the second
     * initData() and grade change.
     */
    private boolean mIntercept;

    /** This list's loads (lists of other tests' screens still alive hear the grade too). */
    private long loads() {
        // Counts only requests carrying touid=88, so reloads by other screens still alive do not
        // change the count.
        return server.requests().stream().filter(r -> r.contains("touid=88")).count();
    }

    @Test
    public void opensRowsAndReloadsOnTheGrade() throws Exception {
        LoginActivityTest.logIn();
        // Answers page 1 with two items: a course with a lecturer, id 8, and a second item with
        // sort 5 and no lecturer.
        server.start("{" + answer("Course.GetTeacherCourse", "{\"p\":\"1\"}", 0, "",
                "{\"id\":\"7\",\"sort\":1,\"title\":\"初一数学\",\"money\":\"99\",\"paytype\":1,\"lecturerBean\":{\"id\":\"8\",\"userNiceName\":\"王老师\"}},"
                        + "{\"id\":\"9\",\"sort\":5,\"title\":\"全套礼包\",\"money\":\"199\",\"paytype\":1}") + "}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        host.setContentView(parent);
        ProjectListProxy proxy = new ProjectListProxy() {
            @Override
            public Observable<Data<JSONObject>> getData(int page) {
                return MainAPI.getTeacherProjectList(page, "88");
            }

            @Override
            public boolean isIntercept() {
                return mIntercept;
            }
        };
        new ViewProxyMannger(host).addViewProxy(parent, proxy, proxy.getDefaultTag());
        // This initData() makes the first counted load.
        proxy.initData();
        RecyclerView list = parent.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000);
        assertEquals("全套礼包", text(row(list, 1), R.id.tv_title));
        row(list, 0).performClick();
        assertEquals(CourseInsDeatailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        row(list, 0).findViewById(R.id.tv_name).performClick();
        Intent teacher = shadowOf(host).getNextStartedActivity();
        assertEquals(TeacherHomeActivity.class.getName(), teacher.getComponent().getClassName());
        // The lecturer's id 8 reaches the teacher screen as the "id" extra.
        assertEquals("8", teacher.getStringExtra("id"));
        proxy.setFromTeacher(true);
        row(list, 0).findViewById(R.id.tv_name).performClick();
        // With setFromTeacher(true), the same name tap starts nothing.
        assertNull(shadowOf(host).getNextStartedActivity());

        CommonAppConfig.setGradeId("9");
        // Setting grade "9" reloads this list, bringing the count to 2.
        idleUntil(() -> loads() == 2, 5000);
        mIntercept = true;
        proxy.initData();
        CommonAppConfig.setGradeId("10");
        // Lets queued work run, so that a reload after grade "10", if any, would be counted.
        idleUntil(() -> true, 1000);
        // Still 2: with mIntercept true, neither initData() nor the grade change made a request.
        assertEquals(2, loads());
    }
}
