/*
 * Runs MyMembersActivity against answers for Vip.GetMyVip, Pay.GetPayList and Vip.Pay. The first
 * test checks the page text for the normal level, switches to the super level, buys its yearly
 * package through buyTheSuperYear, and checks the Vip.Pay parameters and that the level is
 * unchanged. The second test gets an error reply from Vip.Pay and expects its message as the
 * toast. buyTheSuperYear needs the super tab chosen first, and payList lets the tests wait until
 * the pay dialog's list exists.
 */
package com.draveno.main.members.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.StubServerRule.answer;
import static com.draveno.homework.exam.view.activity.ExamPages.settle;
import static com.draveno.shop.ShopPages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.detail.view.dialog.ChargePayDialogFragment;
import com.draveno.main.R;
import com.draveno.main.view.activity.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * My membership: state, packages and rights per level; a normal member buying the super level
 * confirms first, pays through the pay dialog, and the payment stand-in leaves it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMembersActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Level 1 has one package and three rights, and level 2 has two packages and two rights; the
     * second level-2 package, id 22, carries a saving tip.
     */
    static final String VIP = "{\"id\":1,\"name\":\"普通会员\",\"endTime\":\"2025-12-31到期\",\"viplist\":["
            + "{\"id\":\"1\",\"name\":\"普通会员\",\"packgeList\":[{\"id\":\"11\",\"time\":\"1个月\",\"price\":\"30\"}],"
            + "\"rightsList\":[{\"name\":\"会员课程\"},{\"name\":\"专属折扣\"},{\"name\":\"身份标识\"}]},"
            + "{\"id\":\"2\",\"name\":\"超级会员\",\"packgeList\":[{\"id\":\"21\",\"time\":\"1个月\",\"price\":\"60\"},"
            + "{\"id\":\"22\",\"time\":\"12个月\",\"price\":\"598\",\"tip\":\"立省122元\"}],"
            + "\"rightsList\":[{\"name\":\"全部课程\"},{\"name\":\"直播免费\"}]}]}";

    @Test
    public void showsTheMembershipAndABuyStaysUnpaid() throws Exception {
        // The nickname is set so that it can be found in the page text.
        LoginActivityTest.logIn().setUserNiceName("小明");
        server.start("{" + answer("Vip.GetMyVip", VIP) + "," + answer("Pay.GetPayList", "{\"id\":\"1\",\"name\":\"支付宝\"}")
                + "," + answer("Vip.Pay", "{\"orderid\":\"9101\"}") + "}");
        MyMembersActivity activity = Robolectric.buildActivity(MyMembersActivity.class).setup().get();
        RecyclerView rights = activity.findViewById(R.id.reclyView);
        // The rights list holds three items once Vip.GetMyVip is bound, because the normal level
        // lists three rights.
        idleUntil(() -> rights.getAdapter().getItemCount() == 3, 5000);
        View page = activity.getWindow().getDecorView();
        // The texts are also passed as the failure message, so a missing string shows what the
        // page did contain.
        assertTrue(texts(page).toString(), texts(page).containsAll(Arrays.asList(
                "我的会员", "小明", "普通会员2025-12-31到期", "会员课程", "身份标识", "VIP权益说明", "1个月", "￥30", "立即开通")));
        // The stored user's vip level reads 1 after the load, matching the reply's id.
        assertEquals(1, CommonAppConfig.getUserBean().getVip());

        activity.findViewById(R.id.btn_member_super).performClick();
        // Switching tabs replaces the rights list with the super level's two rights.
        assertEquals("[全部课程, 直播免费]", texts(rights).toString());
        ViewGroup ships = activity.findViewById(R.id.vp_members_classify);
        View superShip = ships.getChildAt(1);
        // Each level has its own child in vp_members_classify, and the normal level's child is
        // hidden once the super level is chosen.
        assertEquals(View.GONE, ships.getChildAt(0).getVisibility());
        assertTrue(texts(superShip).containsAll(Arrays.asList("SVIP权益说明", "￥60", "12个月", "￥598", "立省122元")));
        buyTheSuperYear(activity);
        // String.valueOf keeps the wait safe while no toast has shown yet and the latest text is
        // null.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("未支付"), 5000);
        // The pay request carries the logged-in uid and token, pay channel 1, super level 2 and
        // the chosen package id 22 as type.
        assertTrue(server.requests().toString().contains("Vip.Pay {uid=5, token=tk5, payid=1, vipid=2, type=22}"));
        // The membership is requested only once, so the unpaid order did not reload it, and the
        // level stays 1.
        assertEquals(1, server.count("Vip.GetMyVip"));
        assertEquals(1, CommonAppConfig.getUserBean().getVip());
    }

    @Test
    public void aRefusedOrderIsNotPaid() throws Exception {
        LoginActivityTest.logIn();
        server.start("{" + answer("Vip.GetMyVip", VIP) + "," + answer("Pay.GetPayList", "{\"id\":\"1\",\"name\":\"支付宝\"}")
                + "," + answer("Vip.Pay", "{}", 1, "订单已失效", "{\"orderid\":\"9101\"}") + "}");
        MyMembersActivity activity = Robolectric.buildActivity(MyMembersActivity.class).setup().get();
        idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.reclyView)).getAdapter().getItemCount() == 3, 5000);
        activity.findViewById(R.id.btn_member_super).performClick();
        // settle lets the switch to the super tab finish before its packages are used.
        settle();
        buyTheSuperYear(activity);
        // The single Vip.Pay request is awaited before the toast is read.
        idleUntil(() -> server.count("Vip.Pay") == 1, 5000);
        assertEquals("订单已失效", ShadowToast.getTextOfLatestToast());
    }

    /** On the super level, buys its second package: confirmed, then paid through the pay dialog's first channel. */
    private static void buyTheSuperYear(MyMembersActivity activity) throws Exception {
        View superShip = ((ViewGroup) activity.findViewById(R.id.vp_members_classify)).getChildAt(1);
        RecyclerView packges = superShip.findViewById(R.id.reclyView);
        // Position 1 of the super level's packages is the 12-month package with id 22.
        packges.findViewHolderForAdapterPosition(1).itemView.performClick();
        superShip.findViewById(R.id.btn_buy).performClick();

        // The main looper is idled so the confirmation dialog shows before it is fetched as the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog tip = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The message names the current normal level and the super level being bought.
        assertEquals("您当前是普通会员，确定开通超级会员吗？", shadowOf(tip).getMessage().toString());
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the pay dialog and its list's adapter are polled, since either may still be missing
        // right after the confirm.
        idleUntil(() -> payList(activity) != null && payList(activity).getAdapter() != null, 5000);
        RecyclerView payList = payList(activity);
        texts(payList);
        // Position 0 is the only channel in the Pay.GetPayList reply, with id 1.
        payList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((ChargePayDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ChargePayDialogFragment"))
                .findViewById(com.draveno.detail.R.id.btn_charge).performClick();
    }

    private static RecyclerView payList(MyMembersActivity activity) {
        ChargePayDialogFragment dialog = (ChargePayDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ChargePayDialogFragment");
        // Returns null while the dialog is not added, so idleUntil can poll without throwing.
        return dialog == null ? null : (RecyclerView) dialog.findViewById(com.draveno.detail.R.id.recyclerView);
    }
}
