/*
 * Drives the study-stage picker that the more-courses screen opens, and checks how a chosen grade
 * is kept and handed back. choose opens more courses, taps its select control, builds the picker
 * from the intent that was started, and taps a grade. returns waits for the picker to finish,
 * gives its result back to more courses and waits for the list request for that grade. Both
 * helpers share mMore and mOpened, so returns must follow a choose. The test runs logged out, then
 * logged in, then picks the kept grade again.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.StubServerRule.awaitRouter;
import static com.draveno.main.view.proxy.home.HomePageViewNewProxyTest.find;
import static com.draveno.main.view.proxy.home.HomePageViewNewProxyTest.homeData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.utils.SpUtil;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Choosing the study stage from more courses: the grade is kept (through the server when logged
 * in) and the list reloads for it; the kept grade closes the screen at once.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyStageActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The more-courses screen from the latest choose; returns hands the picker's result to it.
     */
    private Activity mMore;
    /**
     * The intent that more courses started for the picker; receiveResult is given this same intent
     * so the result matches that start.
     */
    private Intent mOpened;

    private Activity choose(String name) throws Exception {
        mMore = MainMoreCourseActivityTest.open("100", "小学");
        mMore.findViewById(R.id.tv_select).performClick();
        mOpened = shadowOf(mMore).getNextStartedActivity();
        Activity stage = Robolectric.buildActivity(StudyStageActivity.class, mOpened).setup().get();
        View root = stage.getWindow().getDecorView();
        // Waits until the grade list is drawn. "全部" starts checked, so any grade tapped afterwards
        // is a change.
        idleUntil(() -> find(root, "三年级") != null, 5000);
        assertTrue(((RadioButton) find(root, "全部")).isChecked());
        find(root, name).performClick();
        return stage;
    }

    private void returns(Activity stage, String id) throws Exception {
        idleUntil(stage::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(stage).getResultCode());
        Intent data = shadowOf(stage).getResultIntent();
        assertEquals(id, data.getStringExtra("id"));
        // The result is delivered by hand and the looper is idled, so more courses can act on it
        // before the request check.
        shadowOf(mMore).receiveResult(mOpened, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The reload request must end with page 1 and the chosen grade, e.g. "p=1, gradeid=2}" for
        // grade "2".
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("Course.GetList") && r.endsWith("p=1, gradeid=" + id + "}")), 5000);
    }

    @Test
    public void keepsTheChosenGradeAndReloadsTheList() throws Exception {
        server.start(homeData());
        awaitRouter();
        Activity stage = choose("二年级");
        assertEquals("2", CommonAppConfig.getGradeId());
        assertEquals("二年级", SpUtil.getInstance().getStringValue("gradeName"));
        returns(stage, "2");
        // Logged out, the grade is kept only on the device: no SetGrade reached the server, but
        // the grades of stage 100 were fetched.
        assertEquals(0, server.count("Course.SetGrade"));
        assertTrue(server.requests().contains("Course.GetGrade {gradeid=100}"));

        LoginActivityTest.logIn();
        stage = choose("三年级");
        // Logged in, the picker does not close on the tap itself; it finishes later, which returns
        // waits for.
        assertFalse(stage.isFinishing());
        returns(stage, "3");
        // The request list is the failure message, so a missing SetGrade shows what was sent
        // instead.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("Course.SetGrade") && r.contains("gradeid=3")));
        assertEquals("3", CommonAppConfig.getGradeId());

        // Choosing the kept grade "三年级" again closes the picker at once and sends no second
        // SetGrade, so the count stays at 1.
        stage = choose("三年级");
        assertTrue(stage.isFinishing());
        assertEquals(1, server.count("Course.SetGrade"));
    }
}
