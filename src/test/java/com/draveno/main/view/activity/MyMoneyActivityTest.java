/*
 * Checks that each of the four wallet menu rows starts its own screen, in the order of the screens
 * array. It then opens the recharge and balance screens with the intents the menu produced. Both
 * must show the logged-in user's coin of 100 as "100元". The balance list must show the stub's two
 * records, with the result coloured by record type.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.main.spread.view.activity.MyIntegral2ActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.main.R;
import com.draveno.main.spread.view.activity.GetMoneyActivity;
import com.draveno.main.spread.view.activity.MyAccoutActivityTwo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The wallet menu opens recharge, withdrawal, the balance records and the accounts; the balance
 * screen lists the records from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMoneyActivityTest {
    /**
     * Shared with MyBalanceActivityTest. Record 31 has type 1 and result +20.00; record 30 has
     * type 2 and result -10.00; both are served only for lastid 0. The last entry, without a
     * condition, gives an empty list to every other request, so load-more ends after one page.
     */
    static final String RECORDS = "\"Balance.GetList\":[{\"when\":{\"lastid\":\"0\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
            + "{\"id\":\"31\",\"actionName\":\"推广奖励\",\"add_time\":\"05-02 10:00\",\"result\":\"+20.00\",\"type\":1},"
            + "{\"id\":\"30\",\"actionName\":\"提现\",\"add_time\":\"05-01 09:00\",\"result\":\"-10.00\",\"type\":2}]}},"
            + "{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}]";

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void theMenuOpensItsScreensAndTheBalanceListsItsRecords() throws Exception {
        server.start("{" + RECORDS + "}");
        LoginActivityTest.logIn().setCoin("100");
        MyMoneyActivity activity = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.recyclerView);
        // The menu has four rows; the loop below clicks each in turn.
        idleUntil(() -> menu.getChildCount() == 4, 5000);
        assertEquals("账户管理", text(menu, 3, R.id.tv_title));
        Class<?>[] screens = {RechargeActivity.class, GetMoneyActivity.class, MyBalanceActivity.class, MyAccoutActivityTwo.class};
        Intent[] started = new Intent[4];
        for (int i = 0; i < 4; i++) {
            menu.getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop step reads only
            // the intent started by its own click.
            started[i] = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started[i].getComponent().getClassName());
        }

        // The intents recorded from the menu are reused, so each screen gets whatever extras the
        // menu passed.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, started[0]).setup().get();
        assertEquals("100元", ((TextView) recharge.findViewById(R.id.money)).getText().toString());

        ActivityController<MyBalanceActivity> controller = Robolectric.buildActivity(MyBalanceActivity.class, started[2]).setup();
        MyBalanceActivity balance = controller.get();
        assertEquals("100元", ((TextView) balance.findViewById(R.id.all)).getText().toString());
        RecyclerView records = balance.findViewById(R.id.refreshView).findViewById(R.id.recyclerView);
        // Two rows: record 31 first, then record 30, in the order the stub lists them.
        idleUntil(() -> records.getChildCount() == 2, 5000);
        assertEquals("推广奖励", text(records, 0, R.id.tv_name));
        assertEquals("-10.00", text(records, 1, R.id.tv_result));
        // The type 1 record with a positive result shows in the global colour; the type 2 record
        // with a negative one, checked next, shows in red.
        assertEquals(balance.getColor(R.color.global), ((TextView) records.getChildAt(0).findViewById(R.id.tv_result)).getCurrentTextColor());
        assertEquals(balance.getColor(R.color.red), ((TextView) records.getChildAt(1).findViewById(R.id.tv_result)).getCurrentTextColor());
        // Its balance observer would otherwise outlive the test.
        controller.pause().stop().destroy();
    }
}
