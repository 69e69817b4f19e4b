/*
 * Tests the login screen and shares helpers that other screen tests use: logIn sets a logged-in
 * user without any request, and USER is the record the login services return. The screen holds
 * three pages in one container. Page 0 is password login, page 1 is code login and page 2 is
 * registration, and the radio buttons switch which one is visible. Every successful path must
 * finish the activity and store uid 5, token tk5 and the nickname from USER.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.answer;
import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.bean.UserBean;
import com.draveno.common.mob.KeyLoginUtil;
import com.draveno.common.utils.RouteUtil;
import com.draveno.main.R;
import com.draveno.main.adapter.MyLoginAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen: its pages, password login, code login and registration, and one-key login
 * that the stand-in SDK doesn't offer.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /** A user record as the login services answer it. */
    public static final String USER = "{\"id\":\"5\",\"userNiceName\":\"小明\",\"mobile\":\"13800001111\","
            + "\"token\":\"tk5\",\"gradeid\":\"7\",\"gradename\":\"初一\",\"isreg\":0}";

    @Rule
    public StubServerRule server = new StubServerRule();

    /** Logs in user 5 (number 13800001111) as a test's start. */
    public static UserBean logIn() {
        UserBean user = new UserBean();
        user.setId("5");
        user.setMobile("13800001111");
        // Marks user 5 with token tk5 as logged in. The bean carries only id and mobile, so
        // screens that show the number get 13800001111.
        CommonAppConfig.setLoginInfo("5", "tk5", true);
        CommonAppConfig.setUserBean(user);
        return user;
    }

    static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static View page(LoginActivity activity, int page) {
        // Pages are the container's children by index, in the order given in the overview.
        return ((ViewGroup) activity.findViewById(R.id.fl_login_container)).getChildAt(page);
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * Waits for the screen to close, then checks that the login state matches the USER record.
     */
    static void awaitLogin(LoginActivity activity) throws InterruptedException {
        idleUntil(activity::isFinishing, 5000);
        assertTrue(CommonAppConfig.isLogin());
        assertEquals("5", CommonAppConfig.getUid());
        assertEquals("tk5", CommonAppConfig.getToken());
        assertEquals("小明", CommonAppConfig.getUserBean().getUserNiceName());
    }

    @Test
    public void theLoginRouteLeadsToTheScreenWithItsThreePages() throws Exception {
        // The router is awaited before a postcard is built for the login path.
        StubServerRule.awaitRouter();
        // forwardLogin's route (navigating without a context would use the first test's application).
        Postcard postcard = ARouter.getInstance().build(RouteUtil.PATH_LOGIN);
        // completion resolves the postcard's destination without starting anything, which is
        // enough to compare it with LoginActivity.
        LogisticsCenter.completion(postcard);
        assertEquals(LoginActivity.class, postcard.getDestination());

        LoginActivity activity = open();
        // Password login is the page shown first.
        assertEquals(View.VISIBLE, page(activity, 0).getVisibility());
        assertEquals(View.GONE, page(activity, 1).getVisibility());
        activity.findViewById(R.id.rb_register).performClick();
        assertEquals(View.GONE, page(activity, 0).getVisibility());
        assertEquals(View.VISIBLE, page(activity, 2).getVisibility());
        assertEquals("注册", ((TextView) page(activity, 2).findViewById(R.id.btn_login)).getText().toString());
        assertEquals("登录", ((TextView) page(activity, 1).findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void passwordLoginKeepsTheUserAndClosesTheScreen() throws Exception {
        // Only this number with the password "secret" gets the success answer carrying USER.
        server.start("{" + answer("Login.Login", "{\"username\":\"13800001111\",\"pass\":\"secret\"}", 0, "登录成功", USER) + "}");
        LoginActivity activity = open();
        View page = page(activity, 0);
        type(page, R.id.tv_phone, "13800001111");
        type(page, R.id.tv_pwd, "secret");
        page.findViewById(R.id.btn_login).performClick();
        awaitLogin(activity);
        assertEquals(1, server.count("Login.Login"));
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndBadNumbersAndShowsTheServersRefusal() throws Exception {
        // The only answer refuses with 1001 and "密码错误".
        server.start("{" + answer("Login.Login", "{}", 1001, "密码错误", "") + "}");
        // Clears any login state first, so the final checks reflect only this failed attempt.
        CommonAppConfig.clearLoginInfo();
        LoginActivity activity = open();
        View page = page(activity, 0);
        View login = page.findViewById(R.id.btn_login);
        type(page, R.id.tv_phone, "13800001111");
        // With a number but no password, the login button stays disabled.
        assertFalse(login.isEnabled());
        type(page, R.id.tv_phone, "1380000");
        type(page, R.id.tv_pwd, "wrong");
        // A seven-digit number is rejected on the device with an error on the field, and no
        // request is sent.
        login.performClick();
        assertEquals("请输入正确的手机号", ((EditText) page.findViewById(R.id.tv_phone)).getError().toString());

        type(page, R.id.tv_phone, "13800001111");
        idleUntil(() -> true, 0);
        login.performClick();
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // One request in total shows that the bad number never reached the server; the failure
        // must leave no login, no user and the screen open.
        assertEquals(1, server.count("Login.Login"));
        assertFalse(CommonAppConfig.isLogin());
        assertNull(CommonAppConfig.getUserBean());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void codeLoginCountsDownTheCodeButtonThenLogsIn() throws Exception {
        // The code request uses type 3 here, unlike the type 2 used on the password-change screen.
        server.start("{" + answer("Login.getCode", "{\"account\":\"13800001111\",\"type\":\"3\"}", 0, "发送成功", "") + ","
                + answer("Login.LoginByCode", "{\"username\":\"13800001111\",\"code\":\"1234\"}", 0, "", USER) + "}");
        LoginActivity activity = open();
        activity.findViewById(R.id.rb_code).performClick();
        View page = page(activity, 1);
        TextView getCode = page.findViewById(R.id.btn_get_code);
        type(page, R.id.tv_phone, "13800001111");
        getCode.performClick();
        // "59s" means the countdown has started; the button stays disabled until it ends.
        idleUntil(() -> "59s".equals(getCode.getText().toString()), 5000);
        assertFalse(getCode.isEnabled());
        type(page, R.id.tv_code, "1234");
        page.findViewById(R.id.btn_login).performClick();
        awaitLogin(activity);
    }

    @Test
    public void registrationSendsNumberAndCodeAndLogsIn() throws Exception {
        // Registration sends only the number and code, with an empty pass.
        server.start("{" + answer("Login.Reg", "{\"username\":\"13800001111\",\"code\":\"4321\",\"pass\":\"\"}", 0, "注册成功", USER) + "}");
        LoginActivity activity = open();
        activity.findViewById(R.id.rb_register).performClick();
        View page = page(activity, 2);
        type(page, R.id.tv_phone, "13800001111");
        type(page, R.id.tv_code, "4321");
        page.findViewById(R.id.btn_login).performClick();
        awaitLogin(activity);
    }

    @Test
    public void oneKeyLoginIsNotAvailableSoTheOrdinaryLoginStays() throws Exception {
        LoginActivity activity = open();
        idleUntil(() -> true, 0);
        // One-key login must report false for MyLoginAdapter, and preVerify with null must neither
        // close the screen nor start another activity.
        assertFalse(KeyLoginUtil.login(MyLoginAdapter.class));
        KeyLoginUtil.preVerify(null);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, page(activity, 0).getVisibility());
    }
}
