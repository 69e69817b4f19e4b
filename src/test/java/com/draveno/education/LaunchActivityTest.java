/*
 * Starts LaunchActivity as the launcher does and checks where it goes next, with the stub server
 * scripted for the guide, config and default-grade services. A guide switch of "1" sends the
 * GuideBean on to GuidePageActivity; "0" leads to MainActivity, and the default grade is fetched
 * first only when no grade id is stored. A failing config request is sent again until it succeeds.
 * launch() and awaitStarted() are package-level so GuidePageActivityTest can reuse them.
 */
package com.draveno.education;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.StubServerRule.awaitRouter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.utils.SpUtil;
import com.draveno.main.bean.GuideBean;
import com.draveno.main.view.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: LaunchActivity asks for the guide and the config, then opens the guide page or takes
 * the main-screen route.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    /**
     * Home.GetConfig answers HTTP 500 to the first two requests and then succeeds with code 0.
     */
    static final String CONFIG = "\"Home.GetConfig\":[{\"times\":2,\"status\":500,\"body\":{}},"
            + "{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"name_votes\":\"积分\"}]}}]";
    /**
     * Setting the failing entry's count to 0 leaves only the success answer, so the config is
     * answered at once.
     */
    static final String CONFIG_OK = CONFIG.replace("\"times\":2", "\"times\":0");
    static final String GRADE = "\"Course.GetGradeDef\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"id\":\"7\",\"name\":\"初一\"}]}}]";

    /**
     * The switch value decides the route: "1" opens the guide page and "0" takes the main route;
     * the list has one item linking to example.com/a.
     */
    static String guide(String open) {
        return "\"Guide.GetGuide\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"switch\":\"" + open
                + "\",\"type\":\"0\",\"time\":\"3\",\"list\":[{\"id\":1,\"thumb\":\"\",\"href\":\"https://example.com/a\",\"type\":0,\"opentype\":0}]}]}}]";
    }

    @Rule
    public StubServerRule server = new StubServerRule();

    static Activity launch() {
        // A MAIN intent with the LAUNCHER category, matching what the system sends when the app
        // icon is tapped.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class, intent).setup();
        return controller.get();
    }

    static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Ten seconds leaves room for the config retries, which take at least two seconds in the
        // retry test.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void guideOnOpensGuidePageWithTheBean() throws Exception {
        server.start("{" + guide("1") + "," + CONFIG_OK + "}");
        Activity activity = launch();
        Intent next = awaitStarted(activity);
        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());
        // The bean passed on is the parsed guide answer, with its switch read through getOpen().
        GuideBean bean = next.getParcelableExtra("key_class");
        assertEquals("1", bean.getOpen());
        assertEquals("https://example.com/a", bean.getList().get(0).getHref());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guideOffFetchesTheDefaultGradeThenTakesTheMainRoute() throws Exception {
        server.start("{" + guide("0") + "," + CONFIG_OK + "," + GRADE + "}");
        awaitRouter();
        Activity activity = launch();
        Intent next = awaitStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // No grade id is set in this test, so the launch fetches the default grade once and keeps
        // id 7 in CommonAppConfig and the name under "gradeName" in SpUtil.
        assertEquals(1, server.count("Course.GetGradeDef"));
        assertEquals("7", CommonAppConfig.getGradeId());
        assertEquals("初一", SpUtil.getInstance().getStringValue("gradeName"));
    }

    @Test
    public void configIsAskedAgainEachSecondUntilTheServerAnswers() throws Exception {
        server.start("{" + guide("0") + "," + CONFIG + "}");
        // A stored grade id makes the route skip the default-grade request, as the last assertion
        // checks.
        CommonAppConfig.setGradeId("7", false);
        awaitRouter();
        long start = System.currentTimeMillis();
        Activity activity = launch();
        Intent next = awaitStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Three config requests: two answered with 500 and the third with success; at least 2000
        // ms pass, which fits one second between tries.
        assertEquals(3, server.count("Home.GetConfig"));
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(0, server.count("Course.GetGradeDef"));
    }
}
