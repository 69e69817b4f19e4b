/*
 * Opens the share poster screen for id 7 with type 0 and checks three steps in order. The reward
 * button appears once the poster reply arrives, and its tip quotes the amount. The rules dialog
 * quotes the same amount and closes on confirm. The share sheet lists four targets, and tapping
 * the first one only shows a toast.
 */
package com.draveno.main.spread.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The share poster: the reward tip from the server, the reward rules pop, sharing through the
 * stand-in (the poster entry is left out here).
 */
@RunWith(RobolectricTestRunner.class)
public class FissionSpillActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void showsTheRewardItsRulesAndSharesThroughTheStandIn() throws Exception {
        // The reply is matched on cid 7, so the id extra has to reach the request as cid; it
        // carries an empty thumb and money 20.
        server.start("{\"Fissionposter.getPoster\":[{\"when\":{\"cid\":\"7\"},\"data\":{\"code\":0,\"msg\":\"\","
                + "\"info\":[{\"thumb\":\"\",\"money\":\"20\"}]}}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FissionSpillActivity.class)
                .putExtra("type", 0).putExtra("id", "7");
        FissionSpillActivity activity = Robolectric.buildActivity(FissionSpillActivity.class, intent).setup().get();
        View reward = activity.findViewById(R.id.btn_reward);
        // The reward button stays hidden until the reply has been applied.
        idleUntil(() -> reward.getVisibility() == View.VISIBLE, 5000);
        String tip = ((TextView) activity.findViewById(R.id.tv_reward)).getText().toString();
        // The tip builds its text around the money value from the reply.
        assertTrue(tip, tip.contains("20元奖励"));

        // The tap opens a rules pop, and the zero-time wait lets it show before its text view is
        // looked up.
        reward.performClick();
        idleUntil(() -> true, 0);
        TextView rule = activity.findViewById(R.id.tv_rule);
        assertTrue(rule.getText().toString().contains("你可获得20元奖励"));
        activity.findViewById(R.id.btn_confirm).performClick();
        // After confirm the pop's views leave the hierarchy, so looking up tv_rule returns null.
        idleUntil(() -> activity.findViewById(R.id.tv_rule) == null, 1000);

        // The share button opens the sheet of targets.
        activity.findViewById(R.id.btn_share).performClick();
        idleUntil(() -> true, 0);
        RecyclerView targets = activity.findViewById(R.id.reclyView);
        // The adapter holds four targets, and the next wait lets them lay out as children before
        // one is tapped.
        assertEquals(4, targets.getAdapter().getItemCount());
        idleUntil(() -> targets.getChildCount() == 4, 1000);
        // The share sheet drops taps within half a second of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first target answers with a toast saying the platform is not supported, instead of
        // sharing.
        targets.getChildAt(0).performClick();
        idleUntil(() -> true, 0);
        assertEquals("暂不支持分享到该平台", ShadowToast.getTextOfLatestToast());
    }
}
