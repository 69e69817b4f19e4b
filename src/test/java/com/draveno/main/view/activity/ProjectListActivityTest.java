/*
 * Checks that the project list takes its title and request from the provider it is forwarded with.
 * HomeMoreProjectDataProvider asks Course.GetList with its type, the page and the grade id from
 * CommonAppConfig, and gets an answer holding a count and a list. MyBuyCourseProjectDataProvider
 * asks Course.GetMyBuy with the logged-in uid and token, and its answer is the course itself. Both
 * must show the same course after the title.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.homework.exam.view.activity.ExamPages.ok;
import static com.draveno.shop.ShopPages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.main.api.project.HomeMoreProjectDataProvider;
import com.draveno.main.api.project.MyBuyCourseProjectDataProvider;
import com.draveno.main.api.project.ProjectDataProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The project list takes its title and pages from the provider it is opened with; each provider
 * reads its own answer's shape.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectListActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private static final String COURSE = "{\"id\":\"7\",\"sort\":1,\"title\":\"初一数学\",\"money\":\"99\",\"paytype\":1}";

    /**
     * Opens the list the way a caller would, through forward and the started intent, then waits
     * until the course title shows so the first page has loaded. It returns the decor view for
     * texts().
     */
    private View open(String title, ProjectDataProvider provider) throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        ProjectListActivity.forward(caller, title, provider);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        View root = Robolectric.buildActivity(ProjectListActivity.class, intent).setup().get().getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("初一数学"), 5000);
        return root;
    }

    @Test
    public void showsEachProvidersProjects() throws Exception {
        server.start("{" + ok("Course.GetList", "{\"count\":\"1\",\"list\":[" + COURSE + "]}") + "," + ok("Course.GetMyBuy", COURSE) + "}");
        // The grade id set here is what the request sends as gradeid=7.
        CommonAppConfig.setGradeId("7", false);
        HomeMoreProjectDataProvider more = new HomeMoreProjectDataProvider();
        more.setType(1);
        // subList(0, 2) keeps the title and the first course; any texts after them are not
        // checked.
        assertEquals(Arrays.asList("课程", "初一数学"), texts(open("课程", more)).subList(0, 2));
        // On failure, the message lists every request the stub received.
        assertTrue(server.requests().toString(), server.requests().contains("Course.GetList {type=1, p=1, gradeid=7}"));

        // The bought-courses request then carries uid 5 and token tk5 from this test login.
        LoginActivityTest.logIn();
        assertEquals(Arrays.asList("已购课程", "初一数学"), texts(open("已购课程", new MyBuyCourseProjectDataProvider())).subList(0, 2));
        assertTrue(server.requests().toString(), server.requests().contains("Course.GetMyBuy {uid=5, token=tk5, p=1}"));
    }
}
