/*
 * Buys a project in three steps. A ChargePayDialogFragment shows the price and lets the user pick
 * a pay method. DetailApi.buyProject then places the order on the server, and PayPresenter pays
 * that order. Results reach the Listner as onError with the server code when ordering fails,
 * onError(-1) when payment fails, and onSuccess after payment.
 */
package com.draveno.detail.business.buy;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.bean.CoinPayBean;
import com.draveno.common.pay.PayCallback;
import com.draveno.common.pay.PayPresenter;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.ToastUtil;
import com.draveno.detail.R;
import com.draveno.detail.api.DetailApi;
import com.draveno.detail.view.dialog.ChargePayDialogFragment;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.VipHelper;

/**
 * 购买课程：选择支付方式，服务端下单，再交给 PayPresenter 支付
 */
public class ProjectBuyer implements IBuyer {
    private FragmentActivity mContext;
    private PayPresenter mPayPresenter;

    public ProjectBuyer(FragmentActivity context) {
        mContext = context;
        // One PayPresenter serves every purchase made through this buyer; its callback is replaced
        // on each order.
        mPayPresenter = new PayPresenter(context);
    }

    @Override
    public void buy(final ProjectBean bean, final Listner listner) {
        // The price is filled from VipHelper only when it is missing. This changes the bean
        // itself, so later buys of the same bean reuse the value.
        if (bean.getPayMoney() == null) {
            bean.setPayMoney(VipHelper.getPayMoney(bean));
        }
        ChargePayDialogFragment dialogFragment = new ChargePayDialogFragment();
        dialogFragment.setMoneyString(bean.getPayMoney());
        dialogFragment.setActionListener(new ChargePayDialogFragment.ActionListener() {
            @Override
            public void onChargeClick(CoinPayBean coinPayBean) {
                // The dialog returns the chosen CoinPayBean, and only its id is passed on to the
                // order.
                buyNow(bean, coinPayBean.getId(), listner);
            }
        });
        dialogFragment.show(mContext.getSupportFragmentManager(), "ChargePayDialogFragment");
    }

    /**
     * 下单后支付
     */
    private void buyNow(final ProjectBean bean, final String payId, final Listner listner) {
        DetailApi.buyProject(bean.getId(), payId).subscribe(new DefaultObserver<Data<JSONObject>>() {
            @Override
            public void onNext(Data<JSONObject> data) {
                int code = data.getCode();
                // A nonzero code shows the server's message, reports that code and stops before
                // any payment starts.
                if (code != 0) {
                    ToastUtil.show(data.getMsg());
                    if (listner != null) {
                        listner.onError(code);
                    }
                    return;
                }
                // The first info object is passed to the payment whole, and its orderid is also
                // extracted separately.
                JSONObject info = data.getInfo_0();
                // The callback is set just before pay, so the result of this payment goes to this
                // purchase's listener and replaces any earlier one.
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
                            // Payment failures are reported as -1, while ordering failures pass
                            // the server's code.
                            listner.onError(-1);
                        }
                    }
                });
                mPayPresenter.pay(payId, bean.getPayMoney(), bean.getTitle(), info, info.getString("orderid"));
            }
        });
    }
}
