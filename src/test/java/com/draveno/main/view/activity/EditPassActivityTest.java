/*
 * Checks the password change as two requests against a stub server. First comes Login.getCode with
 * type 2 for the logged-in number, then Login.Forget with the number, code and new password. Along
 * the way the test checks the masked number, the code button's countdown and disabled state, and
 * that commit is enabled only once both fields have text. Finally the screen must finish after
 * exactly one Forget request.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.StubServerRule.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.draveno.StubServerRule;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the password: a code sent to the user's number (the button counts down), then code and
 * new password; commit stays off until both are filled.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPassActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void codeThenNewPasswordChangesItAndCloses() throws Exception {
        // Each answer lists the parameters the screen is expected to send: the number from logIn
        // with type 2 for the code, then the same number with code 1234 and pass newpass.
        server.start("{" + answer("Login.getCode", "{\"account\":\"13800001111\",\"type\":\"2\"}", 0, "", "") + ","
                + answer("Login.Forget", "{\"username\":\"13800001111\",\"code\":\"1234\",\"pass\":\"newpass\"}", 0, "修改成功", "") + "}");
        LoginActivityTest.logIn();
        EditPassActivity activity = Robolectric.buildActivity(EditPassActivity.class).setup().get();
        // The middle four digits of 13800001111 are masked, which gives 138****1111.
        assertEquals("138****1111", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        TextView getCode = activity.findViewById(R.id.btn_get_code);
        getCode.performClick();
        // "59s" shows that the countdown has ticked, and the button stays disabled while it runs.
        idleUntil(() -> "59s".equals(getCode.getText().toString()), 5000);
        assertFalse(getCode.isEnabled());

        TextView commit = activity.findViewById(R.id.btn_commit);
        ((EditText) activity.findViewById(R.id.tv_code)).setText("1234");
        // The code alone is not enough to enable commit; the password is also needed.
        assertFalse(commit.isEnabled());
        ((EditText) activity.findViewById(R.id.tv_pwd)).setText("newpass");
        assertTrue(commit.isEnabled());
        commit.performClick();
        idleUntil(activity::isFinishing, 5000);
        assertEquals(1, server.count("Login.Forget"));
    }
}
