/*
 * Opens the content detail with the shared paid content, taps the buy button, and finds the pay
 * dialog in the fragment manager by its tag. The dialog's list comes from Pay.GetPayList, so the
 * test waits for both the fragment and its list adapter before reading them. Charging without a
 * channel only toasts, and the dialog stays open. After the second channel is chosen, Course.Buy
 * is sent with its payid, the unpaid toast shows and the dialog goes away.
 */
package com.draveno.detail.view.dialog;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.detail.DetailData;
import com.draveno.detail.R;
import com.draveno.detail.content.view.activity.ContentInsDetailActivity;
import com.draveno.detail.content.view.activity.ContentInsDetailActivityTest;
import com.draveno.main.view.activity.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying a paid content: the buy bar opens the pay dialog with the pay list; a pay channel must be
 * chosen; the order is made and the payment stand-in leaves it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargePayDialogFragmentTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void payingWithAChosenChannelMakesTheOrderThatStaysUnpaid() throws Exception {
        LoginActivityTest.logIn();
        server.start("{" + StubServerRule.answer("Course.GetDetail", DetailData.CONTENT) + ","
                + StubServerRule.answer("Pay.GetPayList", "{\"id\":\"1\",\"name\":\"支付宝\"},{\"id\":\"2\",\"name\":\"微信支付\"}") + ","
                + StubServerRule.answer("Course.Buy", "{\"orderid\":\"9001\"}") + "}");
        ContentInsDetailActivity activity = ContentInsDetailActivityTest.open("31");
        // The button is looked up inside the bottom bar, which fills in once the detail answer has
        // arrived.
        idleUntil(() -> activity.findViewById(R.id.vp_bottom).findViewById(R.id.btn_commit) != null, 5000);
        activity.findViewById(R.id.vp_bottom).findViewById(R.id.btn_commit).performClick();
        idleUntil(() -> dialog(activity) != null && list(activity).getAdapter() != null, 5000);
        ChargePayDialogFragment dialog = dialog(activity);
        // The dialog shows the money without the currency sign, "19.9".
        assertEquals("19.9", ((TextView) dialog.findViewById(R.id.money)).getText().toString());
        RecyclerView list = list(activity);
        // Measuring and laying out by hand makes the list create holders for both channels.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());

        dialog.findViewById(R.id.btn_charge).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // With no channel chosen, the click leaves the dialog added.
        assertTrue(dialog.isAdded());

        View wx = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("微信支付", ((TextView) wx.findViewById(R.id.tv_name)).getText().toString());
        wx.performClick();
        dialog.findViewById(R.id.btn_charge).performClick();
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("未支付"), 5000);
        idleUntil(() -> server.count("Course.Buy") == 1, 5000);
        // payid 2 is the id of the second entry, the channel tapped above.
        assertTrue(server.requests().toString(), server.requests().toString().contains("Course.Buy {uid=5, token=tk5, courseid=31, payid=2}"));
        assertEquals(null, dialog(activity));
        // After the unpaid result the detail is not loaded again, so Course.GetDetail stays at one
        // call.
        assertEquals(1, server.count("Course.GetDetail"));
    }

    /**
     * Returns null while no fragment is added under this tag, which is how the wait and the
     * closing check tell whether the dialog is shown.
     */
    private static ChargePayDialogFragment dialog(ContentInsDetailActivity activity) {
        return (ChargePayDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ChargePayDialogFragment");
    }

    private static RecyclerView list(ContentInsDetailActivity activity) {
        return (RecyclerView) dialog(activity).findViewById(R.id.recyclerView);
    }
}
