package com.draveno.detail.live.smallclass.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.draveno.common.activity.BaseActivity;
import com.draveno.detail.R;
import com.draveno.inside.bean.LiveBean;

/**
 * 小班课直播间。直播服务没有重建，这里只显示打开时拿到的直播信息
 */
public class SmallClassLiveActivity extends BaseActivity {

    public static void forward(Context context, LiveBean liveBean) {
        Intent intent = new Intent(context, SmallClassLiveActivity.class);
        intent.putExtra("data", liveBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_detail;
    }

    @Override
    public void init() {
        setTabTitle("小班课");
        LiveBean bean = getIntent().getParcelableExtra("data");
        if (bean == null) {
            return;
        }
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(getString(R.string.live_info, bean.getTitle(), bean.getLiveState(), bean.getPull()));
    }
}
