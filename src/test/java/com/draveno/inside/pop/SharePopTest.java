/*
 * Opens the course detail page with a Course.GetDetail answer and taps its share button. For a
 * logged-in user, the share sheet is found as the last child of the content frame, its five
 * targets are laid out, and tapping the first target hides the sheet and shows a toast. For a
 * logged-out user, no sheet is added and LoginActivity is started instead.
 */
package com.draveno.inside.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.detail.DetailData;
import com.draveno.detail.content.view.activity.ContentInsDetailActivity;
import com.draveno.detail.content.view.activity.ContentInsDetailActivityTest;
import com.draveno.inside.R;
import com.draveno.main.view.activity.LoginActivity;
import com.draveno.main.view.activity.LoginActivityTest;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a course from its detail page: the share sheet lists the targets and hands the chosen
 * one to the sharing stand-in; a user not logged in is sent to log in first.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePopTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The detail reply is served before the page opens, since the page is built straight from
     * course id 31.
     */
    private ContentInsDetailActivity open() throws Exception {
        server.start("{" + StubServerRule.answer("Course.GetDetail", DetailData.CONTENT) + "}");
        return ContentInsDetailActivityTest.open("31");
    }

    /**
     * SharePop is added on top of android.R.id.content, so only the newest child is checked; null
     * means no sheet was shown.
     */
    private static SharePop pop(ContentInsDetailActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof SharePop ? (SharePop) last : null;
    }

    @Test
    public void theChosenTargetGoesToTheSharingStandIn() throws Exception {
        LoginActivityTest.logIn().setAgentcode("A5");
        ContentInsDetailActivity activity = open();
        activity.findViewById(R.id.btn_share).performClick();
        SharePop pop = pop(activity);
        assertEquals("分享方式", ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView targets = pop.findViewById(R.id.reclyView);
        // The manual measure and layout give the RecyclerView a size so it creates view holders;
        // without them findViewHolderForAdapterPosition returns null.
        targets.measure(0, 0);
        targets.layout(0, 0, 1000, 1000);
        // The sheet offers five targets, and position 0 is the first.
        assertEquals(5, targets.getAdapter().getItemCount());
        View wx = targets.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("微信", ((TextView) wx.findViewById(R.id.name)).getText().toString());
        // ClickUtil takes a tap half a second after the last one it took.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        wx.performClick();
        // The tap closes the sheet even though sharing to that target is refused, and the refusal
        // appears as a toast.
        assertFalse(pop.isShow());
        assertEquals("暂不支持分享到该平台", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserNotLoggedInIsSentToLogIn() throws Exception {
        StubServerRule.routeFromThisApp();
        ContentInsDetailActivity activity = open();
        // The logged-out precondition is asserted, so the test cannot pass with a login left over
        // in the config.
        assertFalse(CommonAppConfig.isLogin());
        activity.findViewById(R.id.btn_share).performClick();
        // No sheet may appear for a logged-out user.
        assertEquals(null, pop(activity));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The login screen is reached through the application, so its shadow records the start.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
