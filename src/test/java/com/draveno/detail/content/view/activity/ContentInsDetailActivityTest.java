package com.draveno.detail.content.view.activity;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.StubServerRule;
import com.draveno.detail.DetailData;
import com.draveno.detail.R;
import com.draveno.inside.bean.ContentBean;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The content detail loads the content by id and shows it; the bottom bar follows its state.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentInsDetailActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    public static ContentInsDetailActivity open(String id) {
        ContentBean bean = new ContentBean();
        bean.setId(id);
        Intent intent = new Intent().putExtra("data", bean);
        return Robolectric.buildActivity(ContentInsDetailActivity.class, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheContentAndItsBuyBarAndOpensTheTrial() throws Exception {
        server.start("{" + DetailData.answer("Course.GetDetail", "{\"courseid\":\"31\"}", 0, "", DetailData.CONTENT) + ","
                + DetailData.answer("Course.GetEvaluate", "{\"userNiceName\":\"小红\",\"star\":\"5\",\"content\":\"讲得好\",\"addtime\":\"2024-03-01\"}") + "}");
        ContentInsDetailActivity activity = open("31");
        idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.tv_title).length() > 0, 5000);
        View page = activity.getWindow().getDecorView();
        assertEquals("几何入门", text(page, R.id.tv_title));
        assertEquals("¥19.9", text(page, R.id.tv_price));
        assertEquals("120人学习", text(page, R.id.tv_study_count));
        assertEquals("从点线面讲起", text(page, R.id.tv_project_introduce));
        assertEquals("王老师", text(activity.findViewById(R.id.vp_lectuer), R.id.tv_name));
        assertEquals("内容详情", text(page, R.id.titleView));
        ViewGroup bottom = activity.findViewById(R.id.vp_bottom);
        assertEquals("立即购买", text(bottom, R.id.btn_commit));
        assertEquals("¥19.9", text(bottom, R.id.tv_price));
        idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.tv_total_star).contains("4.8")
                && text(activity.getWindow().getDecorView(), R.id.tv_content).equals("讲得好"), 5000);

        View tryLearn = activity.findViewById(R.id.btn_try_learn);
        assertEquals(View.VISIBLE, tryLearn.getVisibility());
        tryLearn.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("60", next.getStringExtra("trialval"));
    }

    @Test
    public void promotionsWhoseRoutesAreMissingLeaveThePageWorking() throws Exception {
        DetailData.awaitRouter();
        String content = DetailData.CONTENT.replace("\"isbuy\":0", "\"isbuy\":0,\"isseckill\":1,\"isGroupWork\":1,\"pinkNum\":2,"
                + "\"couponTitle\":[\"满100减10\"],\"isShowVip\":1,\"isfission\":1");
        server.start("{" + DetailData.answer("Course.GetDetail", content) + "}");
        // An error thrown while the answer is handled would end the app: keep it to look at.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        ContentInsDetailActivity activity;
        try {
            activity = open("31");
            idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.tv_title).length() > 0, 5000);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals("[]", crashes.toString());
        assertEquals("几何入门", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_share_fission).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.vp_promotion_container)).getChildCount());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.coupon_container)).getChildCount());
        assertEquals("立即购买", text(activity.findViewById(R.id.vp_bottom), R.id.btn_commit));
    }
}
