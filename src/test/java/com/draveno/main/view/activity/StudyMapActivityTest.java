/*
 * Checks the study plans screen. App.Studyplan.GetIndex supplies one slide and two classes, giving
 * two pager pages with their names on the indicator. Each page loads its plans from
 * App.Studyplan.GetList by study_classid and page: class 1 gets plan 5 on page 1 and plan 6 on
 * page 2, and anything else is empty. A row shows the plan's lesson count and progress. A click
 * passes the plan as a CourseBean to StudyMapDeatailActivity.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.StubServerRule.answer;
import static com.draveno.homework.exam.view.activity.ExamPages.row;
import static com.draveno.homework.exam.view.activity.ExamPages.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draveno.StubServerRule;
import com.draveno.common.custom.refresh.WYRefreshView;
import com.draveno.detail.course.view.activity.StudyMapDeatailActivity;
import com.draveno.inside.bean.CourseBean;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The study plans: the index gives the banner and the class tabs; each tab pages its plans; a plan
 * opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyMapActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void listsThePlansOfEachClassAndOpensOne() throws Exception {
        server.start("{" + answer("App.Studyplan.GetIndex", "{\"slide\":[{\"image\":\"\",\"href\":\"\"}],"
                + "\"class\":[{\"id\":1,\"name\":\"初一\"},{\"id\":2,\"name\":\"初二\"}]}") + ","
                + "\"App.Studyplan.GetList\":[{\"when\":{\"study_classid\":\"1\",\"p\":\"1\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
                + "{\"id\":\"5\",\"name\":\"暑期计划\",\"des\":\"二十天学完\",\"per\":40,\"lessonlist\":[\"50\",\"51\"]}]}},"
                + "{\"when\":{\"study_classid\":\"1\",\"p\":\"2\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
                + "{\"id\":\"6\",\"name\":\"期末复习\",\"des\":\"\",\"per\":100,\"lessonlist\":[\"60\"]}]}},"
                + "{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}]}");
        StudyMapActivity activity = Robolectric.buildActivity(StudyMapActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // One pager child per class: the two classes give two children once the index has loaded.
        idleUntil(() -> pager.getAdapter() != null && pager.getChildCount() == 2, 5000);
        ArrayList<View> tab = new ArrayList<>();
        // The indicator shows the class names; exactly one view there must carry the text "初二".
        activity.findViewById(R.id.indicator).findViewsWithText(tab, "初二", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tab.size());
        RecyclerView plans = pager.getChildAt(0).findViewById(R.id.recyclerView);
        idleUntil(() -> plans.getAdapter().getItemCount() == 1, 5000);
        assertEquals("暑期计划", text(row(plans, 0), R.id.tv_title));
        // tv_class_value shows the size of lessonlist, 2 for plan 5.
        assertEquals("2", text(row(plans, 0), R.id.tv_class_value));
        // per 40 shows as "40%".
        assertEquals("40%", text(row(plans, 0), R.id.tv_prog));
        ((WYRefreshView) pager.getChildAt(0).findViewById(R.id.refreshLayout)).autoLoadMore();
        // Load-more asks page 2 of class 1, appending plan 6 after plan 5.
        idleUntil(() -> plans.getAdapter().getItemCount() == 2, 5000);

        row(plans, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyMapDeatailActivity.class.getName(), intent.getComponent().getClassName());
        // The plan travels as a CourseBean: its id, its name as title and its des as introduce.
        CourseBean plan = intent.getParcelableExtra("data");
        assertEquals("5", plan.getId());
        assertEquals("暑期计划", plan.getTitle());
        assertEquals("二十天学完", plan.getIntroduce());
        RecyclerView.ViewHolder reused = plans.getChildViewHolder(row(plans, 0));
        // Binding plan 6, with per 100, into the holder that showed plan 5 checks that the
        // progress colour is set on each bind: at per 100 it must be the global colour.
        plans.getAdapter().bindViewHolder(reused, 1);
        assertEquals(ContextCompat.getColor(activity, R.color.global),
                ((TextView) reused.itemView.findViewById(R.id.tv_prog)).getCurrentTextColor());
    }
}
