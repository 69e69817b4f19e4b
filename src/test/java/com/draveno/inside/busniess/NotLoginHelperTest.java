/*
 * Exercises NotLoginHelper on a bare FrameLayout inside a plain FragmentActivity. While no user is
 * logged in, interceptNotLoginRequest returns true and puts a single prompt view into the page,
 * whose login button starts LoginActivity. After a login and an InsideEvent.GRADE post, the prompt
 * is removed, refreshData runs once and requests are no longer intercepted.
 */
package com.draveno.inside.busniess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.draveno.StubServerRule;
import com.draveno.common.proxy.ViewProxyMannger;
import com.draveno.inside.R;
import com.draveno.inside.event.InsideEvent;
import com.draveno.main.view.activity.LoginActivity;
import com.draveno.main.view.activity.LoginActivityTest;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A page that needs login: while logged out it shows the login prompt, whose button opens the
 * login route; once logged in the prompt goes and the page loads its data.
 */
@RunWith(RobolectricTestRunner.class)
public class NotLoginHelperTest {
    /**
     * Counts calls of the overridden refreshData; JUnit makes a new instance for each test, so it
     * starts at 0.
     */
    private int mRefreshed;

    @Test
    public void thePromptLeadsToLoginAndGoesOnceLoggedIn() throws Exception {
        StubServerRule.routeFromThisApp();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        NotLoginHelper helper = new NotLoginHelper("登录后查看我的课程", page, new ViewProxyMannger(activity)) {
            @Override
            public void refreshData() {
                mRefreshed++;
            }
        };
        assertTrue(helper.interceptNotLoginRequest());
        assertTrue(helper.interceptNotLoginRequest());
        // The second interception while logged out must not add a second prompt.
        assertEquals(1, page.getChildCount());
        assertEquals("登录后查看我的课程", ((TextView) page.findViewById(R.id.tv_tip)).getText().toString());

        page.findViewById(R.id.btn_login).performClick();
        // The login activity is recorded on the application's shadow, not the activity's, so it is
        // read from there.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivityTest.logIn();
        // Logging in alone does not clear the prompt: the helper reacts to the GRADE post, and the
        // main looper has to be idled so LiveEventBus delivers it.
        LiveEventBus.get(InsideEvent.GRADE).post(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.getChildCount());
        // Exactly one refresh follows the event.
        assertEquals(1, mRefreshed);
        // Once logged in, the helper lets the request through.
        assertFalse(helper.interceptNotLoginRequest());
    }
}
