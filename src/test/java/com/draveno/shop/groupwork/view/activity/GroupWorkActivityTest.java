/*
 * Opens the group-buy list for course 33, taps join on the first group, then builds the detail
 * screen from the resulting intent. The stub server scripts five Pink.GetInfo answers in order.
 * The first has time 1, so it runs out and the detail loads again. Each later "BuyStateEvent" post
 * loads the next answer, so the states follow one another: 4, 2, 5, 3, then 7. The request count
 * is checked at 4 and then 5.
 */
package com.draveno.shop.groupwork.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.shop.ShopPages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.detail.content.view.activity.ContentInsDetailActivity;
import com.draveno.inside.pop.SharePop;
import com.draveno.shop.R;
import com.draveno.shop.groupwork.bean.GroupworkSimpleBean;
import com.draveno.shop.view.actvity.ShopActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Group buys of a course counting down -> a group's detail: its members, join, share, and the
 * parts each state shows (none for an unknown one); a group whose time is up is loaded again.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupWorkActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Builds one Pink.GetInfo answer for group 501: 3 members in total, 1 still missing, two users
     * and course 33. Only status, remaining time and the stub's times count vary.
     */
    static String group(int status, int time, int times) {
        return "{\"times\":" + times + ",\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"pinkid\":\"501\",\"status\":" + status
                + ",\"money\":\"12.9\",\"groupTotalNum\":3,\"residueNum\":1,\"time\":" + time + ",\"users\":[{},{}],"
                + "\"cinfo\":{\"id\":\"33\",\"sort\":0,\"title\":\"比例与比\",\"money\":\"29.9\",\"paytype\":1}}]}}";
    }

    @Test
    public void aGroupBuyFromTheListToItsStates() throws Exception {
        // Pink.GetList gives one group with 7200 seconds left for page 1 and an empty list for any
        // other page.
        server.start("{\"Pink.GetList\":[{\"when\":{\"p\":\"1\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
                + "{\"pinkid\":\"501\",\"groupUserName\":\"小明\",\"groupTitle\":\"还差1人成团\",\"time\":7200}]}},"
                + "{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[]}}],"
                + "\"Pink.GetInfo\":[" + group(4, 1, 1) + "," + group(2, 7200, 1) + "," + group(5, 0, 1) + "," + group(3, 0, 1) + "," + group(7, 0, 9) + "]}");
        Intent intent = new Intent().putExtra("id", "33").putExtra("type", 0);
        GroupWorkActivity list = Robolectric.buildActivity(GroupWorkActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.refreshView).findViewById(R.id.recyclerView);
        idleUntil(() -> texts(rows).contains("小明"), 5000);
        // 7200 seconds shows as 02 hours before the first tick and 01 after it, so "0[12]" accepts
        // either side of the first second.
        assertTrue(texts(rows).toString(), texts(rows).toString().matches("\\[小明, 还差1人成团, 剩余:\t0[12]小时.*秒, 去参团]"));
        assertTrue(server.requests().toString().contains("Pink.GetList {type=0, id=33, p=1}"));
        rows.getChildAt(0).findViewById(R.id.btn_group_work).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("501", next.getStringExtra("id"));

        GroupWorkDetailActivity detail = Robolectric.buildActivity(GroupWorkDetailActivity.class, next).setup().get();
        TextView button = detail.findViewById(R.id.btn_commit);
        ViewGroup state = detail.findViewById(R.id.vp_content);
        // Waits for the first detail load, status 4 with time 1.
        idleUntil(() -> button.getText().length() > 0, 5000);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("拼团详情", "比例与比", "内容", "¥12.9",
                "¥29.9", "凑2个人即可开团", "团长", "还差1人成团", "立即参团")));
        // The member list has three items, matching groupTotalNum 3, although users lists only
        // two.
        assertEquals(3, ((RecyclerView) state.findViewById(R.id.reclyView)).getAdapter().getItemCount());
        button.performClick();
        Intent shop = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        // The group's money "12.9" reaches the shop screen as the price of the parcelled group.
        assertEquals("12.9", ((GroupworkSimpleBean) shop.getParcelableExtra("group")).getPrice());

        // Its time is up: loaded again, now the user's own group to share.
        idleUntil(() -> "邀请好友参团".contentEquals(button.getText()), 5000);
        // On the second answer, status 2, the button shares: a SharePop is added as the content
        // view's last child.
        button.performClick();
        ViewGroup content = detail.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof SharePop);

        // Each post loads the next answer. Status 5 shows "拼团失败", a "去开团" button and no tip; then
        // status 3 shows "拼团成功", and the button opens the content detail.
        LiveEventBus.get("BuyStateEvent").post(true);
        idleUntil(() -> texts(state).contains("拼团失败"), 5000);
        assertEquals("去开团", button.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_tip).getVisibility());
        LiveEventBus.get("BuyStateEvent").post(true);
        idleUntil(() -> texts(state).contains("拼团成功"), 5000);
        button.performClick();
        assertEquals(ContentInsDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Four loads so far: the first, the reload when time ran out, and one for each of the two
        // posts.
        assertEquals(4, server.count("Pink.GetInfo"));

        // A state that has no view of its own shows none, and nothing fails.
        List<Throwable> failures = new ArrayList<>();
        // Catches any error RxJava would pass to its global handler, so the fifth load must raise
        // none. It is reset right after so later tests get the default handler.
        RxJavaPlugins.setErrorHandler(failures::add);
        LiveEventBus.get("BuyStateEvent").post(true);
        idleUntil(() -> server.count("Pink.GetInfo") == 5, 5000);
        RxJavaPlugins.reset();
        assertEquals("[]", failures.toString());
        // Status 7 leaves the state container with no children.
        assertEquals(0, state.getChildCount());
    }
}
