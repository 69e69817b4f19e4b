/*
 * Bottom bar for a paid project that has not been bought: shows the formatted price, and its
 * commit button starts the purchase through ProjectBuyer with the listener from the base class.
 */
package com.draveno.detail.view.proxy.insbottom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.utils.RouteUtil;
import com.draveno.detail.R;
import com.draveno.detail.business.buy.ProjectBuyer;
import com.draveno.inside.busniess.ui.UIFactory;

/**
 * 未购买的付费项目：显示价格，立即购买
 */
public class BuyBottomViewProxy extends AbsBottomInsViewProxy implements View.OnClickListener {
    private TextView mTvPrice;

    @Override
    protected void initView(ViewGroup viewGroup) {
        super.initView(viewGroup);
        mTvPrice = findViewById(R.id.tv_price);
        setOnClickListner(R.id.btn_commit, this);
        // The project may have been set before the views existed, so the price is filled as soon
        // as they are found.
        notifyDataChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_detail_bottom_buy;
    }

    @Override
    public void notifyDataChanged() {
        // Both checks are needed because notifyDataChanged can run before initView or before any
        // project is set.
        if (mTvPrice != null && mProjectBean != null) {
            mTvPrice.setText(UIFactory.createPrice(mProjectBean.getPrice()));
        }
    }

    @Override
    public void onClick(View v) {
        commit();
    }

    @Override
    public void commit() {
        // A user who is not logged in is sent to login, and no purchase starts.
        if (!CommonAppConfig.isLogin()) {
            RouteUtil.forwardLogin();
            return;
        }
        if (mProjectBean == null) {
            return;
        }
        new ProjectBuyer(getActivity()).buy(mProjectBean, mListner);
    }
}
