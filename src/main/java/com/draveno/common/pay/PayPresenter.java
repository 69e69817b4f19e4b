package com.draveno.common.pay;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.R;
import com.draveno.common.utils.ToastUtil;

/**
 * Stand-in for the payment SDKs (Alipay, WeChat pay...), which are a service that is not rebuilt:
 * no payment can be made, so pay tells the user the order stays unpaid and reports onFailed.
 * Nothing is granted.
 */
public class PayPresenter {
    private PayCallback mPayCallback;

    public PayPresenter(FragmentActivity context) {
    }

    public void setPayCallback(PayCallback payCallback) {
        mPayCallback = payCallback;
    }

    /**
     * payId: the chosen pay channel; info: the order as the server made it.
     */
    public void pay(String payId, String money, String goodsName, JSONObject info, String orderId) {
        ToastUtil.show(R.string.pay_unpaid);
        if (mPayCallback != null) {
            mPayCallback.onFailed();
        }
    }
}
