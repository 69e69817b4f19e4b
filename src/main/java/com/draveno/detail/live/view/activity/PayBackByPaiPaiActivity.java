/*
 * Lists the recording addresses passed in at launch, one per line, in a single text view.
 */
package com.draveno.detail.live.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.draveno.common.activity.BaseActivity;
import com.draveno.detail.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播回放（录制的视频列表）。播放服务没有重建，这里只列出打开时拿到的回放地址
 */
public class PayBackByPaiPaiActivity extends BaseActivity {

    public static void forward(Context context, List<String> recordList) {
        Intent intent = new Intent(context, PayBackByPaiPaiActivity.class);
        // The list is copied into an ArrayList because the intent extra takes that type, and null
        // becomes an empty list.
        intent.putStringArrayListExtra("data", recordList == null ? new ArrayList<String>() : new ArrayList<>(recordList));
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_detail;
    }

    @Override
    public void init() {
        setTabTitle("直播回放");
        List<String> recordList = getIntent().getStringArrayListExtra("data");
        TextView tvContent = findViewById(R.id.tv_content);
        // Null is checked again because the activity can be started without going through forward.
        tvContent.setText(recordList == null ? "" : TextUtils.join("\n", recordList));
    }
}
