/*
 * Shows a lecturer's profile page. init reads the lecturer id from the "id" extra and builds two
 * pages in a ViewPager tied to a tab indicator: a resume page and a course list that fetches this
 * lecturer's projects page by page. It then loads the lecturer with getUserData. The loaded
 * LecturerBean is kept in mLecturerBean and fills the header, the resume page and the follow
 * button. toggleFollow and onFollowEvent both change its follow state and redraw the button. A
 * failed load posts true on the "user_event" LiveEventBus channel and closes the screen.
 */
package com.draveno.main.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.makeramen.roundedimageview.RoundedImageView;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.api.CommonAPI;
import com.draveno.common.event.FollowEvent;
import com.draveno.common.glide.ImgLoader;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.proxy.ViewProxyPageAdapter;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.server.observer.LockClickObserver;
import com.draveno.common.utils.ListUtil;
import com.draveno.common.utils.RouteUtil;
import com.draveno.common.utils.StringUtil;
import com.draveno.inside.adapter.GreenNavigatorAdapter;
import com.draveno.inside.bean.LecturerBean;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.api.MainAPI;
import com.draveno.main.view.proxy.ResumeViewProxy;
import com.draveno.main.view.proxy.project.ProjectListProxy;

import io.reactivex.Observable;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 讲师详情界面
 */
public class TeacherHomeActivity extends BaseActivity {
    @BindView(R2.id.img_avator)
    RoundedImageView mImgAvator;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_tag)
    TextView mTvTag;
    @BindView(R2.id.btn_follow)
    TextView mBtnFollow;
    @BindView(R2.id.tv_study_count)
    TextView mStudyCount;
    @BindView(R2.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;
    private ResumeViewProxy mResumeViewProxy;
    private ProjectListProxy mProjectListProxy;
    /**
     * Stays null until getUserData receives a non-null bean, so follow clicks and follow events
     * before then are ignored.
     */
    private LecturerBean mLecturerBean;
    /**
     * The lecturer id that forward put in the "id" extra; it is used for the profile, course list,
     * student list and follow-event matching.
     */
    private String mToUid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_home;
    }

    @Override
    public void init() {
        mToUid = getIntent().getStringExtra("id");
        mResumeViewProxy = new ResumeViewProxy();
        // The anonymous subclass gives the course list its data source, passing the requested page
        // and this lecturer's id straight to MainAPI.getTeacherProjectList.
        mProjectListProxy = new ProjectListProxy() {
            @Override
            public Observable<Data<JSONObject>> getData(int page) {
                return getTeachProject(page, mToUid);
            }
        };
        mProjectListProxy.setFromTeacher(true);
        // Page order must match titles below: index 0 is the resume, index 1 is the course list.
        List<RxViewProxy> viewProxyList = ListUtil.asList(new RxViewProxy[]{mResumeViewProxy, mProjectListProxy});
        String[] titles = new String[]{getString(R.string.resume), getString(R.string.course)};

        ViewProxyPageAdapter viewProxyPageAdapter = new ViewProxyPageAdapter(getViewProxyMannger(), viewProxyList);
        viewProxyPageAdapter.attachViewPager(mViewPager);
        mViewPager.setAdapter(viewProxyPageAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new GreenNavigatorAdapter(titles, this, mViewPager));
        mIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager so that swiping moves the tab highlight and tapping a
        // tab switches pages.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        // The profile request starts before EventBus registration, and follow events are only
        // received after register runs.
        getUserData(mToUid);
        EventBus.getDefault().register(this);
    }

    /**
     * 获取讲师项目
     */
    private Observable<Data<JSONObject>> getTeachProject(int page, String uid) {
        return MainAPI.getTeacherProjectList(page, uid);
    }

    /**
     * 获取用户的数据
     */
    private void getUserData(String uid) {
        MainAPI.getTeacherHome(uid)
                .compose(bindUntilOnDestoryEvent())
                .subscribe(new DefaultObserver<LecturerBean>() {
                    @Override
                    public void onNext(LecturerBean bean) {
                        // A null bean is skipped, which leaves the header empty and mLecturerBean
                        // null, so the follow button stays inert.
                        if (bean != null) {
                            mLecturerBean = bean;
                            setDataToUi(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Before closing, true is posted on "user_event" so other listeners on
                        // that channel learn the load failed.
                        LiveEventBus.get("user_event").post(true);
                        finish();
                    }
                });
    }

    /**
     * 设置数据到 UI
     */
    private void setDataToUi(LecturerBean bean) {
        ImgLoader.display(this, bean.getAvatar(), mImgAvator);
        UIFactory.setTeacherTag(mTvTag, bean.getIdentitys(), 0);
        // The fan count is turned into a string with + "" and filled into the student_number
        // format resource.
        mStudyCount.setText(getString(R.string.student_number, bean.getFansNum() + ""));
        mTvName.setText(bean.getUserNiceName());
        // Hides the follow button when the lecturer's id equals the logged-in user's id, so nobody
        // sees a follow button on their own profile.
        if (StringUtil.equals(bean.getId(), CommonAppConfig.getUid())) {
            mBtnFollow.setVisibility(View.GONE);
        } else {
            mBtnFollow.setVisibility(View.VISIBLE);
        }
        UIFactory.setFollowTextView(mBtnFollow, bean.getIsFollow());
        if (mResumeViewProxy != null) {
            mResumeViewProxy.setResumeBean(bean);
        }
    }

    @OnClick(R2.id.btn_follow)
    public void toggleFollow(View clickView) {
        if (mLecturerBean == null) {
            return;
        }
        // Sends the lecturer's id with false to setAttention and passes the clicked view to
        // LockClickObserver. The Integer the server returns becomes the new follow state.
        CommonAPI.setAttention(mLecturerBean.getId(), false)
                .compose(bindUntilOnDestoryEvent())
                .subscribe(new LockClickObserver<Integer>(clickView) {
                    @Override
                    public void onSucc(Integer integer) {
                        // Stores the returned state on the bean so later redraws and follow events
                        // start from the server's value.
                        mLecturerBean.setIsFollow(integer);
                        UIFactory.setFollowTextView(mBtnFollow, mLecturerBean.getIsFollow());
                    }
                });
    }

    /**
     * 前往去我的学生
     */
    @OnClick(R2.id.tv_study_count)
    public void toMyStudent() {
        // Uses the id from the intent, not the loaded bean's id, so this works before the profile
        // has loaded.
        MyStudentActivity.forward(this, mToUid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        // Only events for this lecturer apply. If the bean has not loaded yet, the event is
        // dropped and the follow state from the later profile load is shown instead.
        if (StringUtil.equals(mToUid, e.getToUid())) {
            if (mLecturerBean != null) {
                int attention = e.getAttention();
                mLecturerBean.setIsFollow(attention);
                UIFactory.setFollowTextView(mBtnFollow, mLecturerBean.getIsFollow());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registration actually happened in init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Does nothing for a null context and sends logged-out users to login instead. Otherwise it
     * starts the activity with uid in the "id" extra, which init reads back.
     */
    public static void forward(Context context, String uid) {
        if (context == null) {
            return;
        }
        if (!CommonAppConfig.isLogin()) {
            RouteUtil.forwardLogin();
            return;
        }
        Intent intent = new Intent(context, TeacherHomeActivity.class);
        intent.putExtra("id", uid);
        context.startActivity(intent);
    }
}
