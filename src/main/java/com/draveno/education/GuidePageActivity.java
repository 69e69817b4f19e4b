/*
 * Shows a launch guide screen built from a GuideBean, which arrives as the "key_class" extra. Type
 * "0" shows the first list item's thumb as an image with a countdown. Type "1" plays that thumb
 * path as a video. Tapping the image or the video frame opens the first item's href. The screen
 * leaves through forwardMain when the countdown reaches zero, when skip is tapped, or when the
 * video stops. forwardMain first fetches a default grade if none is stored, then opens the main
 * screen; the back key is ignored meanwhile.
 */
package com.draveno.education;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.activity.WebViewActivity;
import com.draveno.common.bean.ConfigBean;
import com.draveno.common.business.TimeModel;
import com.draveno.common.custom.viewanimator.ViewAnimator;
import com.draveno.common.glide.ImgLoader;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.RouteUtil;
import com.draveno.detail.content.video.TxVideoPlayViewProxy;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.GuideBean;
import com.draveno.main.bean.StudyStageBean;

import io.reactivex.disposables.Disposable;

public class GuidePageActivity extends BaseActivity implements TimeModel.TimeListner{
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.btn_skip)
    TextView tvSkip;
    @BindView(R.id.frame_video)
    FrameLayout layoutVideo;
    private GuideBean guideBean;
    private TimeModel mTimeModel;
    private Disposable disposable;
    private ViewAnimator mViewAnimator;
    private ConfigBean mConfigBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void init() {
        // The bean comes from LaunchActivity under the same key; a type other than "0" or "1"
        // starts neither image nor video, leaving only the skip button as a way out.
        guideBean=getIntent().getParcelableExtra("key_class");
        if (guideBean.getType().equals("0")) {
            startLauncher();
        }else if(guideBean.getType().equals("1")){
            startLauncherVideo();
        }
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forwardMain();
            }
        });
    }

    /**
     * Both clickable views share this handler and read only element 0 of the list. Opentype 1
     * hands the href to the system through ACTION_VIEW, so another app handles it; any other value
     * opens it in the in-app WebViewActivity.
     */
    @OnClick({R.id.frame_video,R.id.img_cover})
    public void openUrl(){
        if(guideBean.getList().get(0).getOpentype()==1){
            Uri uri = Uri.parse(guideBean.getList().get(0).getHref());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }else{
            WebViewActivity.forward(this, guideBean.getList().get(0).getHref(),false);
        }
    }


    /**
     * The image is hidden and the frame shown before the proxy is attached, so only the video is
     * visible in this mode.
     */
    private void startLauncherVideo() {
        mImgCover.setVisibility(View.GONE);
        layoutVideo.setVisibility(View.VISIBLE);
        TxVideoPlayViewProxy proxy = new TxVideoPlayViewProxy();
        proxy.setPath(guideBean.getList().get(0).getThumb(), null);
        proxy.setOnly(true);
        proxy.setPlayerListner(new SuperPlayerView.OnPlayerListner() {
            @Override
            public void onFirstPlay() {
            }
            @Override
            public void onPlayBegin(String str) {
            }
            @Override
            public void onPlayProgress(long currentProgress, long playDuration) {
            }
            @Override
            public void onPlayPause() {
            }
            // The stop callback is the only one that acts, and it is what ends video mode;
            // runOnUiThread keeps the navigation in forwardMain on the main thread whatever thread
            // reports the stop.
            @Override
            public void onPlayStop() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        forwardMain();
                    }
                });
            }

            @Override
            public void onPlayLoading() {

            }
        });
        getViewProxyMannger().addViewProxy(layoutVideo, proxy, proxy.getDefaultTag());
    }

    private void startLauncherAnim() {
        mViewAnimator = ViewAnimator
                .animate(mImgCover)
                .alpha(0, 1)
                .duration(500)
                .start();
    }

    private void startLauncher() {
        if(guideBean==null){
            return;
        }
        ImgLoader.display(this, guideBean.getList().get(0).getThumb(), mImgCover);
        // The server time is a numeric string, and a value that does not parse throws here. "0" is
        // raised to 1 so the countdown never starts at zero.
        Long time = Long.parseLong(guideBean.getTime());
        if(time==0){
            time=1L;
        }
        mTimeModel = new TimeModel();
        // One is added to the total, so a time of "3" gives 4 and a time of "0" gives 2.
        mTimeModel.setTotalUseTime(time+1);
        mTimeModel.setState(1);
        mTimeModel.addTimeListner(this);
        mTimeModel.start();
    }
    /**
     * The countdown is driven through remainTime below, so this callback has nothing to do.
     */
    @Override
    public void time(String str) {
    }
    /**
     * On success the fetched grade name and id are stored before routing, so the main screen
     * starts with a grade set.
     */
    private void getDefaultGrade() {
        MainAPI.getDefaultGrade().compose(bindToLifecycle()).subscribe(new DefaultObserver<StudyStageBean>() {
            @Override
            public void onNext(StudyStageBean bean) {
                CommonAppConfig.setGradeName(bean.getName());
                CommonAppConfig.setGradeId(bean.getId(), true);
                RouteUtil.forwardMain(GuidePageActivity.this);
                finish();
            }
        });
    }
    private boolean checkLogined() {
        String uid = CommonAppConfig.getUid();
        String token = CommonAppConfig.getToken();
        return !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token);
    }

    /**
     * Each tick rewrites the skip label with the remaining count followed by "s"; once the count
     * reaches zero or below, the screen leaves on its own.
     */
    @Override
    public void remainTime(long remainTime) {
        tvSkip.setText(remainTime + "s 跳过");
        if(remainTime<=0) {
            forwardMain();
        }
    }

    @Override
    public void compelete() {

    }

    /**
     * Empty on purpose of effect: without calling super, the back key cannot close the guide, so
     * it is left only through skip, the countdown or the video ending.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Stops the countdown and the animation so neither calls back into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (mTimeModel != null) {
            mTimeModel.dispose();
        }
        if (mViewAnimator != null) {
            mViewAnimator.cancel();
        }
    }

    private void forwardMain() {
        // The first way on stops the countdown, so it can't lead here a second time.
        if (mTimeModel != null) {
            mTimeModel.dispose();
        }
        // With no grade stored, routing waits for the default-grade request; otherwise the main
        // screen opens at once.
        if(CommonAppConfig.isNoGradeId()){
            getDefaultGrade();
        }else{
            RouteUtil.forwardMain(GuidePageActivity.this);
            finish();
        }
    }
}
