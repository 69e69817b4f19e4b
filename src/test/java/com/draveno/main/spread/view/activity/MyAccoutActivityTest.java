/*
 * Tests the cash account list screen and its management variant against scripted Cash services.
 * The list shown follows each new account list the server sends. The static ALI and BANK rows and
 * the list helper are shared with the withdrawal tests, and text comes from the points tests. The
 * tests cover adding a bank account through the panel and deleting another, a refused add that
 * keeps the panel open, deleting the stored chosen account, and the management screen moving its
 * check mark without finishing.
 */
package com.draveno.main.spread.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.main.spread.view.activity.MyIntegral2ActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.common.utils.SpUtil;
import com.draveno.main.R;
import com.draveno.main.view.activity.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Cash accounts: listed, one added through the panel, one deleted; the list follows the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccoutActivityTest {
    /**
     * Account id 11 with type 1; the withdrawal tests choose this row.
     */
    static final String ALI = "{\"id\":\"11\",\"title\":\"zhang@example.com\",\"type\":1}";
    /**
     * Account id 12 with type 3, the type the bank button sets, as the add request shows.
     */
    static final String BANK = "{\"id\":\"12\",\"title\":\"6222 1234\",\"type\":3}";

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Builds one list reply marked for a single use, so several in a row answer the first, second
     * and third list requests in turn.
     */
    static String list(String... accounts) {
        return "{\"times\":1,\"data\":{\"code\":0,\"msg\":\"\",\"info\":[" + String.join(",", accounts) + "]}}";
    }

    /**
     * Types into the EditText with the given id on the activity's window.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void listsAddsAndDeletesAccounts() throws Exception {
        // The list replies go ALI, then ALI and BANK after the add, then BANK alone after the
        // delete.
        server.start("{\"Cash.GetAccountList\":[" + list(ALI) + "," + list(ALI, BANK) + "," + list(BANK) + "],"
                + "\"Cash.SetAccount\":[{\"data\":{\"code\":0,\"msg\":\"添加成功\",\"info\":[" + BANK + "]}}],"
                + "\"Cash.DelAccount\":[{\"data\":{\"code\":0,\"msg\":\"删除成功\",\"info\":[]}}]}");
        LoginActivityTest.logIn();
        MyAccoutActivity activity = Robolectric.buildActivity(MyAccoutActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TextView number = activity.findViewById(R.id.tv_number);
        // The wait ends when the first list's single row is laid out.
        idleUntil(() -> list.getChildCount() == 1, 5000);
        // The count label reads the number of accounts.
        assertEquals("账号数量：1", number.getText().toString());

        // The add button opens the panel, and the bank button switches it to the bank form with
        // its extra bank field.
        activity.findViewById(R.id.tv_add).performClick();
        activity.findViewById(R.id.btn_bank).performClick();
        type(activity, R.id.edit_account, "6222 1234");
        type(activity, R.id.edit_name, "张三");
        type(activity, R.id.edit_bank, "工商银行");
        activity.findViewById(R.id.btn_confirm).performClick();
        // The second list reply brings the new account in as a second row.
        idleUntil(() -> list.getChildCount() == 2, 5000);
        // After a successful add the panel leaves the hierarchy, so its confirm button is no
        // longer found.
        assertNull(activity.findViewById(R.id.btn_confirm));
        // The add request carries the typed fields, type 3, and the session's uid 5 and token tk5.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(line -> line.startsWith("Cash.SetAccount ")
                && line.contains("account=6222 1234") && line.contains("name=张三") && line.contains("account_bank=工商银行")
                && line.contains("type=3") && line.contains("uid=5") && line.contains("token=tk5")));
        // Row 1 is the new bank account.
        assertEquals("6222 1234", text(list, 1, R.id.account));

        // Row 0 is account 11, and its delete button asks for confirmation first.
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        idleUntil(() -> true, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the count label and the adapter must follow the third list before the assertions
        // run.
        idleUntil(() -> number.getText().toString().equals("账号数量：1") && list.getAdapter().getItemCount() == 1, 5000);
        // The removed row leaves with an animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, list.getChildCount());
        // The delete request names account 11.
        assertTrue(server.requests().stream().anyMatch(line -> line.startsWith("Cash.DelAccount ") && line.contains("id=11")));
        // Only the bank account remains, now at row 0.
        assertEquals("6222 1234", text(list, 0, R.id.account));
    }

    @Test
    public void aRefusedAccountKeepsThePanelAndDeletingTheChosenOneForgetsIt() throws Exception {
        // The add is refused with code 1003 and a message.
        server.start("{\"Cash.GetAccountList\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[" + ALI + "]}}],"
                + "\"Cash.SetAccount\":[{\"data\":{\"code\":1003,\"msg\":\"账号格式不正确\",\"info\":[]}}],"
                + "\"Cash.DelAccount\":[{\"data\":{\"code\":0,\"msg\":\"删除成功\",\"info\":[]}}]}");
        LoginActivityTest.logIn();
        // Account 11 is both stored and passed as the extra, so it should be the checked row.
        SpUtil.getInstance().setStringValue("cashAccountID", "11");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccoutActivity.class).putExtra("cashAccountID", "11");
        MyAccoutActivity activity = Robolectric.buildActivity(MyAccoutActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 1, 5000);
        // The check mark shows on the row matching the passed account id.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_check).getVisibility());

        activity.findViewById(R.id.tv_add).performClick();
        // Only the account field is filled before confirming.
        type(activity, R.id.edit_account, "x");
        activity.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> "账号格式不正确".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // A refused add keeps the panel up, and the message appears as a toast.
        assertNotNull(activity.findViewById(R.id.btn_confirm));
        // Back first closes the open panel and leaves the screen running.
        activity.onBackPressed();
        assertNull(activity.findViewById(R.id.btn_confirm));
        assertFalse(activity.isFinishing());

        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        idleUntil(() -> true, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Deleting the account that was stored as chosen clears the stored id to empty.
        assertEquals("", SpUtil.getInstance().getStringValue("cashAccountID"));
    }

    @Test
    public void theManagementScreenChecksTappedRowsAndStays() throws Exception {
        server.start("{\"Cash.GetAccountList\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[" + ALI + "," + BANK + "]}}]}");
        LoginActivityTest.logIn();
        // The management variant gets no account extra, so it starts with nothing checked.
        MyAccoutActivityTwo activity = Robolectric.buildActivity(MyAccoutActivityTwo.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 2, 5000);
        // No row is checked while no account id is stored or passed.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.img_check).getVisibility());
        list.getChildAt(1).performClick();
        // Tapping a row moves the check to it and clears the other rows.
        idleUntil(() -> list.getChildAt(1).findViewById(R.id.img_check).getVisibility() == View.VISIBLE, 1000);
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.img_check).getVisibility());
        // Unlike the chooser mode, the screen stays open after a tap and stores no choice.
        assertFalse(activity.isFinishing());
        assertEquals("", SpUtil.getInstance().getStringValue("cashAccountID"));
    }
}
