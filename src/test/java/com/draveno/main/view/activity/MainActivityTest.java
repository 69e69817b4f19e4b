/*
 * Tests the main screen against a stub server. One test covers the tab pager and the double back
 * press. The other gives a logged-in user a newer config version and stubbed services, then waits
 * for the new-user coupon pop, the refreshed coin count and the update dialog. Finally it posts a
 * login event and expects the agent check and its pop. find is shared with other tests to locate a
 * view of a given class anywhere under a root.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.bean.ConfigBean;
import com.draveno.common.custom.TabButtonGroup;
import com.draveno.main.R;
import com.draveno.main.spread.view.pop.AgentPop;
import com.draveno.shop.coupon.view.dialog.NewPeopleCouponPop;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen: five tab pages kept in one pager, back twice to leave, and what a logged-in
 * user gets at start (new-user coupons, the user refresh, the agent pop on login, the version check).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Searches depth-first, children in order, and returns the first view that is an instance of
     * cls, or null if none is found.
     */
    static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void fiveTabsAreKeptAndBackTwiceLeaves() throws Exception {
        // An empty map gives the server no answers for any service.
        server.start("{}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TabButtonGroup tabs = activity.findViewById(R.id.group);
        assertEquals(5, pager.getAdapter().getCount());
        tabs.getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        // After the last tab is visited, the pager still holds all five pages as children.
        assertEquals(5, pager.getChildCount());
        activity.onBackPressed();
        // The first back press only shows the toast; the second, with no other action in between,
        // finishes the activity.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoggedInUserGetsCouponsTheUserRefreshTheAgentPopAndTheVersionCheck() throws Exception {
        server.start("{\"Coupon.GetReward\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"name\":\"新人券\",\"money\":\"10\",\"des\":\"满50可用\"}]}}],"
                + "\"User.getBaseInfo\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"id\":\"5\",\"userNiceName\":\"小明\",\"coin\":\"8\",\"list\":[],\"study\":[],\"data\":[]}]}}],"
                + "\"Agent.CheckAgent\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"ispop\":1,\"ismust\":1}]}}]}");
        // Token "tok" differs from logIn's "tk5" so that the agent request can be matched exactly.
        CommonAppConfig.setLoginInfo("5", "tok", true);
        ConfigBean config = new ConfigBean();
        // The config's version and description drive the update dialog checked below.
        config.setVersion("9.9.9");
        config.setUpdateDes("修复问题");
        CommonAppConfig.setConfig(config);
        // Grants these five permissions to the application before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for both the coupon pop and the coin value 8 from getBaseInfo, since the two
        // arrive separately.
        idleUntil(() -> find(root, NewPeopleCouponPop.class) != null && "8".equals(CommonAppConfig.getUserBean().getCoin()), 5000);
        assertEquals("修复问题", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        // Posting true on "login" leads to Agent.CheckAgent with type 0; its answer with ispop 1
        // must bring up the agent pop.
        LiveEventBus.get("login").post(true);
        idleUntil(() -> find(root, AgentPop.class) != null, 5000);
        assertTrue(server.requests().contains("Agent.CheckAgent {uid=5, token=tok, type=0}"));
    }
}
