package com.draveno.shop.groupwork.view.proxy.detail;

import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.common.business.TimeModel;
import com.draveno.shop.R;

/**
 * 拼团进行中：参团的人和空位、剩下的时间；时间到了让页面重新取拼团。
 */
public class StartingViewProxy extends BaseGroupWorkDetailViewProxy {
    private TimeModel mTimeModel;

    @Override
    public int getLayoutId() {
        return R.layout.view_group_work_starting;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        final TextView tvTime = findViewById(R.id.tv_time);
        mTimeModel = new TimeModel()
                .setState(1)
                .setTotalUseTime(mData.getTime() + 1)
                .setParserMode(TimeModel.MODE_HOUR_MINUTE_SECOND)
                .setBeforeString(getString(R.string.group_work_tip12));
        mTimeModel.addTimeListner(new TimeModel.TimeListner() {
            @Override
            public void time(String str) {
                tvTime.setText(str);
            }

            @Override
            public void remainTime(long remainTime) {
            }

            @Override
            public void compelete() {
                if (mNotifyListner != null) {
                    mNotifyListner.notifyData();
                }
            }
        });
        mTimeModel.start();
    }

    @Override
    protected int emptyCount() {
        return mData.getResidueNum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimeModel != null) {
            mTimeModel.clear();
        }
    }
}
