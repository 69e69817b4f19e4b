/*
 * Shows the recharge page with the current user's coin balance, formatted with its unit by
 * UIFactory when init runs.
 */
package com.draveno.main.view.activity;

import android.widget.TextView;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.main.R;

/**
 * 充值：只是打开的页面，显示当前余额（支付不在本应用内重建）。
 */
public class RechargeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void init() {
        setTabTitle("充值");
        TextView money = findViewById(R.id.money);
        // Read once in init; getUserBean must return a user here, or this line throws.
        money.setText(UIFactory.appendUnit(CommonAppConfig.getUserBean().getCoin()));
    }
}
