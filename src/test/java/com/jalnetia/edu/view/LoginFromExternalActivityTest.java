/*
 * Drives LoginFromExternalActivity under Robolectric against a stub server that answers the
 * external login path from the canned JSON below. Each test opens the activity with name, id-card
 * and phone extras and waits for the code row to show. One test types the code and taps login,
 * then expects a second request, the stored token and MainActivity started. The other turns the
 * agreement tick off first, then expects a toast, still one request and the activity left open.
 */
package com.jalnetia.edu.view;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.main.view.activity.MainActivity;
import com.jalnetia.edu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Login with what another app hands over: without a phone code first, then with one; nothing is
 * sent while the agreement tick is off.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFromExternalActivityTest {
    private static final String PATH = "/api/login/hlj_register";
    /**
     * Two canned replies for the login path. The type 1 reply has code 0 and a message asking for
     * phone-code login. The type 2 reply is listed with the code, phone and id-card number these
     * tests use; it has code 1 and the user with token tk5.
     */
    private static final String DATA = "{\"" + PATH + "\":["
            + "{\"when\":{\"type\":\"1\"},\"body\":{\"code\":0,\"msg\":\"请用手机验证码登录\"}},"
            + "{\"when\":{\"type\":\"2\",\"code\":\"1234\",\"mobile\":\"13800001111\",\"idcard\":\"110101200001010011\"},"
            + "\"body\":{\"code\":1,\"msg\":\"\",\"data\":{\"id\":\"5\",\"userNiceName\":\"小明\",\"token\":\"tk5\",\"gradeid\":\"7\",\"gradename\":\"初一\"}}}]}";

    @Rule
    public StubServerRule server = new StubServerRule();

    private ActivityController<LoginFromExternalActivity> openInPhoneMode() throws Exception {
        server.start(DATA);
        Intent intent = new Intent().putExtra("uname", "小明").putExtra("idcard", "110101200001010011")
                .putExtra("phone", "13800001111");
        ActivityController<LoginFromExternalActivity> controller = Robolectric.buildActivity(LoginFromExternalActivity.class, intent).setup();
        // Waits up to 5000 ms for the code row to become visible, after the first reply has come
        // back.
        idleUntil(() -> controller.get().findViewById(R.id.ll_code).getVisibility() == View.VISIBLE, 5000);
        return controller;
    }

    @Test
    public void logsInWithThePhoneCodeAfterTheFirstTryAsksForIt() throws Exception {
        ActivityController<LoginFromExternalActivity> controller = openInPhoneMode();
        LoginFromExternalActivity activity = controller.get();
        // The first reply, with code 0, must not log the user in.
        assertFalse(CommonAppConfig.isLogin());
        ((EditText) activity.findViewById(R.id.edit_code)).setText("1234");
        // Away to read the code and back: still the phone login.
        controller.pause().resume();
        idleUntil(() -> true, 0);
        // Pausing and resuming sent no new request.
        assertEquals(1, server.count(PATH));
        activity.findViewById(R.id.btn_login).performClick();
        // A successful login closes the activity; waits up to 5000 ms for that.
        idleUntil(activity::isFinishing, 5000);
        // The tap sent exactly one more request, the one with the typed code.
        assertEquals(2, server.count(PATH));
        assertEquals("tk5", CommonAppConfig.getToken());
        // The login opens the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingIsSentWhileTheAgreementTickIsOff() throws Exception {
        LoginFromExternalActivity activity = openInPhoneMode().get();
        // The tick starts on, so this tap turns the agreement off.
        activity.findViewById(R.id.img_check_tip).performClick();
        ((EditText) activity.findViewById(R.id.edit_code)).setText("1234");
        activity.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> true, 0);
        // The toast asks the user to tick the statement first.
        assertEquals("请先勾选说明", ShadowToast.getTextOfLatestToast());
        // Still only the request made on opening.
        assertEquals(1, server.count(PATH));
        assertFalse(activity.isFinishing());
    }
}
