/*
 * Shows a flash-sale bar whose fields and countdown are rewritten on every notifyDataChanged. Each
 * refresh stops the running countdown and clears the time text before it may start a new one. As a
 * result, an item with no time shows no countdown, and ticks from older data never overwrite the
 * new state.
 */
package com.draveno.shop.seckill.view.proxy;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.inside.bean.SeckillBean;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.inside.view.NotifyViewProxy;
import com.draveno.shop.R;

/**
 * 项目详情里的秒杀条：秒杀价、划掉的原价、剩余件数，和离开始（状态 1）或结束（2）的倒计时（time 为秒）；
 * 倒计时到了让页面重新取项目。
 */
public class SeckillViewProxy extends NotifyViewProxy<SeckillBean> {
    /**
     * Stays null until initView runs, so notifyDataChanged uses it to tell whether the views exist
     * yet.
     */
    private TextView mTvPrice;
    private TextView mTvOriginalPrice;
    private TextView mTvStock;
    private TextView mTvTime;

    @Override
    public int getLayoutId() {
        return R.layout.view_seckill;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mTvPrice = findViewById(R.id.tv_price);
        mTvOriginalPrice = findViewById(R.id.tv_original_price);
        // setFlags replaces all of the paint's flags, so anti-aliasing has to be set again
        // together with the strike-through.
        mTvOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        mTvStock = findViewById(R.id.tv_stock);
        mTvTime = findViewById(R.id.tv_time);
        notifyDataChanged();
    }

    @Override
    public void notifyDataChanged() {
        if (mTvPrice == null || mData == null) {
            return;
        }
        mTvPrice.setText(UIFactory.createPrice(mData.getSeckillPrice()));
        mTvOriginalPrice.setText(UIFactory.createPrice(mData.getOriginalPrice()));
        mTvStock.setText(getString(R.string.seckill_tip1, mData.getStock()));
        // Stops the previous timer first; without this, a countdown from earlier data could keep
        // writing into mTvTime.
        stopCountDown();
        mTvTime.setText(null);
        // An empty or null time means no countdown, and the cleared text is left in place.
        if (TextUtils.isEmpty(mData.getTime())) {
            return;
        }
        // Status 1 takes the first label and every other status takes the second. The time string
        // is parsed as a decimal long.
        startCountDown(mTvTime, getString(mData.getStatus() == 1 ? R.string.seckill_tip2 : R.string.seckill_tip3),
                Long.parseLong(mData.getTime()));
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
