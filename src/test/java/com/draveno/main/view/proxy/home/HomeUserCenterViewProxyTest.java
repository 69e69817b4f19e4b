/*
 * Builds the user centre proxy on a plain activity, feeds it User.getBaseInfo from the stub
 * server, and checks the formatted header values. It then taps every list row, the study row, the
 * function row and every header view in turn. ENTRIES drives both the server's list, one row per
 * id named "项" plus the id, and the screen each row must open by position, while HEADER pairs view
 * ids with screens. opens() reads the next started intent after each tap and also builds that
 * screen, so every target must start from the intent the proxy made. Logged out at the end, a row
 * leads to the login screen instead.
 */
package com.draveno.main.view.proxy.home;

import static com.draveno.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.WebViewActivity;
import com.draveno.common.proxy.ViewProxyMannger;
import com.draveno.homework.exam.view.activity.CertificateExamActivity;
import com.draveno.homework.exam.view.activity.CollectinExamActivity;
import com.draveno.homework.exam.view.activity.ExamPages;
import com.draveno.homework.view.activity.MyHomeWorkActivity;
import com.draveno.homework.wrongtopic.view.activity.MyWrongQuestionActivity;
import com.draveno.main.R;
import com.draveno.main.active.view.activity.ActiveListActivity;
import com.draveno.main.news.view.activity.NewsActivity;
import com.draveno.main.spread.view.activity.HomePracticActivity;
import com.draveno.main.spread.view.activity.MyIntegral2Activity;
import com.draveno.main.view.activity.CoursewareActivity;
import com.draveno.main.view.activity.EditProfileActivity;
import com.draveno.main.view.activity.FamousTeacherActivity;
import com.draveno.main.view.activity.FeedBackActivity;
import com.draveno.main.view.activity.LoginActivity;
import com.draveno.main.view.activity.LoginActivityTest;
import com.draveno.main.view.activity.MyBalanceActivity;
import com.draveno.main.view.activity.MyExamActivity;
import com.draveno.main.view.activity.MyMoneyActivity;
import com.draveno.main.view.activity.MyPraiseActivity;
import com.draveno.main.view.activity.MyProjectActivity;
import com.draveno.main.view.activity.ProjectListActivity;
import com.draveno.main.view.activity.RealNameActivity;
import com.draveno.main.view.activity.SettingActivity;
import com.draveno.main.view.activity.StudyMapActivity;
import com.draveno.main.view.activity.TeacherHomeActivity;
import com.draveno.main.view.activity.TopListActivity;
import com.draveno.shop.book.view.activity.BookMailActivity;
import com.draveno.shop.coupon.view.acitivty.MyCouponActivity;
import com.draveno.shop.view.actvity.MyOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The user centre tab: the user's info from the server, and each entry of its list, grids and
 * header opening its screen (which then starts); logged out, an entry asks to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeUserCenterViewProxyTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /** Entry ids of the server's list and the screens they open (null: not yet offered). */
    private static final Object[][] ENTRIES = {
            {1, ProjectListActivity.class}, {2, CoursewareActivity.class}, {3, FeedBackActivity.class},
            {4, WebViewActivity.class}, {6, SettingActivity.class}, {7, MyHomeWorkActivity.class},
            {8, MyWrongQuestionActivity.class}, {9, NewsActivity.class}, {10, MyIntegral2Activity.class},
            {11, MyPraiseActivity.class}, {12, MyExamActivity.class}, {13, CollectinExamActivity.class},
            {14, CertificateExamActivity.class}, {15, FamousTeacherActivity.class}, {17, HomePracticActivity.class},
            {19, MyIntegral2Activity.class}, {20, MyMoneyActivity.class}, {22, StudyMapActivity.class},
            {23, MyProjectActivity.class}, {10001, null}};

    /** Header views and the screens they open. */
    private static final Object[][] HEADER = {
            {R.id.btn_1, MyOrderActivity.class}, {R.id.btn_2, MyIntegral2Activity.class},
            {R.id.btn_3, MyCouponActivity.class}, {R.id.btn_4, MyBalanceActivity.class},
            {R.id.img_bg, EditProfileActivity.class}, {R.id.tv_real_name, RealNameActivity.class},
            {R.id.tv_top_list, TopListActivity.class}, {R.id.v_teacher_tag, TeacherHomeActivity.class},
            {R.id.vp_material_container, BookMailActivity.class}, {R.id.vp_active_container, ActiveListActivity.class},
            {R.id.img_sign, MyIntegral2Activity.class}};

    @Test
    public void userInfoAndEveryEntryOpensItsScreen() throws Exception {
        StringBuilder list = new StringBuilder();
        for (Object[] entry : ENTRIES) {
            // Makes items such as {"id":1,"name":"项1"}, comma-separated. Rows come back in this
            // order, so row i must open the screen in ENTRIES[i].
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(entry[0]).append(",\"name\":\"项").append(entry[0]).append("\"}");
        }
        // The values exercise formatting: jifen "12.50" shows as "12.5", mobile is masked, coin
        // "8.5" gains "¥", the real name is put in parentheses after the nickname, and the href
        // later gets uid and token appended.
        server.start(ExamPages.data(ExamPages.ok("User.getBaseInfo", "{\"id\":\"5\",\"userNiceName\":\"小明\",\"realname\":\"王明\","
                + "\"partname\":\"一班\",\"type\":1,\"coin\":\"8.5\",\"mobile\":\"13800001111\",\"is_auth\":\"0\",\"jifen\":\"12.50\","
                + "\"praisenums\":5,\"orders_no\":\"2\",\"couponnums\":\"3\",\"list\":[" + list + "],"
                + "\"study\":[{\"id\":7,\"name\":\"我的作业\",\"nums\":3}],\"data\":[{\"id\":0,\"name\":\"介绍\",\"href\":\"https://example.com/a\"}]}")));
        StubServerRule.routeFromThisApp();
        LoginActivityTest.logIn();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeUserCenterViewProxy proxy = new HomeUserCenterViewProxy();
        // The proxy is mounted on the activity's content view under its default tag. The load is
        // awaited only after setUserVisibleHint(true) on the next line.
        new ViewProxyMannger(activity).addViewProxy(activity.findViewById(android.R.id.content), proxy, proxy.getDefaultTag());
        proxy.setUserVisibleHint(true);
        ViewGroup rows = activity.findViewById(R.id.listView);
        // Waits for one child per ENTRIES item, 20 rows in all.
        idleUntil(() -> rows.getChildCount() == ENTRIES.length, 5000);
        ExamPages.settle();
        assertEquals("小明(王明)", text(activity, R.id.tv_name));
        // "13800001111" keeps its first three and last four digits: "138" + "****" + "1111".
        assertEquals("138****1111", text(activity, R.id.tv_follow_lecturers));
        assertEquals("一班", text(activity, R.id.tv_part_name));
        assertEquals("12.5", text(activity, R.id.tv_Integral));
        assertEquals("积分12.5", text(activity, R.id.tv_integral2));
        assertEquals("2", text(activity, R.id.tv_my_order));
        assertEquals("3", text(activity, R.id.tv_coupon));
        assertEquals("¥8.5", text(activity, R.id.tv_balance));
        assertEquals("实名认证", text(activity, R.id.tv_real_name));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_teacher_tag).getVisibility());
        // Row 8 is id 10 and shows jifen as "12.5". Row 9 is id 11 and shows praisenums 5 with the
        // suffix "次".
        assertEquals("12.5", ((TextView) rows.getChildAt(8).findViewById(R.id.tv_data)).getText().toString());
        assertEquals("5次", ((TextView) rows.getChildAt(9).findViewById(R.id.tv_data)).getText().toString());
        RecyclerView study = activity.findViewById(R.id.reclyView_test);
        // The study item's nums 3 shows in tv_point.
        assertEquals("3", ((TextView) study.getChildAt(0).findViewById(R.id.tv_point)).getText().toString());

        // Each row must open the screen at the same index. The null for id 10001 means that tap
        // must start nothing.
        for (int i = 0; i < ENTRIES.length; i++) {
            rows.getChildAt(i).performClick();
            opens(activity, (Class<?>) ENTRIES[i][1]);
        }
        // The latest toast after the loop is "敬请期待", which follows the last tap, on id 10001, the
        // one that starts no screen.
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        study.getChildAt(0).performClick();
        opens(activity, MyHomeWorkActivity.class);
        ((RecyclerView) activity.findViewById(R.id.reclyView_function)).getChildAt(0).performClick();
        assertEquals("https://example.com/a?uid=5&token=tk5", opens(activity, WebViewActivity.class).getStringExtra("url"));
        for (Object[] entry : HEADER) {
            activity.findViewById((Integer) entry[0]).performClick();
            opens(activity, (Class<?>) entry[1]);
        }
        activity.findViewById(R.id.img_sign).performClick();
        // The points screen is built from the intent of the img_sign tap, and its "all" view must
        // show the same 12.5 as the header.
        Activity points = Robolectric.buildActivity(MyIntegral2Activity.class, opens(activity, MyIntegral2Activity.class)).setup().get();
        assertEquals("12.5", text(points, R.id.all));

        CommonAppConfig.clearLoginInfo();
        // Row 5 is id 7, which opened MyHomeWorkActivity while logged in. With the login cleared,
        // the same tap must start LoginActivity instead.
        rows.getChildAt(5).performClick();
        // The start is read from the application's shadow rather than the activity's.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen the last tap started is this one (none: null), and it starts. */
    @SuppressWarnings("unchecked")
    private static Intent opens(FragmentActivity activity, Class<?> screen) {
        // Lets pending work run so that the tap's activity start has happened before it is read.
        ExamPages.settle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (screen == null) {
            assertEquals(null, intent);
            return null;
        }
        // If the tap started nothing, intent is null and this line throws, which also fails the
        // test.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Setting up the started screen with its intent makes any failure in its start fail this
        // test.
        Robolectric.buildActivity((Class<Activity>) screen, intent).setup();
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
