/*
 * Shows a bottom-anchored dialog where the user picks a coin top-up option and confirms it. The
 * caller sets the coin text, money text, unit visibility and listener before the dialog is shown,
 * because onActivityCreated reads them once to fill the views. It then fetches the option list
 * from DetailApi and builds the adapter from the result. Tapping charge hands the checked option
 * to the listener and dismisses the dialog; tapping close only dismisses it.
 */
package com.draveno.detail.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.common.bean.CoinPayBean;
import com.draveno.common.dialog.AbsDialogFragment;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.StringUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.common.utils.ViewUtil;
import com.draveno.detail.R;
import com.draveno.detail.adapter.ChatChargePayAdapter;
import com.draveno.detail.api.DetailApi;

import java.util.List;

public class ChargePayDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private TextView mTvUnit;
    private ActionListener mActionListener;
    private RecyclerView mRecyclerView;
    private ChatChargePayAdapter mAdapter;
    private List<CoinPayBean> mPayList;
    private String mCoinString;
    private String mMoneyString;
    private boolean mHideUnit;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_charge_pay;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Full width, content height and bottom gravity make the dialog rise from the screen's
        // lower edge with the bottomToTop animation.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViewById(R.id.btn_charge).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        TextView tvCoin = (TextView) findViewById(R.id.coin);
        TextView tvMoney = (TextView) findViewById(R.id.money);
        tvCoin.setText(mCoinString);
        mTvUnit = (TextView) findViewById(R.id.tv_unit);
        if (mHideUnit) {
            ViewUtil.setVisibility(mTvUnit, View.GONE);
        }
        // The stored money string is replaced by its formatted form, so mMoneyString holds the
        // formatted text from here on.
        mMoneyString = StringUtil.getFormatFloat(mMoneyString);
        tvMoney.setText(mMoneyString);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        getPayList();
    }

    /**
     * 拿到支付列表
     */
    private void getPayList() {
        // bindToLifecycle ties the request to this dialog's lifecycle. On success the fetched list
        // replaces mPayList, including any list given through setPayList. A null result leaves the
        // recycler without an adapter, and charge then does nothing.
        DetailApi.getPayList()
                .compose(bindToLifecycle())
                .subscribe(new DefaultObserver<List<CoinPayBean>>() {
                    @Override
                    public void onNext(List<CoinPayBean> coinPayBeans) {
                        mPayList = coinPayBeans;
                        if (mPayList != null) {
                            mAdapter = new ChatChargePayAdapter(mContext, mPayList);
                            mRecyclerView.setAdapter(mAdapter);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            dismiss();
        } else if (id == R.id.btn_charge) {
            charge();
        }
    }


    /**
     * 付费
     */
    private void charge() {
        // Returns quietly before the list has loaded, or when no listener is set, including after
        // onDestroy has cleared it.
        if (mAdapter == null || mActionListener == null) {
            return;
        }
        CoinPayBean coinPayBean = mAdapter.getCheckedPayBean();
        // With no option checked the user sees a tip and the dialog stays open.
        if (coinPayBean == null) {
            ToastUtil.show(R.string.wallet_tip_1);
            return;
        }
        mActionListener.onChargeClick(mAdapter.getCheckedPayBean());
        dismiss();
    }


    /**
     * Marks only the first entry as checked; for example, three options end up checked, unchecked,
     * unchecked. An empty list is stored as is, and a null list throws.
     */
    public void setPayList(List<CoinPayBean> payList) {
        int size = payList.size();
        for (int i = 0; i < size; i++) {
            payList.get(i).setChecked(i == 0);
        }
        mPayList = payList;
    }


    public void setCoinString(String coinString) {
        mCoinString = coinString;
    }


    public void setMoneyString(String moneyString) {
        mMoneyString = moneyString;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setHideUnit(boolean hideUnit) {
        mHideUnit = hideUnit;
    }

    @Override
    public void onDestroy() {
        // With the listener dropped, a late charge call returns early instead of reaching the
        // host.
        mActionListener = null;
        super.onDestroy();
    }

    public interface ActionListener {
        void onChargeClick(CoinPayBean coinPayBean);
    }

}
