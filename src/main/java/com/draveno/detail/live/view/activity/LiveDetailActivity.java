/*
 * Shows the live information handed over at launch by filling the title, live state and pull
 * address into one text view. Subclasses keep this screen as it is and change only the title,
 * through getScreenTitle, which init calls first.
 */
package com.draveno.detail.live.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.draveno.common.activity.BaseActivity;
import com.draveno.detail.R;
import com.draveno.inside.bean.LiveBean;

/**
 * 直播间：拉流地址等由 LiveAPI.enterRoom 合并进 LiveBean。直播服务没有重建，这里只显示打开时拿到的直播信息
 */
public class LiveDetailActivity extends BaseActivity {

    public static void forward(Context context, LiveBean liveBean) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("data", liveBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_detail;
    }

    protected String getScreenTitle() {
        return "直播";
    }

    @Override
    public void init() {
        setTabTitle(getScreenTitle());
        LiveBean bean = getIntent().getParcelableExtra("data");
        // Without a bean the title is still set, but the text view keeps whatever the layout gives
        // it.
        if (bean == null) {
            return;
        }
        TextView tvContent = findViewById(R.id.tv_content);
        // The live_info string resource must take three format arguments in this order: title,
        // state, pull address.
        tvContent.setText(getString(R.string.live_info, bean.getTitle(), bean.getLiveState(), bean.getPull()));
    }
}
