/*
 * Reuses TxVideoPlayViewProxy's playback unchanged and only swaps the inflated layout to
 * view_tx_audio.
 */
package com.draveno.detail.content.video;

import com.draveno.detail.R;

/**
 * 音频播放：视频播放器换成音频的布局，同样可以只放前 limitDurcation 秒，之后盖上提示（addTintView）
 */
public class TxAudioPlayViewProxy extends TxVideoPlayViewProxy {

    @Override
    public int getLayoutId() {
        return R.layout.view_tx_audio;
    }
}
