/*
 * Shows the same live-info screen as LiveDetailActivity; only the launch target and the title
 * differ.
 */
package com.draveno.detail.live.view.activity;

import android.content.Context;
import android.content.Intent;

import com.draveno.inside.bean.LiveBean;

/**
 * 直播回放。直播服务没有重建，这里只显示打开时拿到的直播信息
 */
public class PlaybackActivity extends LiveDetailActivity {

    public static void forward(Context context, LiveBean liveBean) {
        context.startActivity(new Intent(context, PlaybackActivity.class).putExtra("data", liveBean));
    }

    @Override
    protected String getScreenTitle() {
        return "直播回放";
    }
}
