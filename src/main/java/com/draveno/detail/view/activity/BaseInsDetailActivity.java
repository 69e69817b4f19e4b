/*
 * Base detail screen for project-like content, where T is a ProjectBean subtype. init reads the
 * bean from the launching intent, builds tab pages from the subclass's titles and view proxies
 * inside a ViewPager with a tab indicator, and subscribes to purchase and VIP events that all lead
 * to refreshData. Subclasses fill in setDataToUI and refreshData and call the check helpers. Those
 * helpers toggle the fission button, set up the bottom purchase bar, and add or remove the
 * group-buy and seckill promotion views, which come from ARouter providers and are managed by the
 * view-proxy manager. Share taps branch into a pill route or a Mob platform share.
 */
package com.draveno.detail.view.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.bean.ConfigBean;
import com.draveno.common.custom.viewanimator.ViewAnimator;
import com.draveno.common.mob.MobBean;
import com.draveno.common.mob.MobCallback;
import com.draveno.common.mob.MobShareUtil;
import com.draveno.common.mob.ShareData;
import com.draveno.common.proxy.BaseViewProxy;
import com.draveno.common.proxy.ViewProxyPageAdapter;
import com.draveno.common.utils.DebugUtil;
import com.draveno.common.utils.L;
import com.draveno.common.utils.RouteUtil;
import com.draveno.common.utils.StringUtil;
import com.draveno.common.utils.ViewUtil;
import com.draveno.detail.R;
import com.draveno.detail.R2;
import com.draveno.detail.business.buy.IBuyer;
import com.draveno.detail.evaluate.view.activity.PublishEvaluateActivity;
import com.draveno.detail.view.proxy.insbottom.BottomViewHelper;
import com.draveno.inside.adapter.GreenNavigatorAdapter;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.bean.SeckillBean;
import com.draveno.inside.busniess.HtmlHelper;
import com.draveno.inside.busniess.INavProvider;
import com.draveno.inside.pop.SharePop;
import com.draveno.inside.view.NotifyViewProxy;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 课程 文章 直播的基础视图
 */
public abstract class BaseInsDetailActivity<T extends ProjectBean> extends BaseActivity {

    /**
     * Filled in by BaseInsDetailActivity_ViewBinding, which fails if any of these ids is missing
     * from the inflated layout.
     */
    @BindView(R2.id.vp_top_container)
    protected ViewGroup mVpTopContainer;
    @BindView(R2.id.indicator)
    protected MagicIndicator mIndicator;
    @BindView(R2.id.viewPager)
    protected ViewPager mViewPager;
    @BindView(R2.id.vp_bottom)
    protected ViewGroup mVpBottom;
    //分销按钮
    @BindView(R2.id.btn_share_fission)
    protected View mBtnShareFission;
    @BindView(R2.id.vp_promotion_container)
    protected ViewGroup mVpPromotionContainer;
    /**
     * Created lazily by initBottmViewHelper, so the bottom bar is built once and reused by later
     * permission checks.
     */
    protected BottomViewHelper mBottomViewHelper;

    /**
     * Bean from the intent extra "data"; share, evaluate, fission and permission paths all read
     * it.
     */
    protected T mProjectBean;
    /**
     * Kept so openShare can ignore taps while a share pop-up is already showing.
     */
    private SharePop mSharePop;
    private ViewAnimator mViewAnimator;
    /**
     * Created on the first platform share and reused afterwards.
     */
    private MobShareUtil mMobShareUtil;

    @Override
    public void init() {
        // A missing extra closes the screen at once, so nothing below runs with a null bean.
        mProjectBean = getIntent().getParcelableExtra("data");
        if (mProjectBean == null) {
            finish();
            return;
        }
        String[] titles = getTitleArray();
        List<BaseViewProxy> viewProxies = new ArrayList<>();
        loadViewProxy(viewProxies);
        // The offscreen limit equals the page count, so with three proxies all three pages stay
        // built while switching tabs.
        mViewPager.setOffscreenPageLimit(viewProxies.size());
        ViewProxyPageAdapter viewProxyPageAdapter = new ViewProxyPageAdapter(getViewProxyMannger(), viewProxies);
        viewProxyPageAdapter.attachViewPager(mViewPager);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Titles come from getTitleArray and pages from loadViewProxy; the two hooks are separate,
        // so the subclass keeps their order and count in step.
        commonNavigator.setAdapter(new GreenNavigatorAdapter(titles, this, mViewPager));
        mIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection to the indicator so the highlighted tab follows
        // swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        startGetCodeAnim();

        //监听购买成功后的刷新view事件
        LiveEventBus.get("BuyStateEvent")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object s) {
                        refreshData();
                    }
                });
        //vip被激活的事件回调
        LiveEventBus.get("vip_event")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object s) {
                        refreshData();
                    }
                });

        // Runs last, so the subclass fills the UI after the pager, indicator and observers are in
        // place.
        setDataToUI(mProjectBean);
    }

    protected void setDataToUI(T bean) {

    }

    /**
     * Shows the fission button only when isfission is 1; any other value uses INVISIBLE, which
     * hides it but keeps its layout space.
     */
    protected void checkShareFission(ProjectBean bean) {
        if (bean.getIsfission() == 1) {
            ViewUtil.setVisibility(mBtnShareFission, View.VISIBLE);
        } else {
            ViewUtil.setVisibility(mBtnShareFission, View.INVISIBLE);
        }
    }

    public abstract String[] getTitleArray();

    public abstract void loadViewProxy(List<BaseViewProxy> list);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewAnimator != null) {
            mViewAnimator.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_ins_detail;
    }

    /**
     * VIP-gated only when isvip is exactly 1; there is no null check here, so it relies on init
     * having set the bean.
     */
    protected boolean needCheckVip() {
        boolean isVip = mProjectBean.getIsvip() == 1;
        return isVip;
    }

    /**
     * Returns false without a bean; otherwise it makes sure the bottom helper exists and returns
     * whatever setProjectBean reports.
     */
    public boolean checkWatchPermisson() {
        if (mProjectBean == null) {
            return false;
        }
        initBottmViewHelper();
        return mBottomViewHelper.setProjectBean(mProjectBean);
    }

    /**
     * Builds the helper only once; a successful purchase through the bottom bar reloads data via
     * refreshData, while cancel and error take no action here.
     */
    protected void initBottmViewHelper() {
        if (mBottomViewHelper == null) {
            mBottomViewHelper = new BottomViewHelper(mVpBottom, getViewProxyMannger());
            mBottomViewHelper.setListner(new IBuyer.Listner() {
                @Override
                public void onSuccess() {
                    refreshData();
                }

                @Override
                public void onCancle() {

                }

                @Override
                public void onError(int code) {

                }
            });
        }
    }

    /**
     * Hook for subclasses to reload the bean; the purchase, VIP, bottom-bar and promotion
     * callbacks all route here.
     */
    public void refreshData() {

    }

    @OnClick(R2.id.btn_share_fission)
    public void openFission() {
        //同步进入分销中心
        RouteUtil.forwardFissionSpill(0, mProjectBean.getId());
    }

    /**
     * 去评价
     */
    public void toEvaluate() {
        PublishEvaluateActivity.forward(this, mProjectBean);
    }

    @OnClick(R2.id.btn_share)
    public void openShare() {
        // Login comes first; a visible SharePop blocks a second one, and each pop-up is destroyed
        // on dismiss, so the next tap builds a new one.
        if (!CommonAppConfig.isLogin()) {
            RouteUtil.forwardLogin();
            return;
        }
        if (mSharePop != null && mSharePop.isShow()) {
            return;
        }
        mSharePop = new SharePop(this);
        mSharePop.setTitleTip("分享方式");
        mSharePop.setActionListener(new SharePop.ActionListener() {

            @Override
            public void onItemClick(String actionTag) {
                share(actionTag);
            }

            @Override
            public void modify(List<MobBean> data) {

            }
        });
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .asCustom(mSharePop)
                .show();
    }

    private void share(String actionTag) {
        // The "pill" tag goes to the spread-pill route with the whole bean serialised as JSON;
        // every other tag is passed to Mob as a platform action.
        if (StringUtil.equals(actionTag, "pill")) {
            //药丸分享
            if (mProjectBean == null) {
                return;
            }
            RouteUtil.forwardSpreadPill(JSON.toJSONString(mProjectBean));
            return;
        }
        normalShare(actionTag);
    }

    /**
     * 普通的平台分享调用Mob
     */
    private void normalShare(String actionTag) {
        if (mProjectBean == null) {
            // Reports the null bean through DebugUtil and skips the share.
            DebugUtil.sendException("mProjectBean==" + mProjectBean);
            return;
        }
        if (mMobShareUtil == null) {
            mMobShareUtil = new MobShareUtil();
        }
        // The link carries the course id and the user's agent code as query parameters id and
        // code; title, description and image come from app config, not from the course.
        String agentcode = CommonAppConfig.getUserBean().getAgentcode();
        String webUrl = HtmlHelper.newHtmlHelper()
                .appendUrl("/appapi/share/course?")
                .appendParm("id", mProjectBean.getId())
                .appendParm("code", agentcode)
                .create();
        ConfigBean config = CommonAppConfig.getConfig();
        String title = config.getAgentShareTitle();
        String des = config.getAgentShareDes();
        String imgUrl = config.getAgentShareImgUrl();
        ShareData shareData = new ShareData();
        shareData.setTitle(title);
        shareData.setDes(des);
        shareData.setImgUrl(imgUrl);
        shareData.setWebUrl(webUrl);
        // The callbacks take no action, so success, error and cancel all end the same way here.
        mMobShareUtil.execute(actionTag, shareData, new MobCallback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Group-buy promotion view; it is set only while the bean reports a positive group-buy state
     * and is null otherwise.
     */
    private NotifyViewProxy<JSONObject> mGroupworkViewProxy;

    protected void checkGroupWorkView(ProjectBean projectBean) {
        int isGroupWorkState = projectBean.getIsGroupWork();
        L.e("isGroupworkState==" + isGroupWorkState);
        // A zero or negative state removes the view and clears the field, so a later positive
        // state builds it again from the provider.
        if (isGroupWorkState <= 0) {
            getViewProxyMannger().removeViewProxy(mGroupworkViewProxy);
            mGroupworkViewProxy = null;
            return;
        }
        JSONObject extra = projectBean.getExtra();
        if (mGroupworkViewProxy == null) {
            // Loaded from the ARouter provider at /shop/groupwork and cast to NotifyViewProxy, so
            // the provider must return that type or the cast throws.
            mGroupworkViewProxy = (NotifyViewProxy<JSONObject>) ((INavProvider) ARouter.getInstance()
                    .build("/shop/groupwork")
                    .navigation(this))
                    .getShopBottomView();
            mGroupworkViewProxy.setData(extra);
            mGroupworkViewProxy.setNotifyListner(new NotifyViewProxy.NotifyListner() {
                @Override
                public void notifyData() {
                    refreshData();
                }
            });
            // Added to the promotion container under its default tag; later calls only push new
            // extra data into the existing view.
            getViewProxyMannger().addViewProxy(mVpPromotionContainer, mGroupworkViewProxy, mGroupworkViewProxy.getDefaultTag());
        } else {
            //刷新数据
            mGroupworkViewProxy.setData(extra);
        }
    }

    /**
     * Seckill promotion view, created, refreshed and removed in the same way as the group-buy
     * view.
     */
    private NotifyViewProxy<SeckillBean> mSeckillViewProxy;

    protected void checkSeckillView(ProjectBean projectBean) {
        int isseckill = projectBean.getIsseckill();
        if (isseckill <= 0) {
            getViewProxyMannger().removeViewProxy(mSeckillViewProxy);
            mSeckillViewProxy = null;
            return;
        }
        SeckillBean bean = new SeckillBean();
        // Status 1 takes getSeckillTime and status 2 takes getSeckillIngTime; a value such as 3
        // leaves status and time unset but still shows price, stock and original price.
        if (isseckill == 1) {
            bean.setStatus(1);
            bean.setTime(projectBean.getSeckillTime());
        } else if (isseckill == 2) {
            bean.setStatus(2);
            bean.setTime(projectBean.getSeckillIngTime());
        }
        bean.setSeckillPrice(projectBean.getSeckillPrice());
        bean.setStock(projectBean.getSeckillNums());
        bean.setOriginalPrice(projectBean.getPrice());
        if (mSeckillViewProxy == null) {
            mSeckillViewProxy = (NotifyViewProxy<SeckillBean>) ((INavProvider) ARouter.getInstance()
                    .build("/shop/SeckillViewProxy")
                    .navigation(this))
                    .getShopBottomView();
            mSeckillViewProxy.setData(bean);
            mSeckillViewProxy.setNotifyListner(new NotifyViewProxy.NotifyListner() {
                @Override
                public void notifyData() {
                    refreshData();
                }
            });
            getViewProxyMannger()
                    .addViewProxy(mVpPromotionContainer, mSeckillViewProxy, mSeckillViewProxy.getDefaultTag());
        } else {
            // Unlike the group-buy view, an update here also calls notifyDataChanged after
            // setData.
            mSeckillViewProxy.setData(bean);
            mSeckillViewProxy.notifyDataChanged();
        }
    }

    private void startGetCodeAnim() {

    }
}
