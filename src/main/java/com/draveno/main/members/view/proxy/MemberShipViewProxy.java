/*
 * Shows one membership level's packages in a three-column grid, with its tip text and a buy
 * button, and starts the purchase. setData may come before or after initView; either way showData
 * fills the tip and the adapter from mData and selects the first package. A click goes through the
 * filter listener, and then buy passes the checked package and the level id to MoneyMemberBuyer.
 */
package com.draveno.main.members.view.proxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.utils.ListUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.detail.business.buy.IBuyer;
import com.draveno.main.R;
import com.draveno.main.members.adapter.RemeberPackgeAdapter;
import com.draveno.main.members.bean.RemeberBean;
import com.draveno.main.members.bean.RemeberPackgeBean;
import com.draveno.main.members.business.MoneyMemberBuyer;

/**
 * 一种会员的开通页：可选的套餐（默认第一个）和开通按钮。开通前先问 OnFilterListner，
 * 它返回 true 时由它接手（如先弹提示）；买成功后发 vip_event，会员页重新加载。
 */
public class MemberShipViewProxy extends RxViewProxy implements View.OnClickListener {
    private RemeberBean mData;
    private RemeberPackgeAdapter mPackgeAdapter;
    private TextView mTvTip;
    private OnFilterListner mOnFilterListner;
    /**
     * Created on the first buy and reused afterwards, which is why its goods name is set again
     * before every purchase.
     */
    private MoneyMemberBuyer mMoneyMemberBuyer;

    @Override
    public int getLayoutId() {
        return R.layout.view_member_ship;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mTvTip = findViewById(R.id.tv_tip);
        RecyclerView reclyView = findViewById(R.id.reclyView);
        reclyView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mPackgeAdapter = new RemeberPackgeAdapter(null);
        reclyView.setAdapter(mPackgeAdapter);
        findViewById(R.id.btn_buy).setOnClickListener(this);
        // Covers a setData call made before the view existed, when showData was skipped.
        showData();
    }

    /**
     * 可在加入页面之前设，之后再设会刷新
     */
    public void setData(RemeberBean data) {
        mData = data;
        if (isInit()) {
            showData();
        }
    }

    private void showData() {
        // A null mData clears the tip and empties the list instead of failing.
        mTvTip.setText(mData == null ? null : mData.getMemberTip2());
        mPackgeAdapter.setData(mData == null ? null : mData.getPackgeList());
        RemeberPackgeBean first = ListUtil.safeGetData(mPackgeAdapter.getData(), 0);
        // With no packages there is no first item, so nothing is preselected.
        if (first != null) {
            mPackgeAdapter.setDefaultSelect(first.getId());
        }
    }

    /**
     * 还没加入页面时不用管，加入时就是显示的
     */
    public void onHiddenChanged(boolean hidden) {
        if (isInit()) {
            mContentView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // A purchase is stopped only by a listener that returns true; with no listener set, the
        // purchase starts at once.
        if (mOnFilterListner != null && mOnFilterListner.filter()) {
            return;
        }
        buy();
    }

    /**
     * 按选中的套餐开通
     */
    public void buy() {
        RemeberPackgeBean packge = null;
        // Scans every package without stopping, so if more than one were checked, the last one
        // would win.
        for (RemeberPackgeBean bean : mPackgeAdapter.getData()) {
            if (bean.isChecked()) {
                packge = bean;
            }
        }
        // Missing level data or no checked package ends here with a toast and no request.
        if (mData == null || packge == null) {
            ToastUtil.show(R.string.member_tip14);
            return;
        }
        if (mMoneyMemberBuyer == null) {
            mMoneyMemberBuyer = new MoneyMemberBuyer(getActivity());
        }
        // The level name is set on every call because the buyer instance is shared across
        // purchases.
        mMoneyMemberBuyer.setGoodsName(mData.getName());
        mMoneyMemberBuyer.buy(packge, mData.getId(), new IBuyer.Listner() {
            @Override
            public void onSuccess() {
                // Posted only from onSuccess; a cancel or an error posts nothing.
                LiveEventBus.get("vip_event", Boolean.class).post(true);
            }

            @Override
            public void onCancle() {
            }

            @Override
            public void onError(int code) {
            }
        });
    }

    public void setOnFilterListner(OnFilterListner onFilterListner) {
        mOnFilterListner = onFilterListner;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    public interface OnFilterListner {
        /**
         * true：开通交给它处理，这里不买
         */
        boolean filter();
    }
}
