/*
 * Shows the reward rule with the amount from setRewardPrice; set the price before the popup is
 * created, because onCreate reads it only once.
 */
package com.draveno.main.spread.view.pop;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.draveno.main.R;

/**
 * 裂变海报的奖励规则弹窗：说明分享海报、好友购买后可得的奖励金额。
 */
public class FissionRewardPop extends CenterPopupView {
    private String mRewardPrice;

    public FissionRewardPop(Context context) {
        super(context);
    }

    public void setRewardPrice(String rewardPrice) {
        mRewardPrice = rewardPrice;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_fission_reward;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView rule = findViewById(R.id.tv_rule);
        // The price goes into the rule string as a format argument, so calling setRewardPrice
        // after this does not change the shown text.
        rule.setText(getContext().getString(R.string.fission_reward_rule, mRewardPrice));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
    }
}
