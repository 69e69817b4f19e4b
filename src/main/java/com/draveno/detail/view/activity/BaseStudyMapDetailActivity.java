/*
 * Base screen for showing one project bean's details in tabbed pages, with purchase, share and
 * promotion extras. init reads the bean from the intent and asks the subclass for tab titles and
 * page proxies. It binds those pages to a ViewPager and tab indicator and subscribes to buy and
 * VIP events, then hands the bean to setDataToUI. The bottom buy helper, the group-work and
 * seckill promotion proxies and both event observers all report back through refreshData, which
 * subclasses override to reload the bean and call the check helpers again. mProjectBean is shared
 * state read by every helper.
 */
package com.draveno.detail.view.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.bean.ConfigBean;
import com.draveno.common.custom.viewanimator.ViewAnimator;
import com.draveno.common.mob.MobCallback;
import com.draveno.common.mob.MobShareUtil;
import com.draveno.common.mob.ShareData;
import com.draveno.common.proxy.BaseViewProxy;
import com.draveno.common.proxy.ViewProxyPageAdapter;
import com.draveno.common.utils.DebugUtil;
import com.draveno.common.utils.L;
import com.draveno.common.utils.ViewUtil;
import com.draveno.detail.R;
import com.draveno.detail.R2;
import com.draveno.detail.business.buy.IBuyer;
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
 * <p>
 * 课程类型详情基类
 * </p>
 *
 */
public abstract class BaseStudyMapDetailActivity<T extends ProjectBean> extends BaseActivity {
    @BindView(R2.id.vp_top_container)
    protected ViewGroup mVpTopContainer;
    @BindView(R2.id.indicator)
    protected MagicIndicator mIndicator;
    @BindView(R2.id.viewPager)
    protected ViewPager mViewPager;
    @BindView(R2.id.vp_bottom)
    protected ViewGroup mVpBottom;
    @BindView(R2.id.btn_share_fission)
    protected View mBtnShareFission;
    //推广容器
    @BindView(R2.id.vp_promotion_container)
    protected ViewGroup mVpPromotionContainer;
    protected T mProjectBean;
    private ViewAnimator mViewAnimator;
    protected BottomViewHelper mBottomViewHelper;
    private SharePop mSharePop;
    private MobShareUtil mMobShareUtil;

    //拼团
    private NotifyViewProxy<JSONObject> mGroupworkViewProxy;
    private NotifyViewProxy<SeckillBean> mSeckillViewProxy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_ins_detail;
    }

    @Override
    public void init() {
        // Callers must put a parcelable of the subclass's bean type under "data".
        mProjectBean = getIntent().getParcelableExtra("data");
        if (mProjectBean == null) {
            // Without a bean every later step would have nothing to show, so the screen closes
            // before any view setup or event subscription.
            finish();
            return;
        }
        // Titles are fetched before the proxies are loaded; the tab labels come only from this
        // array, not from the page list.
        String[] titles = getTitleArray();
        List<BaseViewProxy> viewProxies = new ArrayList<>();
        loadViewProxy(viewProxies);
        // Using the page count as the limit keeps every page alive; with 3 proxies the limit is 3,
        // so no page is torn down when the user swipes away.
        mViewPager.setOffscreenPageLimit(viewProxies.size());
        ViewProxyPageAdapter pageAdapter = new ViewProxyPageAdapter(getViewProxyMannger(), viewProxies);
        pageAdapter.attachViewPager(mViewPager);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new GreenNavigatorAdapter(titles, this, mViewPager));
        mIndicator.setNavigator(commonNavigator);
        // Keeps indicator scrolling and selection in step with pager swipes, and the reverse.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        startGetCodeAnim();

        // The observer is tied to this activity's lifecycle, so it stops when the screen is
        // destroyed; the event payload is ignored and any post just triggers a reload.
        LiveEventBus.get("BuyStateEvent")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        refreshData();
                    }
                });

        LiveEventBus.get("vip_event").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                refreshData();
            }
        });

        // Runs last, after the pages and observers exist, so subclass code here can already reach
        // the page proxies.
        setDataToUI(mProjectBean);
    }


    /**
     * Subclasses return the labels shown in the tab indicator.
     */
    public abstract String[] getTitleArray();

    /**
     * Subclasses append their page proxies to the empty list passed in; list order becomes page
     * order.
     */
    public abstract void loadViewProxy(List<BaseViewProxy> viewProxies);

    /**
     * No-op by default; it is the single callback for buy success, buy and VIP events and
     * promotion notifications.
     */
    public void refreshData() {
    }

    /**
     * No-op by default; receives the intent bean once, at the end of init.
     */
    protected void setDataToUI(T bean) {
    }

    protected void checkShareFission(ProjectBean bean) {
        // Only the value 1 shows the button; any other value uses INVISIBLE, which hides it but
        // keeps its space in the layout.
        if (bean.getIsfission() == 1) {
            ViewUtil.setVisibility(mBtnShareFission, View.VISIBLE);
        } else {
            ViewUtil.setVisibility(mBtnShareFission, View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewAnimator != null) {
            mViewAnimator.cancel();
        }
    }

    /**
     * True only when the bean's isvip flag equals 1.
     */
    protected boolean needCheckVip() {
        return mProjectBean.getIsvip() == 1;
    }

    /**
     * 检查观看权限
     */
    public boolean checkWatchPermisson() {
        // With no bean, watching is refused; otherwise the answer comes from
        // BottomViewHelper.setProjectBean once the helper exists.
        if (mProjectBean == null) {
            return false;
        }
        initBottmViewHelper();
        return mBottomViewHelper.setProjectBean(mProjectBean);
    }

    /**
     * 初始化底部按钮
     */
    protected void initBottmViewHelper() {
        // Created once and reused, so repeated permission checks do not stack listeners; only a
        // successful buy reloads, while errors and cancels are ignored.
        if (mBottomViewHelper == null) {
            mBottomViewHelper = new BottomViewHelper(mVpBottom, getViewProxyMannger());
            mBottomViewHelper.setListner(new IBuyer.Listner() {
                @Override
                public void onSuccess() {
                    refreshData();
                }

                @Override
                public void onError(int errorCode) {
                }

                @Override
                public void onCancle() {
                }
            });
        }
    }


    private void normalShare(String shareTarget) {
        if (mProjectBean == null) {//防止错误
            DebugUtil.sendException("mProjectBean==" + mProjectBean);
            return;
        }
        // Created lazily on the first share and reused for later ones.
        if (mMobShareUtil == null) {
            mMobShareUtil = new MobShareUtil();
        }

        String agentcode = CommonAppConfig.getUserBean().getAgentcode();
        // The link carries the project id and the current user's agent code, while the title, text
        // and image come from the global config rather than from the project.
        String url = HtmlHelper
                .newHtmlHelper()
                .appendUrl("/appapi/share/course?")
                .appendParm("id", mProjectBean.getId())
                .appendParm("code", agentcode)
                .create();

        ConfigBean configBean = CommonAppConfig.getConfig();
        String shareTitle = configBean.getAgentShareTitle();
        String shareDes = configBean.getAgentShareDes();
        String shareImage = configBean.getAgentShareImgUrl();

        ShareData shareData = new ShareData();
        shareData.setTitle(shareTitle);
        shareData.setDes(shareDes);
        shareData.setImgUrl(shareImage);
        shareData.setWebUrl(url);

        // All share callbacks are empty, so the share's outcome does not change this screen.
        mMobShareUtil.execute(shareTarget, shareData, new MobCallback() {
            @Override
            public void onSuccess(Object data) {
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

    protected void checkGroupWorkView(ProjectBean bean) {
        int isGroupworkState = bean.getIsGroupWork();
        L.e("isGroupworkState==" + isGroupworkState);
        // A state of 0 or below removes the promotion view and clears the field, so a later
        // positive state builds a new one.
        if (isGroupworkState <= 0) {
            getViewProxyMannger().removeViewProxy(mGroupworkViewProxy);
            mGroupworkViewProxy = null;
            return;
        }

        JSONObject jsonObject = bean.getExtra();

        if (mGroupworkViewProxy == null) {
            // The view proxy is obtained from the router provider at "/shop/groupwork" and cast to
            // a JSON-backed notify proxy; its data is the bean's extra object.
            mGroupworkViewProxy = (NotifyViewProxy<JSONObject>) ((INavProvider) ARouter.getInstance()
                    .build("/shop/groupwork")
                    .navigation(this))
                    .getShopBottomView();
            mGroupworkViewProxy.setData(jsonObject);

            mGroupworkViewProxy.setNotifyListner(new NotifyViewProxy.NotifyListner() {
                @Override
                public void notifyData() {
                    refreshData();
                }
            });

            // Placed in the promotion container under its default tag, which the removal branch
            // relies on to take it out again.
            getViewProxyMannger().addViewProxy(mVpPromotionContainer
                    , mGroupworkViewProxy, mGroupworkViewProxy.getDefaultTag());
        } else {
            mGroupworkViewProxy.setData(jsonObject);
        }
    }

    protected void checkSeckillView(ProjectBean bean) {
        int isseckillState = bean.getIsseckill();
        // Same remove-and-clear rule as group work: a non-positive state drops the seckill view.
        if (isseckillState <= 0) {
            getViewProxyMannger().removeViewProxy(mSeckillViewProxy);
            mSeckillViewProxy = null;
            return;
        }
        SeckillBean seckillBean = new SeckillBean();
        // State 1 sets status 1 with the seckill time; state 2 sets status 2 with the in-progress
        // time. For another positive value such as 3, status and time stay unset while price,
        // stock and original price are still filled.
        if (isseckillState == 1) {
            seckillBean.setStatus(1);
            seckillBean.setTime(bean.getSeckillTime());
        } else if (isseckillState == 2) {
            seckillBean.setStatus(2);
            seckillBean.setTime(bean.getSeckillIngTime());
        }
        seckillBean.setSeckillPrice(bean.getSeckillPrice());
        seckillBean.setStock(bean.getSeckillNums());
        seckillBean.setOriginalPrice(bean.getPrice());

        if (mSeckillViewProxy == null) {
            mSeckillViewProxy = (NotifyViewProxy<SeckillBean>) ((INavProvider) ARouter.getInstance()
                    .build("/shop/SeckillViewProxy")
                    .navigation(this))
                    .getShopBottomView();
            mSeckillViewProxy.setData(seckillBean);

            mSeckillViewProxy.setNotifyListner(new NotifyViewProxy.NotifyListner() {
                @Override
                public void notifyData() {
                    refreshData();
                }
            });

            getViewProxyMannger().addViewProxy(mVpPromotionContainer
                    , mSeckillViewProxy, mSeckillViewProxy.getDefaultTag());
        } else {
            mSeckillViewProxy.setData(seckillBean);
            // The existing view is told to redraw so the newly built bean is shown.
            mSeckillViewProxy.notifyDataChanged();
        }

    }

    private void startGetCodeAnim() {
    }

}
