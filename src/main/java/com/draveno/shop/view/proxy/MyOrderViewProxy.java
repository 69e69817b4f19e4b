/*
 * Shows a paged, pull-to-refresh list of the user's orders, filtered by mType. Each page comes
 * from ShopAPI.getOrderList through the refresh view's data listener. Buttons on an item open the
 * order detail, start payment or open the group-work detail. The list reloads when the proxy
 * becomes visible, when an "order_change" event names an order already in the adapter, and after a
 * payment succeeds or fails with code 900. setType should be called before the first load, because
 * each fetch reads mType at that moment.
 */
package com.draveno.shop.view.proxy;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.detail.business.buy.IBuyer;
import com.draveno.shop.R;
import com.draveno.shop.adapter.MyOrderAdapter;
import com.draveno.shop.api.ShopAPI;
import com.draveno.shop.bean.OrderListBean;
import com.draveno.shop.business.BuyMoneyBuyer;
import com.draveno.shop.groupwork.view.activity.GroupWorkDetailActivity;
import com.draveno.shop.view.actvity.OrderDetailActivity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Registers itself as the adapter's child-click listener, so every item button click arrives in
 * onItemClick.
 */
public class MyOrderViewProxy extends RxViewProxy implements BaseMutiRecyclerAdapter.OnItemChildClickListener2<OrderListBean> {
    private RxRefreshView<OrderListBean> mRefreshView;
    private MyOrderAdapter mMyOrderAdapter;
    /**
     * Order filter sent to getOrderList as its second argument; it stays 0 until setType is
     * called.
     */
    private int mType;
    /**
     * Created on the first pay click and reused for later ones.
     */
    private BuyMoneyBuyer mBuyMoneyBuyer;

    @Override
    protected void initView(ViewGroup rootView) {
        super.initView(rootView);
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setBackgroundColor(Color.WHITE);
        mRefreshView.setNoDataTip(getString(R.string.no_order_tip1));
        mRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(getActivity()));
        // Starts with no data; the refresh view fills it page by page.
        mMyOrderAdapter = new MyOrderAdapter(null);
        mMyOrderAdapter.setOnItemChildClickListener2(this);
        mRefreshView.setAdapter(mMyOrderAdapter);
        // The refresh view calls loadData with the page number p for each page it needs;
        // completion and errors need no extra handling here.
        mRefreshView.setDataListner(new RxRefreshView.DataListner<OrderListBean>() {
            @Override
            public Observable<List<OrderListBean>> loadData(int p) {
                return getData(p);
            }

            @Override
            public void compelete(List<OrderListBean> datas) {

            }

            @Override
            public void error(Throwable msg) {

            }
        });

        // The observer is tied to the activity's lifecycle. An event for an order this list does
        // not hold is ignored, so only the list that shows the order reloads.
        LiveEventBus.get("order_change", String.class).observe(getActivity(), new Observer<String>() {
            @Override
            public void onChanged(String orderId) {
                if (mMyOrderAdapter != null && mMyOrderAdapter.contain(orderId)) {
                    if (mRefreshView != null) {
                        mRefreshView.initData();
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_single_refresh;
    }

    /**
     * mType is read on every call, so a setType change affects the next page fetched.
     */
    private Observable<List<OrderListBean>> getData(int p) {
        return ShopAPI.getOrderList(p, mType);
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only becoming visible reloads; hiding does nothing. Before initView, mRefreshView is
        // null, so an early hint is skipped.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }

    /**
     * The clicked view's id decides the action: btn1 opens the detail, btn2 pays, btn0 opens the
     * group-work detail using the order's pink id.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, int position, OrderListBean orderListBean, View v) {
        int id = v.getId();
        if (id == R.id.btn1) {
            OrderDetailActivity.forward(getActivity(), orderListBean);
        } else if (id == R.id.btn2) {
            buyOrder(orderListBean);
        } else if (id == R.id.btn0) {
            GroupWorkDetailActivity.forward(getActivity(), orderListBean.getPinkid());
        }
    }


    private void buyOrder(OrderListBean orderListBean) {
        if (mBuyMoneyBuyer == null) {
            mBuyMoneyBuyer = new BuyMoneyBuyer(getActivity());
        }
        // The buyer is shared across clicks, so its amount and order id are overwritten on each
        // call before the dialog opens.
        mBuyMoneyBuyer.setMoney(orderListBean.getMoney());
        mBuyMoneyBuyer.setOrderId(orderListBean.getOrderId());
        // On success the list reloads and BuyStateEvent true is posted after a 300 ms delay.
        mBuyMoneyBuyer.openChargePayDialog(orderListBean.getMoney(), new IBuyer.Listner() {
            @Override
            public void onSuccess() {
                if (mRefreshView != null) {
                    mRefreshView.initData();
                }
                LiveEventBus.get("BuyStateEvent").postDelay(true, 300);
            }

            @Override
            public void onError(int code) {
                // Only error code 900 reloads the list; other codes and cancel leave it unchanged.
                if (code == 900) {
                    if (mRefreshView != null) {
                        mRefreshView.initData();
                    }
                }
            }

            @Override
            public void onCancle() {

            }
        });
    }

    private void showRefreshDialog() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the adapter when the proxy is destroyed.
        if (mMyOrderAdapter != null) {
            mMyOrderAdapter.clear();
        }
    }
    /**
     * Returning false skips ButterKnife binding, so views are looked up with findViewById.
     */
    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
