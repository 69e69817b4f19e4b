/*
 * Tests the withdrawal screen for a logged-in user with a balance of 100. The static helpers are
 * shared: open logs in and builds the screen, and chooseAccount taps the choose button, runs the
 * account screen from the recorded intent, taps its single row and pauses then resumes the
 * withdrawal screen. The tests cover a successful request that lowers the balance and closes the
 * screen, an amount capped at the balance with no request sent when no account is chosen, and a
 * refused request that keeps the screen and the stored account until the screen is destroyed.
 */
package com.draveno.main.spread.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.WebViewActivity;
import com.draveno.common.utils.SpUtil;
import com.draveno.main.R;
import com.draveno.main.view.activity.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Withdrawal: an account chosen on the account screen, an amount typed, the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class GetMoneyActivityTest {
    /**
     * The one scripted account is the ALI row from MyAccoutActivityTest, whose id 11 becomes the
     * chosen account.
     */
    static final String ACCOUNTS = "\"Cash.GetAccountList\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
            + MyAccoutActivityTest.ALI + "]}}]";

    @Rule
    public StubServerRule server = new StubServerRule();

    /** Logs in with 100 to take out and opens the screen. */
    static ActivityController<GetMoneyActivity> open() {
        // The balance set here is what the screen shows and what caps the typed amount.
        LoginActivityTest.logIn().setCoin("100");
        return Robolectric.buildActivity(GetMoneyActivity.class).setup();
    }

    /** Chooses the first account on the account screen the button opens, and comes back. */
    static void chooseAccount(ActivityController<GetMoneyActivity> controller) throws Exception {
        // The choose button starts the account screen, and the intent it recorded drives that
        // screen in chooser mode.
        controller.get().findViewById(R.id.btn_choose_account).performClick();
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        MyAccoutActivity accounts = Robolectric.buildActivity(MyAccoutActivity.class, chooser).setup().get();
        RecyclerView list = accounts.findViewById(R.id.recyclerView);
        // The wait ends when the single account row has been laid out.
        idleUntil(() -> list.getChildCount() == 1, 5000);
        list.getChildAt(0).performClick();
        // In chooser mode a tapped row finishes the account screen.
        assertTrue(accounts.isFinishing());
        // Pausing and resuming plays the return to the withdrawal screen, whose resume is expected
        // to show the chosen account.
        controller.pause().resume();
    }

    @Test
    public void sendsTheChosenAccountAndTypedAmount() throws Exception {
        // The cash reply succeeds with a message and a new coin value of 90.
        server.start("{" + ACCOUNTS + ",\"Cash.SetCash\":[{\"data\":{\"code\":0,\"msg\":\"提现申请已提交\",\"info\":[{\"coin\":\"90\"}]}}]}");
        ActivityController<GetMoneyActivity> controller = open();
        GetMoneyActivity activity = controller.get();
        // The balance is shown behind a currency sign.
        assertEquals("￥100", ((TextView) activity.findViewById(R.id.money)).getText().toString());
        activity.findViewById(R.id.btn_cash_record).performClick();
        Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), record.getComponent().getClassName());
        // The record page link carries uid 5 and token tk5 from the logged-in session.
        assertTrue(record.getStringExtra("url").contains("/appapi/page/cashrecord?uid=5&token=tk5"));

        chooseAccount(controller);
        // The account group becomes visible only once an account has been chosen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.account_group).getVisibility());
        assertEquals("zhang@example.com", ((TextView) activity.findViewById(R.id.account)).getText().toString());
        ((EditText) activity.findViewById(R.id.edit)).setText("10");
        activity.findViewById(R.id.btn_cash).performClick();
        // A successful withdrawal finishes the screen, and that ends the wait.
        idleUntil(activity::isFinishing, 5000);
        // accountid 11 is the chosen row and money 10 is the typed amount.
        assertTrue(server.requests().stream().anyMatch(line -> line.startsWith("Cash.SetCash ")
                && line.contains("accountid=11") && line.contains("money=10")));
        // The toast shows the msg from the server's reply.
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The coin in the reply replaces the stored balance, so 100 becomes 90.
        assertEquals("90", CommonAppConfig.getUserBean().getCoin());
    }

    @Test
    public void theAmountStopsAtTheBalanceAndAnAccountIsNeeded() throws Exception {
        // No service is scripted, because this test expects no request.
        server.start("{}");
        GetMoneyActivity activity = open().get();
        EditText edit = activity.findViewById(R.id.edit);
        // A lone dot is typed first, then 150.
        edit.setText(".");
        edit.setText("150");
        // 150 is above the balance of 100, so the field is cut back to the balance, written as
        // 100.0.
        assertEquals("100.0", edit.getText().toString());
        // With no account chosen, the cash button only shows a toast.
        activity.findViewById(R.id.btn_cash).performClick();
        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());
        // No SetCash request goes out.
        assertEquals(0, server.count("Cash.SetCash"));
    }

    @Test
    public void aRefusedWithdrawalShowsTheAnswerStaysAndLeavingForgetsTheAccount() throws Exception {
        // The cash reply refuses with code 1002 and a message.
        server.start("{" + ACCOUNTS + ",\"Cash.SetCash\":[{\"data\":{\"code\":1002,\"msg\":\"提现金额不符合要求\",\"info\":[]}}]}");
        ActivityController<GetMoneyActivity> controller = open();
        chooseAccount(controller);
        ((EditText) controller.get().findViewById(R.id.edit)).setText("10");
        controller.get().findViewById(R.id.btn_cash).performClick();
        idleUntil(() -> "提现金额不符合要求".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // A refused withdrawal leaves the screen open.
        assertFalse(controller.get().isFinishing());
        // The balance stays at 100 because no new coin came back.
        assertEquals("100", CommonAppConfig.getUserBean().getCoin());
        // The chosen account stays stored under cashAccountID while the screen is alive.
        assertEquals("11", SpUtil.getInstance().getStringValue("cashAccountID"));
        // Destroying the screen clears the stored choice, so a later visit starts with no account.
        controller.pause().stop().destroy();
        assertTrue(TextUtils.isEmpty(SpUtil.getInstance().getStringValue("cashAccountID")));
    }
}
