/*
 * Mounts four shop views in one host activity through a single ViewProxyMannger: the order list,
 * package selection, coupon selection and the new-user coupon popup. The order and package proxies
 * are each removed before the next is added under its own tag. The stub server answers
 * Order.GetList and Package.GetListByCourse, while the coupon proxy gets its rows from an
 * overridden getData(). Each part is checked through its texts and by what its taps start or hand
 * to a listener.
 */
package com.draveno.shop.view.proxy;

import static com.draveno.StubServerRule.idleUntil;
import static com.draveno.shop.ShopPages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.StubServerRule;
import com.draveno.common.proxy.ViewProxyMannger;
import com.draveno.inside.bean.CourseBean;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.main.view.activity.LoginActivityTest;
import com.draveno.shop.R;
import com.draveno.shop.bean.OrderListBean;
import com.draveno.shop.coupon.bean.CouponBean;
import com.draveno.shop.coupon.bean.SelectCouponBean;
import com.draveno.shop.coupon.view.dialog.NewPeopleCouponPop;
import com.draveno.shop.coupon.view.proxy.SelectUseCouponListProxy;
import com.draveno.shop.groupwork.view.activity.GroupWorkDetailActivity;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The shop's parts: orders (detail, group), packages with the course to choose from, a coupon to
 * use, and the new user's coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderViewProxyTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void ordersPackagesCouponsAndNewUserCoupons() throws Exception {
        LoginActivityTest.logIn();
        // Order 9001 has status 0 and order 9002 has status 1 with pinkid 502. The expected texts
        // show these as unpaid with a pay button, and paid with a group-detail button.
        server.start("{\"Order.GetList\":[{\"when\":{\"p\":\"1\"},\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
                + "{\"orderId\":\"9001\",\"title\":\"几何入门\",\"money\":\"19.9\",\"status\":0},"
                + "{\"orderId\":\"9002\",\"title\":\"比例与比\",\"money\":\"12.9\",\"status\":1,\"pinkid\":\"502\"}]}}],"
                + "\"Package.GetListByCourse\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"id\":\"9\",\"title\":\"数学全家桶\","
                + "\"price\":\"199\",\"payMoney\":\"199\",\"courses\":[{\"id\":\"7\",\"sort\":1,\"title\":\"初一数学\"},"
                + "{\"id\":\"8\",\"sort\":1,\"title\":\"初二数学\"}]}]}}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewGroup root = host.findViewById(android.R.id.content);
        ViewProxyMannger mannger = new ViewProxyMannger(host);

        MyOrderViewProxy orders = new MyOrderViewProxy();
        mannger.addViewProxy(root, orders, "orders");
        // Type 1 shows in the request as type=1, next to uid 5 and token tk5 from logIn().
        orders.setType(1);
        orders.setUserVisibleHint(true);
        RecyclerView list = orders.getContentView().findViewById(R.id.recyclerView);
        idleUntil(() -> texts(list).contains("比例与比"), 5000);
        // Each row lists its title, status text, price with "¥", then its buttons.
        assertEquals("[几何入门, 待付款, ¥19.9, 订单详情, 去付款, 比例与比, 已付款, ¥12.9, 拼团详情, 订单详情]", texts(list).toString());
        assertTrue(server.requests().toString().contains("Order.GetList {uid=5, token=tk5, p=1, type=1}"));
        // btn1 on the unpaid row starts a screen with the order parcelled as "data", carrying id
        // 9001.
        list.getChildAt(0).findViewById(R.id.btn1).performClick();
        assertEquals("9001", ((OrderListBean) shadowOf(host).getNextStartedActivity().getParcelableExtra("data")).getOrderId());
        // btn0 on the paid row opens that group's detail with its pinkid "502" as "id".
        list.getChildAt(1).findViewById(R.id.btn0).performClick();
        Intent group = shadowOf(host).getNextStartedActivity();
        assertEquals(GroupWorkDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("502", group.getStringExtra("id"));
        mannger.removeViewProxy(orders);

        SelectPackgeViewProxy packges = new SelectPackgeViewProxy();
        CourseBean course = new CourseBean();
        course.setId("7");
        course.setTitle("初一数学");
        course.setProjectType(1);
        course.setPayMoney("99");
        // The course passed as "data" is the current course whose row is expected to be checked.
        packges.putArgs("data", course);
        ProjectBean[] chosen = new ProjectBean[1];
        packges.setExportListner(bean -> chosen[0] = bean);
        mannger.addViewProxy(root, packges, "packges");
        RecyclerView rows = packges.getContentView().findViewById(R.id.reclyView);
        idleUntil(() -> texts(rows).contains("数学全家桶"), 5000);
        assertTrue(texts(rows).toString(), texts(rows).containsAll(Arrays.asList("当前课程", "包含此课程的套餐", "¥199", "1", "初二数学")));
        assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        // Tapping row 3 and then confirming hands package "9" to the export listener.
        rows.getChildAt(3).performClick();
        packges.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("9", chosen[0].getId());
        mannger.removeViewProxy(packges);

        SelectCouponBean first = coupon("1", "满100减10");
        SelectCouponBean second = coupon("2", "无门槛5元");
        SelectCouponBean[] used = new SelectCouponBean[1];
        SelectUseCouponListProxy coupons = new SelectUseCouponListProxy() {
            @Override
            public Observable<List<SelectCouponBean>> getData(int page) {
                // Page 1 gives both coupons and every later page an empty list, so the list ends
                // after two rows.
                return Observable.just(page == 1 ? Arrays.asList(first, second) : Collections.<SelectCouponBean>emptyList());
            }
        };
        // Preselecting the second coupon makes its row, index 1, checked when shown.
        coupons.setSelectCouponBean(second);
        coupons.setOnSelectListner(bean -> used[0] = bean);
        mannger.addViewProxy(root, coupons, "coupons");
        RecyclerView couponRows = coupons.getContentView().findViewById(R.id.recyclerView);
        idleUntil(() -> texts(couponRows).contains("无门槛5元"), 5000);
        assertTrue(((CheckBox) couponRows.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        // Tapping the first coupon's checkbox reports coupon "1" to the select listener.
        couponRows.getChildAt(0).findViewById(R.id.checkbox).performClick();
        assertEquals("1", used[0].getId());

        CouponBean reward = new CouponBean();
        reward.setName("新人立减券");
        reward.setMoney("10");
        reward.setDes("满50可用");
        NewPeopleCouponPop pop = new NewPeopleCouponPop(host);
        pop.setData(Collections.singletonList(reward));
        new XPopup.Builder(host).asCustom(pop).show();
        // The popup shows its fixed title and button around the coupon, with "¥" put before money
        // "10".
        assertEquals("[新人专享优惠券, ¥10, 新人立减券, 满50可用, 我知道了]", texts(pop).toString());
        pop.findViewById(R.id.btn_confirm).performClick();
        // The confirm button dismisses the popup.
        assertFalse(pop.isShow());
    }

    /**
     * Builds a coupon with only an id and a name, enough for the list's rows and selection.
     */
    private static SelectCouponBean coupon(String id, String name) {
        SelectCouponBean bean = new SelectCouponBean();
        bean.setId(id);
        bean.setName(name);
        return bean;
    }
}
