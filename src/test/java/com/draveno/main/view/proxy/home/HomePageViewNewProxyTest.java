/*
 * Checks the home tab's HomePageViewNewProxy on the sample home data, and holds helpers other
 * tests import: homeData, host and find. host attaches a proxy to a new FrameLayout in a bare
 * FragmentActivity. find searches the visible view tree depth-first for a TextView with the exact
 * text. The test walks the recommend page, then switches to the course page and checks its stage
 * tabs, a course row and a grade switch; each tap is checked by the activity it starts.
 */
package com.draveno.main.view.proxy.home;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.row;
import static com.draveno.shop.ShopPages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draveno.StubServerRule;
import com.draveno.common.proxy.BaseViewProxy;
import com.draveno.common.proxy.ViewProxyMannger;
import com.draveno.detail.content.view.activity.ContentInsDetailActivity;
import com.draveno.detail.course.view.activity.CourseInsDeatailActivity;
import com.draveno.main.R;
import com.draveno.main.view.activity.MainMoreCourseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The home tab on the sample data: the cart count, the recommend page (banner, stages, courses)
 * and the course page (a tab per study stage, its courses), each row opening its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageViewNewProxyTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /** The sample data of the stand-in server for the home tab. */
    public static String homeData() throws Exception {
        // The path is relative to the working directory, so tests must run where stubs/server/data
        // exists; UTF-8 keeps the Chinese text intact.
        return new String(Files.readAllBytes(Paths.get("stubs/server/data/home.json")), StandardCharsets.UTF_8);
    }

    /** A started screen showing the proxy. */
    public static FragmentActivity host(BaseViewProxy proxy) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        // The FrameLayout becomes the whole content, so the proxy's view is all the screen holds.
        host.setContentView(parent);
        new ViewProxyMannger(host).addViewProxy(parent, proxy, proxy.getDefaultTag());
        return host;
    }

    /** The shown view whose text this is, or null. */
    public static TextView find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the search stops there and never
        // returns a hidden match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly, and the first match in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String started(FragmentActivity host) {
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheRecommendAndCoursePagesAndOpensTheirRows() throws Exception {
        server.start(homeData());
        FragmentActivity host = host(new HomePageViewNewProxy());
        View root = host.getWindow().getDecorView();
        ViewPager pager = root.findViewById(R.id.view_pager);
        // Waits for course text that appears only after the home data has arrived.
        idleUntil(() -> texts(root).contains("小学语文阅读"), 5000);
        RecyclerView recommend = pager.findViewById(R.id.refreshView).findViewById(R.id.recyclerView);
        // "2" is the cart count; the other texts come from the recommend page's banner, stages and
        // courses.
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("推荐", "课程", "2", "初中", "推荐课程", "初一数学", "几何入门")));
        // Row 1 is a course and opens its detail; row 2 is a content item and opens the content
        // detail.
        row(recommend, 1).performClick();
        assertEquals(CourseInsDeatailActivity.class.getName(), started(host));
        row(recommend, 2).performClick();
        assertEquals(ContentInsDetailActivity.class.getName(), started(host));
        ((View) find(root, "高中").getParent()).performClick();
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals(MainMoreCourseActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("300", more.getStringExtra("id"));
        assertEquals("高中", more.getStringExtra("title"));

        find(root, "课程").performClick();
        // Shown, the course page asks for the stages again and builds its pages anew.
        View course = root.findViewById(R.id.viewPager2);
        // A second GetGrade for stage 100 shows the course page asked for the stages again when
        // shown. Its texts confirm the pages were built anew.
        idleUntil(() -> server.requests().stream().filter("Course.GetGrade {gradeid=100}"::equals).count() == 2
                && texts(course).containsAll(Arrays.asList("全部", "三年级", "全部课程", "小学语文阅读")), 5000);
        // The indicator holds one tab per study stage, in server order.
        assertEquals(Arrays.asList("小学", "初中", "高中"), texts(root.findViewById(R.id.indicator2)));
        // Besides the GetGrade request with gradeid 0, a course list for stage 100 must have been
        // requested.
        assertTrue(server.requests().toString(), server.requests().contains("Course.GetGrade {gradeid=0}")
                && server.requests().stream().anyMatch(r -> r.startsWith("Course.GetList") && r.contains("gradeid=100")));
        // Climbs three parents from the "全部课程" header to the list. This depends on how deep the
        // header sits in its layout.
        RecyclerView courses = (RecyclerView) find(course, "全部课程").getParent().getParent().getParent();
        row(courses, 1).performClick();
        assertEquals(CourseInsDeatailActivity.class.getName(), started(host));
        // Tapping a grade reloads the course list with that grade's id.
        find(course, "二年级").performClick();
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("Course.GetList") && r.contains("gradeid=2")), 5000);
    }
}
