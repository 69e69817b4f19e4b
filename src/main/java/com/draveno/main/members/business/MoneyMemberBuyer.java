/*
 * Handles paid membership purchase. buy stores the chosen package and opens a charge dialog
 * showing its price. Picking a payment channel in that dialog calls buyNow, which requests an
 * order from VIpAPI.payVip and hands the returned order info to PayPresenter. The package is kept
 * in a field so the later asynchronous pay step can read its price. Results reach the caller
 * through IBuyer.Listner, and the name given to setGoodsName is passed to PayPresenter at pay
 * time.
 */
package com.draveno.main.members.business;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.bean.CoinPayBean;
import com.draveno.common.pay.PayCallback;
import com.draveno.common.pay.PayPresenter;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.StringUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.detail.business.buy.IBuyer;
import com.draveno.detail.view.dialog.ChargePayDialogFragment;
import com.draveno.main.R;
import com.draveno.main.members.api.VIpAPI;
import com.draveno.main.members.bean.RemeberPackgeBean;

public class MoneyMemberBuyer {

    private FragmentActivity mContext;
    private PayPresenter mPayPresenter;
    private RemeberPackgeBean mPackgeBean;
    private String mGoodsName;


    public MoneyMemberBuyer(FragmentActivity context) {
        mContext = context;
        mPayPresenter = new PayPresenter(context);
    }

    public void setGoodsName(String goodsName) {
        mGoodsName = goodsName;
    }


    public void buy(RemeberPackgeBean packgeBean, final String vipid, IBuyer.Listner listner) {
        mPackgeBean = packgeBean;
        // The package id travels as the order type, while the id of the CoinPayBean chosen in the
        // dialog becomes the payment channel id.
        final String type = packgeBean.getId();
        ChargePayDialogFragment dialogFragment = new ChargePayDialogFragment();
        dialogFragment.setMoneyString(mPackgeBean.getPrice());
        dialogFragment.setActionListener(new ChargePayDialogFragment.ActionListener() {
            @Override
            public void onChargeClick(CoinPayBean coinPayBean) {
                buyNow(coinPayBean.getId(), vipid, type, listner);
            }
        });
        dialogFragment.show(mContext.getSupportFragmentManager());
    }


    /**
     * 立即购买
     */
    private void buyNow(String id, String vipId, String type, IBuyer.Listner listner) {
        VIpAPI.payVip(id, vipId, type).subscribe(new DefaultObserver<Data<JSONObject>>() {
            @Override
            public void onNext(Data<JSONObject> data) {
                int code = data.getCode();
                // A nonzero code shows the server message and ends the flow without telling the
                // listener.
                if (code != 0) {
                    ToastUtil.show(data.getMsg());
                    return;
                }
                // For channel id "5", success is reported as soon as the order call returns code
                // 0. The flow then still goes on to PayPresenter.pay, whose callback can report
                // again.
                if (code == 0 && StringUtil.equals(id, "5")) {
                    if (listner != null) {
                        listner.onSuccess();
                    }
                }

                // The first info object supplies the order id and is also passed whole to
                // PayPresenter.
                JSONObject info = data.getInfo_0();
                String orderId = info.getString("orderid");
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
                            // A failed payment is reported with error code -1.
                            listner.onError(-1);
                        }
                    }
                });
                mPayPresenter.pay(id, mPackgeBean.getPrice(), mGoodsName, info, orderId);
            }
        });
    }
}
