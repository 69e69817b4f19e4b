/*
 * Splash screen that decides where the app goes next. If it was opened again from the launcher
 * icon while the task already has other activities, it finishes at once. Otherwise it fades in a
 * bundled image and requests the launch config, then the general config. When the guide is open it
 * forwards to GuidePageActivity; otherwise, or if either request fails, startLauncher waits a
 * second, fetches config again and routes to the main screen. Before that it fetches a default
 * grade when none is stored.
 */
package com.draveno.education;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.api.CommonAPI;
import com.draveno.common.bean.ConfigBean;
import com.draveno.common.custom.viewanimator.ViewAnimator;
import com.draveno.common.glide.ImgLoader;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.RouteUtil;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.GuideBean;
import com.draveno.main.bean.StudyStageBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * app 启动的Activity
 */

public class LaunchActivity extends BaseActivity {

    @BindView(R.id.img_cover)
    ImageView mImgCover;
    /**
     * Kept so onDestroy can cancel the fade if the screen closes before it ends.
     */
    private ViewAnimator mViewAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // An ACTION_MAIN launcher intent arriving when this is not the task root means the app is
        // already running; finishing returns the user to the existing screen instead of restarting
        // the flow.
        if (!isTaskRoot()
                && intent != null
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && intent.getAction() != null
                && intent.getAction().equals(Intent.ACTION_MAIN)){
            finish();
            return;
        }

        ImgLoader.display(this, R.mipmap.screen, mImgCover);
        startLauncherAnim();
        // The guide decision is made only after both requests succeed: the launch config supplies
        // the GuideBean, and the config request must complete first.
        MainAPI.getLaunchConfig().subscribe(new DefaultObserver<GuideBean>() {
            @Override
            public void onNext(GuideBean guideBean) {
                CommonAPI.getConfig().subscribe(new DefaultObserver<ConfigBean>() {
                    @Override
                    public void onNext(ConfigBean bean) {
                        // Open "1" hands the whole GuideBean to GuidePageActivity under
                        // "key_class", the key it reads back. Any other value takes the normal
                        // path.
                        if (guideBean.getOpen().equals("1")) {
                            Intent intent = new Intent(LaunchActivity.this, GuidePageActivity.class);
                            intent.putExtra("key_class", guideBean);
                            startActivity(intent);
                            finish();
                        }else {
                            startLauncher();
                        }
                    }

                    // A failure of either request falls back to the normal path rather than
                    // leaving the splash on screen.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        startLauncher();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                startLauncher();
            }
        });
    }

    /**
     * Fades the cover from transparent to opaque over 500 ms.
     */
    private void startLauncherAnim() {
        mViewAnimator = ViewAnimator
                .animate(mImgCover)
                .alpha(0, 1)
                .duration(500)
                .start();
    }

    /**
     * The one-second timer gives the splash a minimum display time before config is requested.
     * bindUntilOnDestoryEvent ends the chain when the activity is destroyed.
     */
    private void startLauncher() {
        //请求服务器
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<Long, ObservableSource<ConfigBean>>() {
            @Override
            public ObservableSource<ConfigBean> apply(Long aLong) throws Exception {
                return CommonAPI.getConfig();
            }
        }).compose(this.<ConfigBean>bindUntilOnDestoryEvent()).subscribe(new DefaultObserver<ConfigBean>() {
            @Override
            public void onNext(ConfigBean bean) {
                //跳到下一个页面
                if (CommonAppConfig.isNoGradeId()) {
                    getDefaultGrade();
                }else {
                    RouteUtil.forwardMain(LaunchActivity.this);
                    finish();
                }
            }

            // On failure the whole chain starts again, so config is retried once per second until
            // it succeeds or the activity is destroyed.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                startLauncher();
            }
        });

    }

    /**
     * Unlike the guide screen's version, an error here still routes to the main screen, just
     * without storing a grade.
     */
    private void getDefaultGrade() {
        MainAPI.getDefaultGrade().compose(bindToLifecycle()).subscribe(new DefaultObserver<StudyStageBean>() {
            @Override
            public void onNext(StudyStageBean bean) {
                CommonAppConfig.setGradeName(bean.getName());
                CommonAppConfig.setGradeId(bean.getId(), true);
                RouteUtil.forwardMain(LaunchActivity.this);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                RouteUtil.forwardMain(LaunchActivity.this);
                finish();
            }
        });
    }

    /**
     * True only when both the stored uid and token are non-empty.
     */
    private boolean checkLogined() {
        String uid = CommonAppConfig.getUid();
        String token = CommonAppConfig.getToken();
        return !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewAnimator != null) {
            mViewAnimator.cancel();
        }
    }
}
