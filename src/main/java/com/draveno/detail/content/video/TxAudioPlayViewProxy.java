package com.draveno.detail.content.video;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.draveno.common.utils.ViewUtil;
import com.draveno.detail.R;

/**
 * 音频播放：用 SuperPlayerView 播放，可以只放前 limitDurcation 秒，之后盖上提示（addTintView）
 */
public class TxAudioPlayViewProxy extends AbsLockPlayerViewProxy implements IPlayerViewProxy {
    private SuperPlayerView mPlayer;
    private String mPath;
    private String mThumb;
    private boolean mShowLocked;
    private int mLimitDurcation;
    private View mHintView;

    @Override
    public int getLayoutId() {
        return R.layout.view_tx_audio;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mPlayer = findViewById(R.id.player);
        mPlayer.setShowLocked(mShowLocked, mLimitDurcation);
        mPlayer.setOnPlayerListner(new SuperPlayerView.OnPlayerListner() {
            @Override
            public void onFirstPlay() {
            }

            @Override
            public void onPlayBegin(String playUrl) {
            }

            @Override
            public void onPlayPause() {
            }

            @Override
            public void onPlayStop() {
            }

            @Override
            public void onPlayLoading() {
            }

            @Override
            public void onPlayProgress(long current, long duration) {
                checkPlayLimit(current);
            }
        });
        if (mPath != null) {
            startPlay(mPath, mThumb);
        }
    }

    /**
     * 试听到了限制的时长就盖上提示
     */
    private void checkPlayLimit(long current) {
        if (mShowLocked) {
            ViewUtil.setVisibility(mHintView, current >= mLimitDurcation ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void startPlay(String path, String thumb) {
        mPath = path;
        mThumb = thumb;
        if (mPlayer == null) {
            return;
        }
        mPlayer.setThumb(thumb);
        mPlayer.updateTitle((String) getArgMap().get("title"));
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = path;
        mPlayer.playWithModel(model);
    }

    @Override
    public void addTintView(View view, int width) {
        if (mContentView != null) {
            mHintView = view;
            ViewUtil.addToViewGroup(mContentView, view, width);
            ViewUtil.setVisibility(mHintView, View.INVISIBLE);
        }
    }

    @Override
    public void setShowLocked(boolean showLocked, int limitDurcation) {
        mShowLocked = showLocked;
        mLimitDurcation = limitDurcation;
        if (mPlayer != null) {
            mPlayer.setShowLocked(showLocked, limitDurcation);
        }
        if (!showLocked) {
            ViewUtil.setVisibility(mHintView, View.INVISIBLE);
        }
    }

    @Override
    public void seekTo(long seconds) {
        if (mPlayer != null) {
            mPlayer.seek((int) seconds);
        }
    }

    @Override
    public void resume() {
        if (mPlayer != null) {
            mPlayer.onResume();
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.onPause();
        }
    }

    @Override
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }
}
