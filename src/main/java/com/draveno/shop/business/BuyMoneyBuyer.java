/*
 * Pays an order that already exists. openChargePayDialog shows ChargePayDialogFragment with the
 * amount, and the chosen pay method's id goes to pay, which asks the server for payment data for
 * mOrderId. A reply with a non-zero code is toasted and reported to the listener. Otherwise
 * PayPresenter gets a callback and is started with the pay id, mMoney, the reply's info and the
 * order id. setOrderId and setMoney must come before the user picks a method.
 */
package com.draveno.shop.business;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.bean.CoinPayBean;
import com.draveno.common.pay.PayCallback;
import com.draveno.common.pay.PayPresenter;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.ToastUtil;
import com.draveno.detail.business.buy.IBuyer;
import com.draveno.detail.view.dialog.ChargePayDialogFragment;
import com.draveno.shop.R;
import com.draveno.shop.api.ShopAPI;

/**
 * 支付一个已有的订单：选支付方式，服务端按订单出支付信息，再交给 PayPresenter；
 * 服务端拒绝时把它的错误码交给 Listner。
 */
public class BuyMoneyBuyer {
    private FragmentActivity mContext;
    private PayPresenter mPayPresenter;
    private String mMoney;
    private String mOrderId;

    public BuyMoneyBuyer(FragmentActivity context) {
        mContext = context;
        mPayPresenter = new PayPresenter(context);
    }

    public void setMoney(String money) {
        mMoney = money;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    /**
     * The money argument only labels the dialog; the amount actually given to PayPresenter is
     * mMoney from setMoney.
     */
    public void openChargePayDialog(String money, final IBuyer.Listner listner) {
        ChargePayDialogFragment dialogFragment = new ChargePayDialogFragment();
        dialogFragment.setMoneyString(money);
        dialogFragment.setActionListener(new ChargePayDialogFragment.ActionListener() {
            @Override
            public void onChargeClick(CoinPayBean coinPayBean) {
                pay(coinPayBean.getId(), listner);
            }
        });
        dialogFragment.show(mContext.getSupportFragmentManager());
    }

    private void pay(final String payId, final IBuyer.Listner listner) {
        // The order id is copied when the request starts, so a later setOrderId cannot change
        // which order gets paid. mMoney, by contrast, is read only when the reply arrives.
        final String orderId = mOrderId;
        ShopAPI.payOrder(orderId, payId).subscribe(new DefaultObserver<Data<JSONObject>>() {
            @Override
            public void onNext(Data<JSONObject> data) {
                // Any non-zero code means the server refused. Its message is toasted, and the same
                // code reaches the listener through onError.
                if (data.getCode() != 0) {
                    ToastUtil.show(data.getMsg());
                    if (listner != null) {
                        listner.onError(data.getCode());
                    }
                    return;
                }
                // The callback is set before pay starts, so the result of this payment reaches
                // this call's listener.
                mPayPresenter.setPayCallback(new PayCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.show(R.string.pay_success);
                        if (listner != null) {
                            listner.onSuccess();
                        }
                    }

                    @Override
                    public void onFailed() {
                        if (listner != null) {
                            // A failed payment has no server code, so -1 marks it for the
                            // listener.
                            listner.onError(-1);
                        }
                    }
                });
                // The third argument is null, and data.getInfo_0() carries the payment data the
                // server returned for this order.
                mPayPresenter.pay(payId, mMoney, null, data.getInfo_0(), orderId);
            }
        });
    }
}
