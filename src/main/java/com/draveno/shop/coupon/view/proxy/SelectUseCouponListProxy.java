/*
 * Shows a paged, refreshable list of coupons that the user can pick from, and leaves fetching each
 * page to subclasses through getData(page). initView sets up a linear RxRefreshView with a
 * UseCouponAdapter in child-click radio mode and routes every page load to getData. After each
 * completed load it marks the preselected coupon by its id. Both the select listener and the
 * preselected coupon are kept in fields. The listener must be set before initView to reach the
 * adapter, while the preselected coupon only has to be set before a load completes.
 */
package com.draveno.shop.coupon.view.proxy;

import android.view.ViewGroup;

import com.draveno.common.adapter.radio.BaseMutiRadioAdapter;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.shop.R;
import com.draveno.shop.coupon.adapter.UseCouponAdapter;
import com.draveno.shop.coupon.bean.SelectCouponBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 查询适用的优惠券
 */
public abstract class SelectUseCouponListProxy extends RxViewProxy {

    private RxRefreshView<SelectCouponBean> mRefreshView;
    private UseCouponAdapter mCouponListAdapter;
    private BaseMutiRadioAdapter.OnSelectListner<SelectCouponBean> mOnSelectListner;
    private SelectCouponBean mSelectCouponBean;

    @Override
    protected void initView(ViewGroup view) {
        super.initView(view);
        mRefreshView = findViewById(R.id.refreshView);
        RxRefreshView.ReclyViewSetting reclyViewSetting = RxRefreshView.ReclyViewSetting.createLinearSetting(getActivity());
        mRefreshView.setReclyViewSetting(reclyViewSetting);
        // The adapter starts with no data; the refresh view fills it as pages arrive from getData.
        mCouponListAdapter = new UseCouponAdapter(null, BaseMutiRadioAdapter.ITEM_CHILD_CLICK);
        mRefreshView.setAdapter(mCouponListAdapter);
        mRefreshView.setNoDataTip(R.string.coupon_tip3);
        mRefreshView.setDataListner(new RxRefreshView.DataListner<SelectCouponBean>() {
            @Override
            public Observable<List<SelectCouponBean>> loadData(int page) {
                return SelectUseCouponListProxy.this.getData(page);
            }

            @Override
            public void compelete(List<SelectCouponBean> data) {
                // Runs after every completed load, so the preselected id is marked once its item
                // is present; with no preselected coupon nothing is marked.
                if (mSelectCouponBean != null) {
                    mCouponListAdapter.setDefaultSelect(mSelectCouponBean.getId());
                }
            }

            @Override
            public void error(Throwable throwable) {

            }
        });
        // Passes the listener as it is at this moment, so a listener set after initView never
        // reaches the adapter.
        mCouponListAdapter.setOnSelectListner(mOnSelectListner);
        // Starts the first load, which goes through loadData and so into the subclass's getData.
        mRefreshView.initData();

    }

    public void setOnSelectListner(BaseMutiRadioAdapter.OnSelectListner<SelectCouponBean> onSelectListner) {
        mOnSelectListner = onSelectListner;
    }

    public void setSelectCouponBean(SelectCouponBean selectCouponBean) {
        mSelectCouponBean = selectCouponBean;
    }

    /**
     * Subclasses return one page of coupons per call; the refresh view subscribes to the
     * Observable and shows its list.
     */
    public abstract Observable<List<SelectCouponBean>> getData(int page);

    @Override
    public int getLayoutId() {
        return R.layout.view_coupon_list;
    }
}
