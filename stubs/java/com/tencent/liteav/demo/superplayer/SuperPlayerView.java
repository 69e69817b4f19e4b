/** Stand-in for the Tencent SuperPlayer video player (not rebuilt): a dark placeholder that shows
 *  the title and URL; it cannot play, so it reports only play begin and stop, never progress. */
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperPlayerView extends FrameLayout {

    public interface OnPlayerListner {
        void onFirstPlay();

        void onPlayBegin(String playUrl);

        void onPlayPause();

        void onPlayStop();

        void onPlayLoading();

        void onPlayProgress(long current, long duration);
    }

    public interface OnCheckAutoScreenListner {
        void onCheckAutoScreen(boolean isOpen);
    }

    public interface OnFilterChange {
    }

    private final SuperPlayer mSuperPlayer = new SuperPlayer();
    private TextView mText;
    private OnPlayerListner mListener;
    private String mTitle;
    private String mUrl;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(24, 24, 24));
        mText = new TextView(context);
        mText.setTextColor(Color.LTGRAY);
        mText.setGravity(Gravity.CENTER);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SuperPlayer getSuperPlayer() {
        return mSuperPlayer;
    }

    public void setOnPlayerListner(OnPlayerListner listener) {
        mListener = listener;
    }

    public void updateTitle(String title) {
        mTitle = title;
        showText();
    }

    public void playWithModel(SuperPlayerModel model) {
        start(model.url);
    }

    /** Plays a VOD file by app id and file id; psign is the optional play signature. */
    public void play(int appId, String fileId, String psign) {
        // appId and psign are ignored. The file id itself is shown and passed to onPlayBegin as
        // the play URL.
        start(fileId);
    }

    public void release() {
        // A stop is reported only after a start, so releasing twice, or before any play, reports
        // nothing.
        if (mUrl == null) {
            return;
        }
        mUrl = null;
        showText();
        if (mListener != null) {
            mListener.onPlayStop();
        }
    }

    private void start(String url) {
        mUrl = url;
        showText();
        if (mListener != null) {
            mListener.onPlayBegin(url);
        }
    }

    private void showText() {
        StringBuilder sb = new StringBuilder();
        if (mTitle != null) {
            sb.append(mTitle);
        }
        if (mUrl != null) {
            sb.append(sb.length() > 0 ? "\n" : "").append(mUrl);
        }
        mText.setText(sb);
    }

    // Player controls and overlays that the placeholder has no use for.

    public void setOnCheckAutoScreenListner(OnCheckAutoScreenListner listener) {
    }

    public void setOnFilterChange(OnFilterChange onFilterChange) {
    }

    public void lockBar(boolean lock) {
    }

    public void hideScreen() {
    }

    public void setThumb(String thumb) {
    }

    public void hideThumb(boolean hide) {
    }

    public void setOnlyVideo() {
    }

    public void setShowLocked(boolean showLocked, int limitDuration) {
    }

    public void addDanmaku(String text, boolean isSelf) {
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
    }

    public void seek(int seconds) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
