/*
 * open builds the detail activity from a ContentBean that holds only an id, so everything shown
 * comes from the server's Course.GetDetail answer. Each test starts the server rule with its
 * answers before opening the activity. It then waits for the text it expects, because the loads
 * finish on later turns of the main looper. texts gives the strings shown under a view as a list,
 * which lets whole sections be compared in order.
 */
package com.draveno.detail.content.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.shop.ShopPages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.StubServerRule;
import com.draveno.detail.DetailData;
import com.draveno.detail.R;
import com.draveno.inside.bean.ContentBean;
import com.draveno.main.members.view.activity.MyMembersActivity;
import com.draveno.shop.groupwork.view.activity.GroupWorkActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The content detail loads the content by id and shows it; the bottom bar follows its state.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentInsDetailActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The bean goes under the "data" extra; only its id is set, "31" in these tests.
     */
    public static ContentInsDetailActivity open(String id) {
        ContentBean bean = new ContentBean();
        bean.setId(id);
        Intent intent = new Intent().putExtra("data", bean);
        return Robolectric.buildActivity(ContentInsDetailActivity.class, intent).setup().get();
    }

    /**
     * Reads a TextView by id under any root, so the same id can be read inside the lecturer
     * section or the bottom bar separately.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheContentAndItsBuyBarAndOpensTheTrial() throws Exception {
        server.start("{" + StubServerRule.answer("Course.GetDetail", "{\"courseid\":\"31\"}", 0, "", DetailData.CONTENT) + ","
                + StubServerRule.answer("Course.GetEvaluate", "{\"userNiceName\":\"小红\",\"star\":\"5\",\"content\":\"讲得好\",\"addtime\":\"2024-03-01\"}") + "}");
        ContentInsDetailActivity activity = open("31");
        // The title fills in only once the detail answer arrives, so the wait keys on it being
        // non-empty.
        idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.tv_title).length() > 0, 5000);
        View page = activity.getWindow().getDecorView();
        assertEquals("几何入门", text(page, R.id.tv_title));
        // The price is money with a yuan sign in front ("19.9" gives "¥19.9"), and the study count
        // "120" gains the learners suffix.
        assertEquals("¥19.9", text(page, R.id.tv_price));
        assertEquals("120人学习", text(page, R.id.tv_study_count));
        assertEquals("从点线面讲起", text(page, R.id.tv_project_introduce));
        // The lecturer's name comes from lecturerBean.userNiceName and is read inside the lecturer
        // section.
        assertEquals("王老师", text(activity.findViewById(R.id.vp_lectuer), R.id.tv_name));
        assertEquals("内容详情", text(page, R.id.titleView));
        ViewGroup bottom = activity.findViewById(R.id.vp_bottom);
        // With isbuy 0 on a paid content, the bottom bar offers to buy at the same price.
        assertEquals("立即购买", text(bottom, R.id.btn_commit));
        assertEquals("¥19.9", text(bottom, R.id.tv_price));
        // The rating and the first review come from the separate Course.GetEvaluate answer, so
        // they are waited for on their own.
        idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.tv_total_star).contains("4.8")
                && text(activity.getWindow().getDecorView(), R.id.tv_content).equals("讲得好"), 5000);

        View tryLearn = activity.findViewById(R.id.btn_try_learn);
        // With trialtype 1 the trial button shows; clicking it passes trialval "60" on to
        // ContentDetailActivity.
        assertEquals(View.VISIBLE, tryLearn.getVisibility());
        tryLearn.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("60", next.getStringExtra("trialval"));
    }

    @Test
    public void theShopRoutesGiveThePromotionPartsWithTheContentsData() throws Exception {
        // The promotion parts are reached through routes, so the test waits for the router before
        // opening the activity.
        StubServerRule.awaitRouter();
        // Adds flash-sale, group, coupon and membership fields to the same content by inserting
        // them right after isbuy.
        String content = DetailData.CONTENT.replace("\"isbuy\":0", "\"isbuy\":0,\"isseckill\":2,\"seckillPrice\":\"9.9\","
                + "\"seckillIngTime\":\"3600\",\"seckillNums\":\"20\",\"isGroupWork\":1,\"extra\":{\"money\":\"12.9\",\"nums\":3,"
                + "\"time\":7200},\"pinkNum\":2,\"couponTitle\":[\"满100减10\"],\"isShowVip\":1,\"isvip\":1");
        server.start("{" + StubServerRule.answer("Course.GetDetail", content) + "}");
        ContentInsDetailActivity activity = open("31");
        // Seven texts in all: flash price, normal price, stock left, flash countdown, group price,
        // group size and group countdown.
        idleUntil(() -> texts(activity.findViewById(R.id.vp_promotion_container)).size() == 7, 5000);
        String promotions = texts(activity.findViewById(R.id.vp_promotion_container)).toString();
        // The countdowns tick, so only their hour digits are fixed: 3600 seconds shows 00 or 01
        // hours, and 7200 seconds shows 01 or 02.
        assertTrue(promotions, promotions.matches("\\[¥9.9, ¥19.9, 仅剩20件, 距结束 0[01]:[0-9:]{5}, ¥12.9, 3人团, 剩余 0[12]:[0-9:]{5}]"));
        assertEquals("[优惠券, 满100减10]", texts(activity.findViewById(R.id.coupon_container)).toString());
        List<String> page = texts(activity.getWindow().getDecorView());
        assertTrue(page.toString(), page.containsAll(Arrays.asList("2个团正在拼，可直接参与", "会员专享课程，开通会员免费学")));

        // These buttons come from the shop and main modules' resources; they must start the group
        // list with the content id "31" and the members screen.
        activity.findViewById(com.draveno.shop.R.id.btn_more).performClick();
        Intent groups = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupWorkActivity.class.getName(), groups.getComponent().getClassName());
        assertEquals("31", groups.getStringExtra("id"));
        activity.findViewById(com.draveno.main.R.id.btn_open_vip).performClick();
        assertEquals(MyMembersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReloadBringsBackTheCouponAndGroupSectionsThatAnEarlierOneRemoved() throws Exception {
        StubServerRule.awaitRouter();
        String with = DetailData.CONTENT.replace("\"isbuy\":0", "\"isbuy\":0,\"pinkNum\":2,\"couponTitle\":[\"满100减10\"]");
        // Three answers to Course.GetDetail, served in order: the first once with coupon and
        // groups, the second once without them, and the last for every later call with them again.
        server.start("{\"Course.GetDetail\":[{\"times\":1,\"data\":{\"code\":0,\"msg\":\"\",\"info\":[" + with + "]}},"
                + "{\"times\":1,\"data\":{\"code\":0,\"msg\":\"\",\"info\":[" + DetailData.CONTENT + "]}},"
                + "{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[" + with + "]}}]}");
        ContentInsDetailActivity activity = open("31");
        View page = activity.getWindow().getDecorView();
        List<String> shown = Arrays.asList("满100减10", "2个团正在拼，可直接参与");
        idleUntil(() -> texts(page).containsAll(shown), 5000);
        activity.refreshData();
        // Waiting for both the second call and the coupon's removal keeps the check from running
        // before the second answer is applied.
        idleUntil(() -> server.count("Course.GetDetail") == 2 && !texts(page).contains("满100减10"), 5000);
        assertFalse(texts(page).contains("2个团正在拼，可直接参与"));
        activity.refreshData();
        idleUntil(() -> server.count("Course.GetDetail") == 3, 5000);
        // The third load must add the coupon and group sections back.
        assertTrue(texts(page).toString(), texts(page).containsAll(shown));
    }
}
