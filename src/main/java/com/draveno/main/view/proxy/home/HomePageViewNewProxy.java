/*
 * Builds the home page shell: a cart badge, a two-tab title bar and a ViewPager holding the
 * recommend and course pages. The badge shows the count in ShopCartModel and is redrawn whenever
 * that count changes, including when HomeMainRecommendViewProxy stores the cart count from its
 * index response. Click handlers open the search, integral and shopping cart screens.
 */
package com.draveno.main.view.proxy.home;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.proxy.ViewProxyPageAdapter;
import com.draveno.common.utils.DpUtil;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.adapter.MainTitleAdapter;
import com.draveno.main.members.view.activity.VipCourseActivity;
import com.draveno.main.spread.view.activity.MyIntegral2Activity;
import com.draveno.main.view.activity.FamousTeacherActivity;
import com.draveno.main.view.activity.SearchActivity;
import com.draveno.shop.business.ShopCartModel;
import com.draveno.shop.view.actvity.ShopCartActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomePageViewNewProxy extends RxViewProxy {


    @BindView(R2.id.tv_red_point)
    TextView mTvRedPoint;
    @BindView(R2.id.tv_interest)
    TextView mTvInterest;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.btn_search)
    View mBtnSearch;

    @Override
    public int getLayoutId() {
        return R.layout.view_home_page;
    }

    @Override
    protected void initView(ViewGroup viewGroup) {
        super.initView(viewGroup);
        setDefaultStatusBarPadding();

        // The badge is set once from the current count, because the observer below only handles
        // later changes.
        UIFactory.setTextCount(mTvRedPoint, ShopCartModel.getShopCartNum());

        ShopCartModel.obserShopCartNum(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                UIFactory.setTextCount(mTvRedPoint, integer);
            }
        });

        initMainHead();


    }


    private void initMainHead() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        String[] titles = {"推荐", "课程"};
        // The titles give the order of the tabs and must match viewProxyList below: index 0 is the
        // recommend page and index 1 is the course page.
        commonNavigator.setAdapter(new MainTitleAdapter(titles, getActivity(), viewPager));
        magicIndicator.setNavigator(commonNavigator);

        final LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A colorless drawable whose only job is its 20dp width. With dividers shown only between
        // children, the two titles get a single 20dp gap.
        ColorDrawable dividerDrawable = new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DpUtil.dp2px(20);
            }
        };
        titleContainer.setDividerDrawable(dividerDrawable);
        List<RxViewProxy> viewProxyList = new ArrayList<RxViewProxy>();
        viewProxyList.add(new HomeMainRecommendViewProxy());
        viewProxyList.add(new HomeMainCourseViewProxy());
        // Hands both page proxies to the view proxy manager through the pager adapter.
        // ViewPagerHelper then keeps the indicator in step with the pager's scrolling and page
        // changes.
        ViewProxyPageAdapter viewPagerAdapterNew = new ViewProxyPageAdapter(getViewProxyMannger(), viewProxyList);
        viewPagerAdapterNew.attachViewPager(viewPager);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }


    private void forwardVip() {
        startActivity(VipCourseActivity.class);
    }

    private void toFamousTeacher() {
        startActivity(FamousTeacherActivity.class);
    }

    @OnClick(R2.id.btn_search)
    public void toSearch() {
        startActivity(SearchActivity.class);
    }

    @OnClick(4029)
    public void toIntegral(){
        // Opens MyIntegral2Activity with 0 as its second argument.
        MyIntegral2Activity.forward(getActivity(),0);
    }

    @OnClick(R2.id.btn_shop_cart)
    public void toShopCart(){
        startActivity(ShopCartActivity.class);
    }



}
