/*
 * Shows a study-map course detail screen that plays the map's lessons one after another in a top
 * video player, with introduction and catalogue tabs below it. setDataToUI fetches the lesson
 * list, and playNextLesson creates the player on first use and reuses it afterwards, advancing
 * videoIndex and restarting from the first lesson after the last. The player's stop callback
 * chains to the next lesson, so the list plays continuously. Rotating the device resizes the top
 * container and toggles fullscreen and the tab strip. The introduction panel reports fresh course
 * data back through refreshData(CourseBean), which updates the other panels and rechecks watch
 * permission.
 */
package com.draveno.detail.course.view.activity;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.proxy.BaseViewProxy;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.DpUtil;
import com.draveno.common.utils.StringUtil;
import com.draveno.detail.R;
import com.draveno.detail.api.DetailApi;
import com.draveno.detail.content.video.TxVideoPlayViewProxy;
import com.draveno.detail.course.bean.CourseLevel1Bean;
import com.draveno.detail.course.view.proxy.StudyMapCatalogueViewProxy;
import com.draveno.detail.course.view.proxy.StudyMapntroduceViewProxy;
import com.draveno.detail.evaluate.view.proxy.EvaluateListViewProxy;
import com.draveno.detail.view.activity.BaseStudyMapDetailActivity;
import com.draveno.detail.view.proxy.BaseInsViewProxy;
import com.draveno.inside.bean.CourseBean;
import com.draveno.inside.bean.ProjectBean;

import java.util.List;

public class StudyMapDeatailActivity extends BaseStudyMapDetailActivity<CourseBean> implements BaseInsViewProxy.RefreshListner<CourseBean> {

    /**
     * Holds the same instance as viewProxy once the player is first created. It is null before
     * that, so a rotation before the lesson list arrives skips the player call.
     */
    private TxVideoPlayViewProxy mAbsLockPlayerViewProxy;
    private EvaluateListViewProxy mEvaluateListViewProxy;

    private StudyMapntroduceViewProxy mIntroduceViewProxy;
    private StudyMapCatalogueViewProxy mCatalogueViewProxy;

    TxVideoPlayViewProxy viewProxy;
    private View mFlTab;


    //判断横竖屏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isPortrait = false;
        // Portrait makes the top player 200dp tall, shows the tab strip and the status bar.
        // Landscape lets the player fill its parent, hides the tab strip and goes fullscreen.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVpTopContainer.getLayoutParams();
            layoutParams.height = DpUtil.dp2px(200);
            mVpTopContainer.requestLayout();
            mFlTab.setVisibility(View.VISIBLE);
            showStatusNavigationBar();
            isPortrait = true;
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVpTopContainer.getLayoutParams();
            layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
            mVpTopContainer.requestLayout();
            mFlTab.setVisibility(View.GONE);
            hideStatusNavigationBar();
        }
        // The player receives true for landscape and false for portrait.
        if (mAbsLockPlayerViewProxy != null && mAbsLockPlayerViewProxy instanceof TxVideoPlayViewProxy) {
            mAbsLockPlayerViewProxy.responsePlayMode(!isPortrait);
        }
    }

    /**
     * 隐藏状态栏，全屏
     */
    private void hideStatusNavigationBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 显示状态栏
     */
    public void showStatusNavigationBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_ins_detail_study;
    }

    public int getVideoIndex() {
        return videoIndex;
    }

    /**
     * Jumps playback straight to the given lesson. Because playNextLesson post-increments,
     * getVideoIndex afterwards returns the index after the lesson now playing.
     */
    public void setVideoIndex(int videoIndex) {
        this.videoIndex = videoIndex;
        playNextLesson();
    }

    /**
     * Index of the next lesson to play, not of the current one.
     */
    private int videoIndex;

    @Override
    public void init() {
        super.init();
        mFlTab = findViewById(R.id.fl_tab);
        setTabTitle("学习计划");
    }


    @Override
    protected void setDataToUI(CourseBean projectBean) {
        super.setDataToUI(projectBean);
        // Requests the lesson list by mProjectBean's id. When it arrives, the list replaces
        // videoBeans and playback starts at the current videoIndex.
        DetailApi.getStudyMapLessonList(mProjectBean.getId()).subscribe(new DefaultObserver<List<CourseLevel1Bean>>(){
            @Override
            public void onNext(List<CourseLevel1Bean> lessonBeanList) {
                videoBeans = lessonBeanList;
                playNextLesson();
            }
        });

    }

    List<CourseLevel1Bean> videoBeans;

    // 依次播放课时列表，播完最后一个后从头开始
    private void playNextLesson() {
        // Nothing plays until the list has loaded with at least one lesson.
        if (videoBeans == null || videoBeans.isEmpty()) {
            return;
        }
        // Wraps around: with three lessons and videoIndex 3, it resets to 0, plays lesson 0 and
        // leaves videoIndex at 1.
        if(videoIndex >= videoBeans.size()){
            videoIndex = 0;
        }
        CourseLevel1Bean bean = videoBeans.get(videoIndex++);
        final String url = StringUtil.decryptUrl(bean.getUrl());
        // The first call builds and attaches the player. Later calls only swap the title, project
        // info and source on the existing one.
        if (viewProxy == null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVpTopContainer.getLayoutParams();
            layoutParams.height = DpUtil.dp2px(200);
            mVpTopContainer.requestLayout();

            viewProxy = new TxVideoPlayViewProxy();
            viewProxy.setShowTitle(true);
            // The ProjectBean carries the lesson's course id, lesson id and video time to the
            // player.
            final ProjectBean  projectBean = new ProjectBean();
            projectBean.setId(bean.getCourseid());
            projectBean.setLessionId(bean.getId());
            projectBean.setVideotime(bean.getVideotime());
            viewProxy.putArgs("title", bean.getName());
            viewProxy.setProjectBean(projectBean);
            viewProxy.setShowLocked(false, 0);
            getViewProxyMannger().addViewProxy(mVpTopContainer, viewProxy, viewProxy.getDefaultTag());

            // isFile selects between playing from a file path and playing from a URL.
            if (!bean.isFile()) {
                viewProxy.startPlay(url, null);
            } else {
                viewProxy.startPlayByFile(url);
            }
            viewProxy.setPlayerListner(new SuperPlayerView.OnPlayerListner() {
                @Override
                public void onFirstPlay() {

                }

                @Override
                public void onPlayBegin(String playURL) {

                }

                @Override
                public void onPlayPause() {

                }

                // A stopped lesson starts the next one, which is what keeps the list playing in
                // sequence.
                @Override
                public void onPlayStop() {
                    playNextLesson();
                }

                @Override
                public void onPlayLoading() {

                }

                @Override
                public void onPlayProgress(long current, long duration) {


                }
            });

            // Adds the overlay built by getHintView to the player.
            viewProxy.addTintView(getHintView(),1);
            mAbsLockPlayerViewProxy = viewProxy;
            mAbsLockPlayerViewProxy.openAutomaticRotation();
        } else {
            final ProjectBean  projectBean = new ProjectBean();
            projectBean.setId(bean.getCourseid());
            projectBean.setLessionId(bean.getId());
            projectBean.setVideotime(bean.getVideotime());
            viewProxy.putArgs("title", bean.getName());
            viewProxy.setProjectBean(projectBean);
            if (!bean.isFile()) {
                viewProxy.startPlay(url, null);
            } else {
                viewProxy.startPlayByFile(url);
            }
        }

        // Sends the lesson id with the user's uid and token to the lesson endpoint. Neither
        // success nor error changes any state here.
        OkGo.<String>get(CommonAppConfig.HOST + "/appapi/course/lesson?uid=" + CommonAppConfig.getUid() + "&token=" + CommonAppConfig.getToken()+"&lessonid="+bean.getId())
                .tag("getQQLoginUnionID")
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                });
    }
    private View getHintView() {
        // Setting even an empty click listener makes the overlay clickable, so taps land on it
        // instead of on the views beneath.
        View view = LayoutInflater.from(this).inflate(R.layout.lock_audio_view, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    @Override
    public void refreshData() {
        // Besides the base refresh, this asks the introduction panel to reload its data.
        super.refreshData();
        if (mIntroduceViewProxy != null) {
            mIntroduceViewProxy.getData();
        }
    }

    @Override
    public void loadViewProxy(List<BaseViewProxy> viewProxyList) {
        mIntroduceViewProxy = new StudyMapntroduceViewProxy();
        if (mProjectBean != null) {
            mIntroduceViewProxy.putProjectId(mProjectBean.getId());
            mIntroduceViewProxy.setRefreshListner(this);
        }
        mCatalogueViewProxy = new StudyMapCatalogueViewProxy();
        viewProxyList.add(mIntroduceViewProxy);
        viewProxyList.add(mCatalogueViewProxy);

    }

    @Override
    public String[] getTitleArray() {
        return new String[]{getString(R.string.introduction),getString(R.string.catalog)};
    }
    @Override
    public boolean checkWatchPermisson() {
        // When the user may watch, the bottom bar is hidden. The super result is returned
        // unchanged.
        boolean isPermission= super.checkWatchPermisson();
        if(isPermission){
            mVpBottom.setVisibility(View.GONE);
        }
        super.checkWatchPermisson();
        return isPermission;
    }
    @Override
    public void refreshData(CourseBean bean) {
        checkSeckillView(bean);
        checkGroupWorkView(bean);
        checkShareFission(bean);
        if (mEvaluateListViewProxy != null) {
            mEvaluateListViewProxy.setTotalData(bean.getStar());
            mEvaluateListViewProxy.setProjectBean(bean);
        }
        if (mCatalogueViewProxy != null) {
            mCatalogueViewProxy.setCourseBean(bean);
        }
        mProjectBean = bean;
        checkWatchPermisson();
    }

}
