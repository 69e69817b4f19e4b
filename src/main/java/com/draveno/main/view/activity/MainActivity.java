/*
 * Hosts the app's five-tab home screen: a TabButtonGroup is tied to a ViewPager whose pages are
 * view proxies, and the screen wires app-wide events from LiveEventBus. On init, a logged-in user
 * triggers coupon, profile and popup-advert requests. A guest gets a one-key login pre-check
 * instead, and the phone number it yields is sent to requestPhone to log in. A "login" event runs
 * the agent check, "main_event" switches the tab, and "out_login" clears the session and reopens
 * the main screen with login on top. The first onResume asks for permissions and, once they are
 * granted, restores downloads and checks the app version.
 */
package com.draveno.main.view.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.api.CommonAPI;
import com.draveno.common.bean.ConfigBean;
import com.draveno.common.bean.UserBean;
import com.draveno.common.business.acmannger.ActivityMannger;
import com.draveno.common.custom.TabButtonGroup;
import com.draveno.common.interfaces.CommonCallback;
import com.draveno.common.mob.KeyLoginHelper;
import com.draveno.common.mob.KeyLoginUtil;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.proxy.ViewProxyPageAdapter;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.ListUtil;
import com.draveno.common.utils.ProcessResultUtil;
import com.draveno.common.utils.RouteUtil;
import com.draveno.common.utils.SpUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.common.utils.UMengUtil;
import com.draveno.common.utils.VersionUtil;
import com.draveno.detail.business.download.DownLoadModel;
import com.draveno.im.utils.ImMessageUtil;
import com.draveno.im.utils.ImPushUtil;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.api.MainAPI;
import com.draveno.main.busniess.LoginHelper;
import com.draveno.main.spread.api.SpreadAPI;
import com.draveno.main.spread.bean.AdvertBean;
import com.draveno.main.spread.view.pop.AdvertPop;
import com.draveno.main.spread.view.pop.AgentPop;
import com.draveno.main.view.dialog.UserAgreementDialog;
import com.draveno.main.view.proxy.home.HomeExamViewProxy;
import com.draveno.main.view.proxy.home.HomeMessageViewProxy;
import com.draveno.main.view.proxy.home.HomePageViewNewProxy;
import com.draveno.main.view.proxy.home.HomePageViewProxy;
import com.draveno.main.view.proxy.home.HomeProjectCenterViewProxy;
import com.draveno.main.view.proxy.home.HomeUserCenterViewProxy;
import com.draveno.shop.coupon.api.CouponAPI;
import com.draveno.shop.coupon.bean.CouponBean;
import com.draveno.shop.coupon.view.dialog.NewPeopleCouponPop;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Filled by ButterKnife from the layout ids; init assumes these views exist.
     */
    @BindView(R2.id.group)
    TabButtonGroup mTabGroup;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.tv_redpoint)
    TextView mTvRedPoint;


    private HomePageViewNewProxy mHomePageViewNewProxy;
    private HomePageViewProxy mHomePageViewProxy;
    private HomeProjectCenterViewProxy mHomeProjectCenterViewProxy;
    private HomeExamViewProxy mHomeExamViewProxy;
    private HomeMessageViewProxy mHomeMessageViewProxy;
    private HomeUserCenterViewProxy mHomeUserCenterViewProxy;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long mLastClickBackTime;
    private ProcessResultUtil mProcessResultUtil;//权限处理
    /**
     * Cleared on the first onResume so the permission request runs once per instance, not on every
     * return to the screen.
     */
    private boolean mFirstResume = true;//用来判断是否初次加载activity
    private int mFirstLogin;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        /**
         * 设置关联
         */
        mTabGroup.setViewPager(mViewPager);

        mHomePageViewNewProxy = new HomePageViewNewProxy();
        mHomeProjectCenterViewProxy = new HomeProjectCenterViewProxy();
        mHomeExamViewProxy = new HomeExamViewProxy();
        mHomeMessageViewProxy = new HomeMessageViewProxy();
        mHomeUserCenterViewProxy = new HomeUserCenterViewProxy();

        // The list order sets the page indices: 0 is the new home page and 1 is the project
        // center. The "main_event" handler and setCurrentNum rely on these indices.
        List<RxViewProxy> rxViewProxies = Arrays.asList(
                mHomePageViewNewProxy,
                mHomeProjectCenterViewProxy,
                mHomeExamViewProxy,
                mHomeMessageViewProxy,
                mHomeUserCenterViewProxy
        );
        // The limit equals the page count (5), so every page stays alive and switching tabs does
        // not rebuild a page.
        mViewPager.setOffscreenPageLimit(rxViewProxies.size());
        new ViewProxyPageAdapter(getViewProxyMannger(), rxViewProxies).attachViewPager(mViewPager);
        // Registers this screen with ActivityMannger; onDestroy releases it again.
        ActivityMannger.getInstance().setBaseActivity(this);
        mProcessResultUtil = new ProcessResultUtil(this);
        ImPushUtil.getInstance().resumePush();
        DownLoadModel.getInstance().setContext(this);

        // Each login event re-runs the agent popup check, so the check happens after login as well
        // as later.
        LiveEventBus.get("login")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        checkAgentDialog();
                    }
                });

        // Only the values 0 and 1 switch the tab; any other posted value is ignored.
        LiveEventBus.get("main_event", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer s) {
                        if (s == 0) {
                            mTabGroup.setCurPosition(0);
                        } else if (s == 1) {
                            mTabGroup.setCurPosition(1);
                        }
                    }
                });

        observerOutLogin();
        // Logged-in users get their startup popups and profile refresh; guests only get the
        // one-key login pre-check, called with no callback.
        if (CommonAppConfig.isLogin()) {
            openCouponDialog();
            updateUserMessage();
            requestAdv();
        } else {
            KeyLoginUtil.preVerify(null);
        }


        CommonAPI.getUploadMessage();
        // When one-key login returns a mobile number, requestPhone exchanges it for a session.
        KeyLoginHelper.setPhonelistner(new KeyLoginHelper.Phonelistner() {
            @Override
            public void getPhone(String mobile) {
                requestPhone(mobile);
            }
        });
        // A recreated screen gets its agreement dialog back from the fragment manager.
        if (!SpUtil.getInstance().getBooleanValue("userAgree")
                && getSupportFragmentManager().findFragmentByTag("UserAgreementDialog") == null) {
            new UserAgreementDialog(this).show(getSupportFragmentManager());
        }
    }


    private void requestPhone(String mobile) {
        // Sends the mobile together with the shared parameters held by KeyLoginHelper, and passes
        // the reply to LoginHelper.login with a null second argument.
        MainAPI.loginByMobile(mobile, KeyLoginHelper.mShareParm)
                .subscribe(new DefaultObserver<Data<JSONObject>>() {
                    @Override
                    public void onNext(Data<JSONObject> data) {
                        LoginHelper.login(data, null);
                    }
                });
    }


    private void requestAdv() {
        SpreadAPI.getPopList()
                .compose(this.<List<AdvertBean>>bindToLifecycle())
                .subscribe(new DefaultObserver<List<AdvertBean>>() {
                    @Override
                    public void onNext(List<AdvertBean> list) {
                        // Only the first advert in the list is shown; an empty result shows no
                        // popup.
                        if (ListUtil.size(list) <= 0) {
                            return;
                        }
                        openAdvDialog(list.get(0));
                    }
                });

    }


    /**
     * 展示推荐  弹窗
     *
     * @param adv
     */
    private void openAdvDialog(final AdvertBean adv) {
        String thumb = adv.getThumb();
        // Loads the image as a bitmap at its original size, so the popup can be sized from the
        // real pixel dimensions. The popup opens only after the image is ready.
        Glide.with(this).asBitmap()
                .load(thumb).
                into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        measureThumb(resource, adv);
                    }
                });

    }

    /**
     * 计算图片宽高
     *
     * @param adv
     */
    private void measureThumb(Bitmap resource, AdvertBean adv) {
        // The bitmap's pixel size is handed to AdvertPop before showing it, e.g. a 600x800 image
        // sets width 600 and height 800.
        int width = resource.getWidth();
        int height = resource.getHeight();
        AdvertPop advertPop = new AdvertPop(this);
        advertPop.setImgWidth(width);
        advertPop.setImgHeight(height);
        advertPop.setAdvert(adv);
        // isDestroyOnDismiss releases the popup after it closes, so every advert builds a fresh
        // one.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .asCustom(advertPop)
                .show();
    }


    /**
     * 登录失效
     */
    private void observerOutLogin() {
        LiveEventBus.get("out_login")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        // Order of teardown: clear the saved login, disconnect IM and push, and
                        // log out of analytics, then leave the screen.
                        CommonAppConfig.clearLoginInfo();
                        //退出IM 从而退出socket
                        ImMessageUtil.getInstance().logoutImClient();
                        //移除推送
                        ImPushUtil.getInstance().logout();
                        //退出友盟
                        UMengUtil.onLogout();

                        ImPushUtil.getInstance().logout();

                        // Finishes this screen, starts the main screen in a new task, and asks
                        // ActivityMannger to clear its tracked activities with this class as the
                        // filter. It then opens login on top.
                        finish();
                        RouteUtil.forwardMainByNewTask();
                        ActivityMannger.getInstance().clearStackActivityFilter(ActivityMannger.getInstance().getActivityLinkedHashSet(), getClass());
                        RouteUtil.forwardLogin();
                    }
                });
    }

    private void openCouponDialog() {
        CouponAPI.getRewardCouponList()
                .compose(this.<List<CouponBean>>bindToLifecycle())
                .subscribe(new DefaultObserver<List<CouponBean>>() {
                    @Override
                    public void onNext(List<CouponBean> list) {
                        // No coupons means no popup.
                        if (!ListUtil.haveData(list)) {
                            return;
                        }
                        NewPeopleCouponPop peopleCouponPop = new NewPeopleCouponPop(mContext);
                        peopleCouponPop.setData(list);
                        new XPopup.Builder(mContext)
                                .isDestroyOnDismiss(true)
                                .asCustom(peopleCouponPop)
                                .show();
                    }
                });
    }


    /**
     * 更新用户信息
     */
    private void updateUserMessage() {
        // Fetches the base user info, bound to this screen's lifecycle; onNext does nothing with
        // the result here.
        MainAPI.getBaseInfo().compose(this.<UserBean>bindToLifecycle())
                .subscribe(new DefaultObserver<UserBean>() {
                    @Override
                    public void onNext(UserBean userBean) {
                    }
                });
    }


    /**
     * 检查代理弹窗
     */
    private void checkAgentDialog() {
        //获取注册回执
        int code = SpUtil.getInstance().getIntValue("isreg", 0);
        //重置注册回执
        SpUtil.getInstance().setIntegerValue("isreg", 0);
        // The stored "isreg" code is read and reset to 0 before the request, so it is sent only
        // once. If it was 1, this call sends 1 and any later call sends 0.
        SpreadAPI.checkAgent(code)
                .compose(this.<JSONObject>bindToLifecycle())
                .subscribe(new DefaultObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject info) {
                        // "ispop" decides whether the popup shows, and "ismust" makes it hard to
                        // close. With ispop=1 and ismust=1, the popup appears and neither back nor
                        // an outside touch closes it; with ismust=0 both close it.
                        boolean must = info.getIntValue("ismust") == 1;
                        boolean show = info.getIntValue("ispop") == 1;
                        if (show) {
                            AgentPop agentPop = new AgentPop(mContext);
                            new XPopup.Builder(mContext)
                                    .isDestroyOnDismiss(true)
                                    .dismissOnBackPressed(!must)
                                    .dismissOnTouchOutside(!must)
                                    .asCustom(agentPop)
                                    .show();
                        }
                    }
                });
    }
    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. A press at 10000 shows the hint; one at 11500 (gap
        // 1500) finishes; one at 12500 instead (gap 2500) resets the time and shows the hint
        // again.
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickBackTime > 2000) {
            mLastClickBackTime = currentTime;
            ToastUtil.show(R.string.main_click_next_exit);
        } else {
            finish();
        }
    }


    /**
     * 检查权限
     */
    private void checkPermissions(CommonCallback<Boolean> callback) {
        // Requests storage, camera, audio and coarse location together; the callback gets the
        // overall result.
        mProcessResultUtil.requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,//读取
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,//存储
                        Manifest.permission.CAMERA,// 拍照
                        Manifest.permission.RECORD_AUDIO,
                        //定位权限
                        Manifest.permission.ACCESS_COARSE_LOCATION,


                },
                callback
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes skip the permission request.
        if (!mFirstResume) {
            return;
        }
        mFirstResume = false;
        askPermissions();
    }

    /**
     * Public entry for switching tabs by index; it does nothing if the tab group is not bound.
     */
    public void setCurrentNum(int num) {
        if (mTabGroup != null) {
            mTabGroup.setCurPosition(num);
        }
    }

    private void checkVersion() {
        ConfigBean config = CommonAppConfig.getConfig();
        // Shows the update dialog only when a config exists and its version is not the latest.
        if (config != null && !VersionUtil.isLatest(config.getVersion())) {
            VersionUtil.showDialog(mContext, config.getUpdateDes(), config.getDownloadApkUrl());
        }
    }


    /**
     * 请求权限
     */
    private void askPermissions() {
        // mProcessResultUtil is created in init, so this guard only matters if onResume runs
        // without init.
        if (mProcessResultUtil != null) {
            checkPermissions(new CommonCallback<Boolean>() {
                @Override
                public void callback(Boolean result) {
                    // Restoring downloads and checking the version both wait for granted
                    // permissions.
                    if (result) {
                        DownLoadModel.getInstance().restoreAll();
                        checkVersion();//检查APP的版本
                    }
                }
            });


        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from ActivityMannger's tracking and drops it as the base activity
        // set in init.
        ActivityMannger.getInstance().removeActivity(this);
        ActivityMannger.getInstance().releaseBaseActivity(this);
    }
}
