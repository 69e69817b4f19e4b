/*
 * Checks that the balance screen asks for its next page of records with the id of the last record
 * shown. It also checks that a balance posted on the coin_change bus replaces the shown total and
 * reloads from lastid 0. The stub answers come from MyMoneyActivityTest.RECORDS: records 31 and 30
 * for lastid 0, and an empty list for any other request.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.common.custom.refresh.WYRefreshView;
import com.draveno.main.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The balance records page by the last record's id; a changed balance shows and reloads them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBalanceActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void laterPagesStartAfterTheLastRecordAndAChangedBalanceReloads() throws Exception {
        server.start("{" + MyMoneyActivityTest.RECORDS + "}");
        // Logging in with 100 coins makes the later post of 90 a visible change of the total.
        LoginActivityTest.logIn().setCoin("100");
        ActivityController<MyBalanceActivity> controller = Robolectric.buildActivity(MyBalanceActivity.class).setup();
        MyBalanceActivity activity = controller.get();
        RecyclerView records = activity.findViewById(R.id.refreshView).findViewById(R.id.recyclerView);
        idleUntil(() -> records.getChildCount() == 2, 5000);
        ((WYRefreshView) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Advancing the main looper two seconds lets any delayed load-more work run before the
        // request count is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> server.count("Balance.GetList") == 2, 5000);
        // Index 1 is the load-more request: with records 31 and 30 shown, its page key is 30, the
        // id of the last row.
        assertTrue(server.requests().get(1).contains("lastid=30"));

        LiveEventBus.get("coin_change", String.class).post("90");
        idleUntil(() -> server.count("Balance.GetList") == 3, 5000);
        assertEquals("90", ((TextView) activity.findViewById(R.id.all)).getText().toString());
        // Index 2 is the reload caused by the balance change, which starts again at lastid 0
        // rather than after record 30.
        assertTrue(server.requests().get(2).contains("lastid=0"));
        // Its balance observer would otherwise outlive the test.
        controller.pause().stop().destroy();
    }
}
