/*
 * Reuses the whole live-room screen from LiveDetailActivity, including reading the LiveBean from
 * the intent, and changes only the title.
 */
package com.draveno.detail.live.smallclass.view.activity;

import android.content.Context;
import android.content.Intent;

import com.draveno.detail.live.view.activity.LiveDetailActivity;
import com.draveno.inside.bean.LiveBean;

/**
 * 小班课直播间。直播服务没有重建，这里只显示打开时拿到的直播信息
 */
public class SmallClassLiveActivity extends LiveDetailActivity {

    /**
     * The extra key "data" must match the key LiveDetailActivity.init reads back.
     */
    public static void forward(Context context, LiveBean liveBean) {
        context.startActivity(new Intent(context, SmallClassLiveActivity.class).putExtra("data", liveBean));
    }

    @Override
    protected String getScreenTitle() {
        return "小班课";
    }
}
