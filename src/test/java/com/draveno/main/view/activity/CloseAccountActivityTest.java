/*
 * Checks the confirmation dialog of account closing. The negative button must send nothing and
 * leave the screen open; the positive button must send User.Logout and finish the activity.
 * answerDialog clicks commit and then presses a button, so each answer opens a fresh dialog. The
 * order matters: the decline is checked first, so the single logout counted later can only come
 * from the confirmation.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.draveno.StubServerRule;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Closing the account asks again; "暂不注销" leaves everything, "确认注销" logs out and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CloseAccountActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Opens the dialog through commit and presses the given button on the latest dialog
     * Robolectric recorded.
     */
    private static void answerDialog(CloseAccountActivity activity, int button) throws Exception {
        activity.findViewById(R.id.btn_commit).performClick();
        idleUntil(() -> true, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
    }

    @Test
    public void onlyTheConfirmationLogsOutAndCloses() throws Exception {
        server.start("{\"User.Logout\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}]}");
        LoginActivityTest.logIn();
        CloseAccountActivity activity = Robolectric.buildActivity(CloseAccountActivity.class).setup().get();
        answerDialog(activity, DialogInterface.BUTTON_NEGATIVE);
        idleUntil(() -> true, 0);
        // Declining must leave the logout count at zero.
        assertEquals(0, server.count("User.Logout"));
        assertFalse(activity.isFinishing());
        answerDialog(activity, DialogInterface.BUTTON_POSITIVE);
        // The confirmed path completes asynchronously, so the test waits for finishing before it
        // counts the one logout.
        idleUntil(activity::isFinishing, 5000);
        assertEquals(1, server.count("User.Logout"));
    }
}
