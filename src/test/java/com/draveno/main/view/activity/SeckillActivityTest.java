/*
 * Checks that the seckill and group-buy screens list courses from Seckill.GetCourse and
 * Pink.GetCourse. Each screen shows its own title, the promotion price with a ¥ sign and its own
 * badge text. Both request type 0, page 1. A click on a seckill row opens
 * ContentInsDetailActivity.
 */
package com.draveno.main.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.shop.ShopPages.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.draveno.StubServerRule;
import com.draveno.detail.content.view.activity.ContentInsDetailActivity;
import com.draveno.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Seckill and group-buy courses: lists under title tabs, each row opening its course.
 */
@RunWith(RobolectricTestRunner.class)
public class SeckillActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Builds a one-entry answer list for course 33, splicing in the given promotion fields. Both
     * endpoints thus serve the same course and differ only in those fields.
     */
    static String row(String promotion) {
        return "[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"id\":\"33\",\"sort\":0,\"title\":\"比例与比\","
                + "\"money\":\"29.9\",\"paytype\":1," + promotion + "}]}}]";
    }

    @Test
    public void listsSeckillAndGroupBuyCourses() throws Exception {
        // The seckill course carries isseckill 1 and seckillPrice 9.9, and the group-buy course
        // carries isGroupWork 1 and moneyPink 19.9; each price must show with a ¥ sign.
        server.start("{\"Seckill.GetCourse\":" + row("\"isseckill\":1,\"seckillPrice\":\"9.9\"")
                + ",\"Pink.GetCourse\":" + row("\"isGroupWork\":1,\"moneyPink\":\"19.9\"") + "}");
        Activity seckill = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        // Waiting on the container's texts makes sure the list has loaded before the whole window
        // is checked.
        idleUntil(() -> texts(seckill.findViewById(R.id.container)).contains("比例与比"), 5000);
        // The failure message prints every text found in the window.
        assertTrue(texts(seckill.getWindow().getDecorView()).toString(), texts(seckill.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("限时秒杀", "套餐", "¥9.9", "秒杀")));
        Activity group = Robolectric.buildActivity(MyGroupListActivity.class).setup().get();
        idleUntil(() -> texts(group.findViewById(R.id.container)).contains("比例与比"), 5000);
        assertTrue(texts(group.getWindow().getDecorView()).toString(), texts(group.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("拼团课程", "¥19.9", "拼团")));
        // Both list requests must ask for type 0 and page 1.
        assertTrue(server.requests().toString(), server.requests().toString().contains("Seckill.GetCourse {type=0, p=1}")
                && server.requests().toString().contains("Pink.GetCourse {type=0, p=1}"));

        ((android.view.ViewGroup) seckill.findViewById(R.id.container).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The row click must have started the content detail screen for the course.
        Intent next = Shadows.shadowOf(seckill).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().equals(ContentInsDetailActivity.class.getName()));
    }
}
