/*
 * Test screen that puts an audio play proxy into a container in locked mode, lays a hint view over
 * it and starts playing a fixed URL. Tapping the hint view unlocks the player.
 */
package com.draveno.detail.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draveno.common.activity.BaseActivity;
import com.draveno.detail.R;
import com.draveno.detail.content.video.TxAudioPlayViewProxy;

public class TestActivity2 extends BaseActivity {
    private ViewGroup mContainer;
    private TxAudioPlayViewProxy mTxAudioPlayViewProxy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test2;
    }

    @Override
    public void init() {
        mContainer = findViewById(R.id.container);
        mTxAudioPlayViewProxy = new TxAudioPlayViewProxy();
        // Locking must be set before the proxy is added and the hint view attached.
        mTxAudioPlayViewProxy.setShowLocked(true, 10);
        getViewProxyMannger()
                .addViewProxy(mContainer
                        , mTxAudioPlayViewProxy
                        , mTxAudioPlayViewProxy.getDefaultTag());
        mTxAudioPlayViewProxy.addTintView(getHintView(), 1);
        // The URL is fixed and the second argument is empty.
        mTxAudioPlayViewProxy.startPlay("http://demo-videos.qnsdk.com/movies/qiniu.mp4", "");
    }

    private View getHintView() {
        // Inflated with no parent, so layout params on the layout's root element are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.lock_audio_view, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click unlocks the player that init locked.
                mTxAudioPlayViewProxy.setShowLocked(false, -1);
            }
        });
        return view;
    }
}
