/*
 * Checks which bottom bar BottomViewHelper puts into a container for each kind of project and each
 * pay state, and what the content and live bars do when tapped, against a stub server answering
 * the backend services. host() builds a fresh FragmentActivity with a FrameLayout as the bar
 * container and binds a helper to it through a ViewProxyMannger. project() fills any ProjectBean
 * subtype with an id, title, price, pay type and bought flag. Each test sets a bean, reads or taps
 * the commit button, then uses idleUntil with a condition and a millisecond limit to wait for a
 * dialog, toast, server count or started activity.
 */
package com.draveno.detail.view.proxy.insbottom;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.draveno.StubServerRule;
import com.draveno.common.proxy.ViewProxyMannger;
import com.draveno.detail.R;
import com.draveno.detail.content.view.activity.ContentDetailActivity;
import com.draveno.detail.live.view.activity.LiveDetailActivity;
import com.draveno.detail.live.view.activity.PayBackByPaiPaiActivity;
import com.draveno.inside.bean.ContentBean;
import com.draveno.inside.bean.CourseBean;
import com.draveno.inside.bean.LecturerBean;
import com.draveno.inside.bean.LiveBean;
import com.draveno.main.view.activity.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The detail pages' bottom bar: which bar each state gets, and what the look and live bars do.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomViewHelperTest {
    /**
     * A fresh stub server for each test; its script is given to start() and its log is read
     * through requests() and count().
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    private FragmentActivity mActivity;
    private FrameLayout mBar;
    private BottomViewHelper mHelper;

    /**
     * Called again partway through the live test, so the second half starts with a new activity
     * whose started-intent queue is empty and with a new, empty bar.
     */
    private void host() {
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mBar = new FrameLayout(mActivity);
        mActivity.setContentView(mBar);
        mHelper = new BottomViewHelper(mBar, new ViewProxyMannger(mActivity));
    }

    /**
     * Searches mBar because the helper inflates its bar into that container; it throws a
     * NullPointerException when the bar has no commit button, which is why the CourseBean case
     * counts children instead.
     */
    private String button() {
        return ((TextView) mBar.findViewById(R.id.btn_commit)).getText().toString();
    }

    /**
     * The generic bound lets one builder serve ContentBean, LiveBean and CourseBean and hand back
     * the same subtype, so callers can keep setting subtype fields such as the project type and
     * lecturer.
     */
    private static <T extends com.draveno.inside.bean.ProjectBean> T project(T bean, String id, int paytype, int isbuy) {
        bean.setId(id);
        bean.setTitle("项目" + id);
        bean.setPrice("19.9");
        bean.setPaytype(paytype);
        bean.setIsbuy(isbuy);
        return bean;
    }

    @Test
    public void eachStateGetsItsBar() {
        host();
        // Expected cases: pay type 1 not bought returns false with the buy-now label, for content
        // and for live alike; bought or free content returns true with view-details; free live
        // returns true with enter-live.
        assertFalse(mHelper.setProjectBean(project(new ContentBean(), "31", 1, 0)));
        assertEquals("立即购买", button());
        assertTrue(mHelper.setProjectBean(project(new ContentBean(), "31", 1, 1)));
        assertEquals("查看详情", button());
        assertTrue(mHelper.setProjectBean(project(new ContentBean(), "32", 0, 0)));
        assertEquals("查看详情", button());
        assertTrue(mHelper.setProjectBean(project(new LiveBean(), "40", 0, 0)));
        assertEquals("进入直播", button());
        assertFalse(mHelper.setProjectBean(project(new LiveBean(), "40", 1, 0)));
        assertEquals("立即购买", button());
        // A bought CourseBean returns true but leaves the container with no children, so no bar at
        // all is shown for it.
        assertTrue(mHelper.setProjectBean(project(new CourseBean(), "7", 1, 1)));
        assertEquals(0, mBar.getChildCount());
    }

    @Test
    public void theLookBarChecksTheContentAndOpensItOrTellsWhy() throws Exception {
        LoginActivityTest.logIn();
        // The three CheckVip answers are served in order to the three taps below: code 1001 leads
        // to a dialog, 1002 to its msg shown as a toast, and code 0 to opening the content page.
        server.start("{\"Course.CheckVip\":["
                + "{\"times\":1,\"data\":{\"code\":1001,\"msg\":\"会员专享\",\"info\":[]}},"
                + "{\"times\":1,\"data\":{\"code\":1002,\"msg\":\"课时未开放\",\"info\":[]}},"
                + "{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}]}");
        host();
        mHelper.setProjectBean(project(new ContentBean(), "31", 1, 1));
        mBar.findViewById(R.id.btn_commit).performClick();
        // Waiting for both the dialog and exactly one CheckVip request ties the dialog to the
        // first answer before the second tap is sent.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && server.count("Course.CheckVip") == 1, 5000);
        mBar.findViewById(R.id.btn_commit).performClick();
        idleUntil(() -> "课时未开放".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
        mBar.findViewById(R.id.btn_commit).performClick();
        idleUntil(() -> shadowOf(mActivity).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first logged request carries the bean's id 31 as courseid, so the check is made for
        // the content that was set.
        assertTrue(server.requests().get(0).contains("courseid=31"));
    }

    @Test
    public void theLiveBarEntersTheRoomOrOpensTheRecordingOfAnEndedLive() throws Exception {
        LoginActivityTest.logIn();
        // CheckLive answers are picked by courseid: 40 is live (islive 1), and 41 has ended
        // (islive 2) with a one-item recordlist; EnterRoom returns the pull address that the room
        // page receives.
        server.start("{\"Live.CheckLive\":["
                + "{\"when\":{\"courseid\":\"40\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"islive\":1,\"rtc_type\":1}]}},"
                + "{\"when\":{\"courseid\":\"41\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"islive\":2,\"rtc_type\":2,\"recordlist\":[\"https://example.com/r1.mp4\"]}]}}],"
                + StubServerRule.answer("Live.EnterRoom", "{\"pull\":\"rtmp://example.com/live/40\",\"liveState\":1}") + "}");
        host();
        LiveBean live = project(new LiveBean(), "40", 0, 0);
        // The lecturer id 9 is set because the first request sent after the tap must carry it as
        // liveuid.
        live.setProjectType(2);
        LecturerBean lecturer = new LecturerBean();
        lecturer.setId("9");
        live.setLecturerBean(lecturer);
        mHelper.setProjectBean(live);
        mBar.findViewById(R.id.btn_commit).performClick();
        idleUntil(() -> shadowOf(mActivity).peekNextStartedActivity() != null, 5000);
        Intent room = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), room.getComponent().getClassName());
        // The room intent carries a LiveBean under "data" whose pull address comes from the
        // EnterRoom answer.
        assertEquals("rtmp://example.com/live/40", ((LiveBean) room.getParcelableExtra("data")).getPull());
        assertTrue(server.requests().get(0).contains("liveuid=9"));

        // A second host() gives a new activity, so the next started intent can only come from the
        // ended live's tap.
        host();
        mHelper.setProjectBean(project(new LiveBean(), "41", 0, 0));
        mBar.findViewById(R.id.btn_commit).performClick();
        idleUntil(() -> shadowOf(mActivity).peekNextStartedActivity() != null, 5000);
        Intent record = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(PayBackByPaiPaiActivity.class.getName(), record.getComponent().getClassName());
        // The recording list goes to the playback page as a string list extra under "data".
        assertEquals("[https://example.com/r1.mp4]", String.valueOf(record.getStringArrayListExtra("data")));
        // Only the first tap entered a room, so an ended live opens its recording without calling
        // EnterRoom again.
        assertEquals(1, server.count("Live.EnterRoom"));
    }
}
