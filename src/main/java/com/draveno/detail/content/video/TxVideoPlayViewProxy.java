/*
 * Plays a lesson video in a SuperPlayerView and reports study progress to the server for the
 * ProjectBean set on this proxy. The setters store path, thumbnail, flags and listeners, and
 * initView applies them. initView then wires player callbacks, starts playback if a path is stored
 * and, when a project is set, seeds the start time and asks the server for a learn id. Progress
 * callbacks keep currentPosition and durationPosition current, and pause and stop send them
 * through updateStudyTime. A one-second ticker, started on first play, counts seconds of playback
 * and reports them, and release disposes both tickers and the player.
 */
package com.draveno.detail.content.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.api.CommonAPI;
import com.draveno.common.bean.UserBean;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.L;
import com.draveno.common.utils.StringUtil;
import com.draveno.common.utils.SystemUtil;
import com.draveno.common.utils.ViewUtil;
import com.draveno.detail.R;
import com.draveno.inside.bean.ProjectBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Implementing OnCheckAutoScreenListner lets the player's own auto-rotate check set
 * mIsOpenAutoOrientation, which decides whether responsePlayMode acts.
 */
public class TxVideoPlayViewProxy extends AbsLockPlayerViewProxy implements IPlayerViewProxy, SuperPlayerView.OnCheckAutoScreenListner {

    private SuperPlayerView mPlayer;
    private String mPath;
    private String mThumb;
    /**
     * Defaults to true, so the thumbnail is hidden once playback begins unless setShowVideo(false)
     * is called before then.
     */
    private boolean mShowVideo = true;
    /**
     * Together with mLimitDurcation and mHintView, drives checkPlayLimit: when locked, the hint
     * view shows once progress reaches the limit.
     */
    private boolean mShowLocked;
    private int mLimitDurcation;
    private View mHintView;
    private boolean mLockedScreen;
    private boolean mIsOpenAutoOrientation;
    private ProjectBean projectBean;

    /**
     * When set before initView, skips the looping danmaku and switches the player to its
     * video-only mode.
     */
    private boolean isOnly;
    private SuperPlayerView.OnFilterChange mOnFilterChange;
    private Disposable mDisposableTime;
    private Disposable mDisposable;

    /**
     * Incremented once per tick of mDisposableTime, only while isTime is true, so paused or
     * stopped time is not counted.
     */
    private long learnTime;
    /**
     * Stays empty until setStart responds, so length reports sent before that carry an empty learn
     * id.
     */
    private String learnId = "";
    private boolean isTime;
    /**
     * Both hold the last values from onPlayProgress; a zero duration means no progress has
     * arrived, and pause and stop then skip reporting.
     */
    private long currentPosition;
    private long durationPosition;

    private SuperPlayerView.OnPlayerListner playerListner;


    /**
     * Values given through the setters before this runs are applied here; mOnFilterChange,
     * mLockedScreen, isOnly and projectBean are read only at this point.
     */
    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        // Keeps the display on for as long as the activity window hosts the player.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPlayer = findViewById(R.id.player);
        mPlayer.setOnCheckAutoScreenListner(this);
        mPlayer.setOnFilterChange(mOnFilterChange);
        if (projectBean != null && !TextUtils.isEmpty(projectBean.getIsviewed()) && projectBean.getIsviewed().equals("1")) {
            mPlayer.lockBar(false);
        } else {
            mPlayer.lockBar(false);
        }

        if (mLockedScreen) {
            mPlayer.hideScreen();
        }

        mPlayer.setOnPlayerListner(new SuperPlayerView.OnPlayerListner() {
            @Override
            public void onPlayBegin(String playUrl) {
                if (mShowVideo) {
                    mPlayer.hideThumb(mShowVideo);
                }
                // Playback has started, so the ticker begins counting learning seconds again.
                isTime = true;
                Log.e("isTime", "onPlayProgress: " + true);
            }

            @Override
            public void onPlayPause() {
                if (projectBean == null) {
                    return;
                }
                if (durationPosition == 0) {
                    return;
                }
                // The completed flag is 1 when the position has reached the duration, for example
                // current 120 and duration 120; at 119 it is 0.
                CommonAPI.updateStudyTime(projectBean.getId(), projectBean.getLessionId(), currentPosition >= durationPosition ? 1 : 0, currentPosition).subscribe(new DefaultObserver<Data<JSONObject>>() {
                    @Override
                    public void onNext(Data<JSONObject> response) {
                    }

                });
                isTime = false;
                Log.e("TAG", "onPlayPause: " + false);
            }

            @Override
            public void onPlayStop() {
                // Without any reported duration there is neither an end check nor a report to
                // make.
                if (durationPosition == 0) {
                    return;
                }
                Log.e("--->txplay", "onPlayStop: " + durationPosition + "<---------->" + currentPosition);
                if (playerListner != null) {
                    // Stopping within 3 units of the duration counts as reaching the end, so the
                    // report below carries the duration and a completed flag of 1.
                    if (Math.abs(durationPosition - currentPosition) < 3) {
                        // Forcing the position to the duration makes the report below send the
                        // full length and a completed flag of 1.
                        currentPosition = durationPosition;
                        playerListner.onPlayStop();
                    }
                }

                if (projectBean == null) {
                    return;
                }
                CommonAPI.updateStudyTime(projectBean.getId(), projectBean.getLessionId(), currentPosition >= durationPosition ? 1 : 0, currentPosition).subscribe(new DefaultObserver<Data<JSONObject>>() {
                    @Override
                    public void onNext(Data<JSONObject> response) {

                    }

                });
                isTime = false;
                Log.e("isTime", "onPlayStop: " + false);
            }

            @Override
            public void onPlayLoading() {
            }

            @Override
            public void onFirstPlay() {
                // The null check makes repeated first-play callbacks reuse one ticker instead of
                // stacking several counters.
                if (mDisposableTime == null) {
                    // counts seconds of playback and reports learning length every 5 seconds
                    mDisposableTime = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (isTime) {
                                learnTime++;
                                Log.e("--time-->", "accept: " + learnTime + "learnId" + learnId);
                                // With the counter going 1, 2, 3 while playing, a report goes out
                                // at 5, 10, 15 and so on, and only when a project is set.
                                if (learnTime % 5 == 0 && projectBean != null) {
                                    CommonAPI.updateLength(projectBean.getId(), projectBean.getLessionId(), learnId).subscribe(new DefaultObserver<Data<JSONObject>>() {
                                        @Override
                                        public void onNext(Data<JSONObject> response) {

                                        }
                                    });
                                }
                            }
                        }
                    });
                }

                // Resumes at the saved position: a videotime of "90" seeks to 90, while a
                // non-integer or "0" leaves playback at the start.
                if (projectBean != null) {
                    long videoTime;
                    if (StringUtil.isInt(projectBean.getVideotime())) {
                        videoTime = Integer.parseInt(projectBean.getVideotime());
                    } else {
                        videoTime = 0;
                    }

                    if (videoTime == 0) {
                        return;
                    }
                    seekTo(videoTime);
                }
            }


            @Override
            public void onPlayProgress(long current, long duration) {
                // The limit check runs before the positions are stored, using the fresh values
                // passed in.
                checkPlayLimit(current, duration);
                currentPosition = current;
                durationPosition = duration;
            }
        });
        // A path given through setPath, or through startPlay before the view existed, is played
        // only here.
        if (mPath != null) {
            startPlay(mPath, mThumb);
        }

        if (CommonAppConfig.getConfig().getVideoLamp() == 1 && !isOnly) {
            startLoopDanmu();
        }


        // Applies the saved position as the player's start time too, so the start does not rely
        // only on the seek in onFirstPlay.
        if (projectBean != null) {
            long videoTime;
            if (StringUtil.isInt(projectBean.getVideotime())) {
                videoTime = Integer.parseInt(projectBean.getVideotime());
            } else {
                videoTime = 0;
            }
            mPlayer.getSuperPlayer().setStartTime(videoTime);
            CommonAPI.setStart(projectBean.getId(), projectBean.getLessionId()).subscribe(new DefaultObserver<Data<JSONObject>>() {
                @Override
                public void onNext(Data<JSONObject> response) {
                    // The learn id comes from the "learnid" key of the response info and is used
                    // by every later updateLength call.
                    learnId = response.getInfo_0().getString("learnid");
                }

            });
        }
        if (isOnly) {
            setOnlyVideo();
        }
    }

    /**
     * Does nothing before initView; initView calls it again when isOnly is set.
     */
    public void setOnlyVideo() {
        if (mPlayer != null) {
            mPlayer.setOnlyVideo();
        }
    }


    /**
     * Marks the video on the server only if some playback progress was recorded.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (currentPosition > 0) {
            if (projectBean != null)
                CommonAPI.setFirstVideo(projectBean.getId(), projectBean.getLessionId()).subscribe(new DefaultObserver<Data<JSONObject>>() {
                    @Override
                    public void onNext(Data<JSONObject> response) {
                    }

                });
        }

    }


    /**
     * First emits after 1 second, then every 60 seconds, and stops after 1000 emissions. Each
     * emission shows the user's mobile number if it is non-empty, otherwise the nickname.
     */
    private void startLoopDanmu() {
        mDisposable = Observable.interval(1, 60, TimeUnit.SECONDS).take(1000).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                UserBean userBean = CommonAppConfig.getUserBean();
                String userNicename = userBean.getUserNiceName();
                String mobile = userBean.getMobile();
                if (!TextUtils.isEmpty(mobile)) {
                    userNicename = mobile;
                }
                mPlayer.addDanmaku(userNicename, false);
            }
        });
    }


    /**
     * Unlocks orientation only when the system auto-rotate setting is on, and records that so
     * responsePlayMode starts switching modes.
     */
    public void openAutomaticRotation() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (SystemUtil.isScreenAutoRotate(activity)) {
            mIsOpenAutoOrientation = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

    }

    public void setShowTitle(boolean showTitle) {

    }


    /**
     * With a limit of 60, a position of 59 keeps the hint invisible and 60 shows it; nothing
     * changes while unlocked.
     */
    private void checkPlayLimit(long current, long duration) {
        if (mShowLocked) {
            if (current >= mLimitDurcation) {
                ViewUtil.setVisibility(mHintView, View.VISIBLE);
            } else {
                ViewUtil.setVisibility(mHintView, View.INVISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tx_video;
    }

    /**
     * The app id comes from config through decryptUrl and StringUtil.toInt; if that yields null,
     * or the activity is gone or finishing, nothing plays.
     */
    public void startPlayByFile(String videoPath) {
        L.e("播放状态===开始");
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Integer integer = StringUtil.toInt(StringUtil.decryptUrl(CommonAppConfig.getConfig().getTxVodAppid()));
        if (integer == null) {
            return;
        }
        mPlayer.play(integer, videoPath, null);
    }

    /**
     * Ignored unless auto-rotation was enabled through openAutomaticRotation or onCheckAutoScreen.
     */
    public void responsePlayMode(boolean isFort) {
        if (!mIsOpenAutoOrientation) {
            return;
        }
        responsePlayMode2(isFort);
    }

    /**
     * Switches mode with no rotation check; true selects FULLSCREEN2, false WINDOW2.
     */
    public void responsePlayMode2(boolean isFort) {
        if (isFort) {
            mPlayer.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN2);
        } else {
            mPlayer.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW2);
        }
    }


    /**
     * The path and thumb are stored first, so a call made before initView is replayed there once
     * the player exists.
     */
    @Override
    public void startPlay(String path, String thumb) {
        mPath = path;
        mThumb = thumb;
        if (mPlayer == null) {
            return;
        }
        if (mPlayer != null) {
            mPlayer.setThumb(mThumb);
        }
        // The title is read from the argument map under "title" and cast to String.
        String title = (String) getArgMap().get("title");
        mPlayer.updateTitle(title);
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = mPath;
        mPlayer.playWithModel(model);
    }

    /**
     * The hint view starts invisible and becomes visible only through checkPlayLimit while locked;
     * without a content view the call is ignored.
     */
    @Override
    public void addTintView(View view, int index) {
        if (mContentView != null) {
            mHintView = view;
            mContentView.addView(view, index);
            ViewUtil.addToViewGroup(mContentView, view, index);
            ViewUtil.setVisibility(mHintView, View.INVISIBLE);
        }
    }

    /**
     * Before initView only the fields are set. Turning the lock off hides the hint at once, since
     * checkPlayLimit stops updating it then.
     */
    @Override
    public void setShowLocked(boolean showLocked, int limitDurcation) {
        mShowLocked = showLocked;
        mLimitDurcation = limitDurcation;
        if (mPlayer != null) {
            mPlayer.setShowLocked(mShowLocked, mLimitDurcation);
        }
        if (!showLocked) {
            ViewUtil.setVisibility(mHintView, View.INVISIBLE);
        }
    }

    /**
     * The player takes an int, so the seconds value is cast down.
     */
    @Override
    public void seekTo(long seconds) {
        if (mPlayer != null) {
            mPlayer.seek((int) seconds);
        }

    }

    /**
     * Reached from onResume; it hands the lifecycle event to the player and does nothing before
     * initView.
     */
    @Override
    public void resume() {
        if (mPlayer != null) {
            mPlayer.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    /**
     * Reached from onPause; with no player yet it does nothing.
     */
    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    /**
     * Each ticker is disposed only if it exists and is not disposed yet, so calling this again
     * skips them.
     */
    @Override
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mDisposableTime != null && !mDisposableTime.isDisposed()) {
            mDisposableTime.dispose();
        }
    }

    /**
     * Read in onPlayBegin, so it affects each later start of playback.
     */
    public void setShowVideo(boolean showVideo) {
        mShowVideo = showVideo;
    }

    public void setPath(String path, String thumb) {
        mPath = path;
        mThumb = thumb;
    }

    public void setOnFilterChange(SuperPlayerView.OnFilterChange onFilterChange) {
        mOnFilterChange = onFilterChange;
    }

    public SuperPlayerView getPlayer() {
        return mPlayer;
    }

    public void setLockedScreen(boolean lockedScreen) {
        mLockedScreen = lockedScreen;
    }

    /**
     * Called by the player with the result of its auto-rotate check.
     */
    @Override
    public void onCheckAutoScreen(boolean isOpen) {
        mIsOpenAutoOrientation = isOpen;
    }


    public ProjectBean getProjectBean() {
        return projectBean;
    }

    public void setProjectBean(ProjectBean projectBean) {
        this.projectBean = projectBean;
    }


    public boolean isOnly() {
        return isOnly;
    }

    public void setOnly(boolean only) {
        isOnly = only;
    }


    public SuperPlayerView.OnPlayerListner getPlayerListner() {
        return playerListner;
    }

    /**
     * The outside listener hears only onPlayStop, and only when playback stops within 3 units of
     * the duration.
     */
    public void setPlayerListner(SuperPlayerView.OnPlayerListner playerListner) {
        this.playerListner = playerListner;
    }

}
