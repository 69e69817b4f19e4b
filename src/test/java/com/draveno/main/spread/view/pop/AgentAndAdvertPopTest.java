/*
 * Drives the two main-screen pops against a stub server that each test starts with a JSON map from
 * service name to answers. The agent pop is shown with no way to dismiss it except binding: a
 * wrong code must leave it open, and a right one must close it and send the code for the logged-in
 * user. The advert pop must size its image from the set width and height and report its opening
 * once to the server.
 */
package com.draveno.main.spread.view.pop;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lxj.xpopup.XPopup;
import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.main.R;
import com.draveno.main.spread.bean.AdvertBean;
import com.draveno.main.view.activity.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The pops the main screen shows: the invitation code (agent) and the advert.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentAndAdvertPopTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void theAgentPopStaysUntilTheServerTakesTheCode() throws Exception {
        // The first answer carries a condition on code A8866 and the second has none; the test
        // relies on any other code, such as B0000, falling through to the 1001 refusal.
        server.start("{\"Agent.SetAgent\":[{\"when\":{\"code\":\"A8866\"},\"data\":{\"code\":0,\"msg\":\"绑定成功\",\"info\":[]}},"
                + "{\"data\":{\"code\":1001,\"msg\":\"邀请码不存在\",\"info\":[]}}]}");
        // logIn sets uid 5, which the request check at the end of this test looks for.
        LoginActivityTest.logIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AgentPop pop = new AgentPop(activity);
        // Back and outside touches are switched off, so the pop can only go away through the
        // confirm path.
        new XPopup.Builder(activity).isDestroyOnDismiss(true).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).asCustom(pop).show();
        EditText code = pop.findViewById(R.id.edit_code);
        code.setText("B0000");
        pop.findViewById(R.id.btn_confirm).performClick();
        // After the refusal toast appears, the pop must still be showing.
        idleUntil(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(pop.isShow());
        code.setText("A8866");
        pop.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> !pop.isShow(), 5000);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Logged requests read as the service name, a space, then the parameters, so the prefix
        // plus the code and uid checks confirm that A8866 was sent for user 5.
        assertTrue(server.requests().stream().anyMatch(line -> line.startsWith("Agent.SetAgent ")
                && line.contains("code=A8866") && line.contains("uid=5")));
    }

    @Test
    public void theAdvertPopShowsTheImageAtItsRatioAndReportsTheOpening() throws Exception {
        server.start("{\"Popoads.UpOpen\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdvertBean advert = new AdvertBean();
        advert.setId("5");
        advert.setThumb("");
        AdvertPop pop = new AdvertPop(activity);
        // 600 by 900 is a 2:3 ratio, which is why the expected height is three halves of the
        // width.
        pop.setImgWidth(600);
        pop.setImgHeight(900);
        pop.setAdvert(advert);
        new XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(pop).show();
        ViewGroup.LayoutParams image = pop.findViewById(R.id.img_thumb).getLayoutParams();
        // The width is four fifths of the window: a 1000-pixel window gives 800 wide and therefore
        // 1200 high.
        assertEquals(CommonAppConfig.getWindowWidth() * 4 / 5, image.width);
        assertEquals(image.width * 3 / 2, image.height);
        idleUntil(() -> server.count("Popoads.UpOpen") == 1, 5000);
        // The opening report must name the advert id 5 set on the bean.
        assertTrue(server.requests().get(0).contains("adid=5"));
        // Close dismisses at once, with no idling before the check.
        pop.findViewById(R.id.btn_close).performClick();
        assertFalse(pop.isShow());
    }
}
