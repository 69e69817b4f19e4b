/*
 * Drives the project centre proxy in a host activity against a stub server, first logged out and
 * then logged in. The server answers Course.GetMyCourse with one course for status 0 and an empty
 * list for any other request. The test checks that nothing is fetched before login, that the list
 * fills after the login and the "push_id" post, that a row opens the course detail, and that a
 * search on the third page sends that page's status and the typed keyword.
 */
package com.draveno.main.view.proxy.home;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.row;
import static com.draveno.main.view.proxy.home.HomePageViewNewProxyTest.host;
import static com.draveno.shop.ShopPages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.detail.course.view.activity.CourseInsDeatailActivity;
import com.draveno.main.R;
import com.draveno.main.view.activity.LoginActivityTest;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The project centre: the login prompt for a logged-out user, then the user's courses by study
 * status, a row opening its course, and the search keyword for the page shown.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeProjectCenterViewProxyTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void listsTheUsersCoursesByStatusAfterLogin() throws Exception {
        // The first answer carries a condition on status "0" and the second has none, so the
        // status 2 request at the end gets the empty list.
        server.start("{\"Course.GetMyCourse\":[{\"when\":{\"status\":\"0\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
                + "{\"id\":\"7\",\"sort\":1,\"title\":\"初一数学\",\"money\":\"99\",\"paytype\":1,\"isbuy\":1}]}},"
                + "{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}]}");
        // Clearing the login first makes the proxy start logged out, which is why the prompt shows
        // and no course request is made.
        CommonAppConfig.clearLoginInfo();
        FragmentActivity host = host(new HomeProjectCenterViewProxy());
        View root = host.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("立即登录，查看你的课程"), 5000);
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("全部", "未开始", "学习中", "已学完")));
        // A count of zero shows that the logged-out proxy shows its tabs without calling the
        // server.
        assertEquals(0, server.count("Course.GetMyCourse"));

        LoginActivityTest.logIn();
        // The course list is awaited only after this post on "push_id", which follows logIn().
        LiveEventBus.get("push_id").post(true);
        idleUntil(() -> texts(root).contains("初一数学"), 5000);
        assertTrue(texts(root).toString(), !texts(root).contains("立即登录，查看你的课程"));
        // The list is looked up in the pager's child 0, the page holding the status 0 courses.
        RecyclerView list = ((ViewPager) root.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.recyclerView);
        row(list, 0).performClick();
        assertEquals(CourseInsDeatailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        ((ViewPager) root.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Page 2 asks with status 2, which matches only the unconditioned empty answer, so the
        // empty-list text shows.
        idleUntil(() -> texts(root).contains("暂无课程，快去选课吧"), 5000);
        EditText search = root.findViewById(R.id.et_search);
        search.setText("数学");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The expected request carries uid 5 and token tk5 from logIn(), status 2 from the page
        // shown, page 1 and the typed keyword.
        idleUntil(() -> server.requests().contains("Course.GetMyCourse {uid=5, token=tk5, status=2, p=1, keyword=数学}"), 5000);
    }
}
