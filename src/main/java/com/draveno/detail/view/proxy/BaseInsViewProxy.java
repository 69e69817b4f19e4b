/*
 * Base view proxy for a project detail screen, typed by the project bean subclass that initClass
 * returns. initView reads the project id from the argument map and loads the detail. On success,
 * setData fills the shared text views and the lecturer list, then the VIP, coupon and group-buy
 * sections are each added, updated or removed; each is created through an ARouter provider into
 * its own container. Those section proxies are kept in fields, so a reload through getData updates
 * or removes them instead of adding duplicates. The id must be stored with putProjectId before
 * initView runs.
 */
package com.draveno.detail.view.proxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draveno.common.proxy.BaseViewProxy;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.observer.WaitObserver;
import com.draveno.common.utils.ListUtil;
import com.draveno.detail.R;
import com.draveno.detail.api.DetailApi;
import com.draveno.inside.bean.LecturerBean;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.INavProvider;
import com.draveno.inside.busniess.VipHelper;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.inside.view.NotifyViewProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseInsViewProxy<T extends ProjectBean> extends RxViewProxy {
    @BindView(4103)
    protected TextView mTvTitle;
    @BindView(4078)
    protected TextView mTvPrice;
    @BindView(4096)
    protected TextView mTvStudyCount;
    @BindView(4163)
    protected ViewGroup mVpLectuerContainer;
    @BindView(4080)
    protected TextView mTvProjectIntroduce;

    @BindView(4040)
    protected TextView mTvCenterTag;


    @BindView(4048)
    protected TextView mTvFirstTitle;
    @BindView(4144)
    protected ViewGroup mVpContainer;
    @BindView(4134)
    protected FrameLayout mVipContainer;

    @BindView(3540)
    protected ViewGroup mGroupWorkUserContainer;

    @BindView(3378)
    protected ViewGroup mCouponContainer;


    private BaseViewProxy mVipViewProxy;


    private TutorItemViewProxy mTutorItemViewProxy;
    protected Class<T> cs;
    protected DialogViewProxy mCouponViewProxy;

    protected NotifyViewProxy<ProjectBean> mGroupWorkViewProxy;


    protected LecturerBean mLecturerBean;
    protected T mData;
    protected RefreshListner<T> mRefreshListner;


    /**
     * initClass is called from the constructor, so a subclass override runs before the subclass's
     * own fields are initialised and must not rely on them.
     */
    public BaseInsViewProxy() {
        cs = initClass();
    }

    @Override
    protected void initView(ViewGroup parentView) {
        super.initView(parentView);
        String projectId = (String) getArgMap().get("id");
        getData(projectId);
    }

    protected void getData(String projectId) {
        // Without a bean class there is nothing to parse the response into, so no request is made.
        if (cs == null) {return;}
        // The request stays subscribed until the proxy's destroy event.
        DetailApi.getProjectDetail(projectId, cs)
                .compose(bindUntilOnDestoryEvent())
                .subscribe(new WaitObserver<T>(getActivity()) {
                    @Override
                    public void onNextTo(T t) {
                        mVpContainer.setVisibility(View.VISIBLE);
                        mData = t;
                        // The refresh listener receives the new bean before the views are filled.
                        if (mRefreshListner != null) {mRefreshListner.refreshData(t);}
                        setData(t);
                        // setData has already run checkVip with the same bean, so when the VIP
                        // section is shown this call takes the update branch.
                        checkVip(t);
                        checkCoupon(t);
                        checkGroupWorkUser(t);
                    }
                });
    }

    /**
     * 检测优惠券的用户
     */
    protected void checkCoupon(T t) {
        // The coupon section is shown only when there are coupon titles. It is created through the
        // router and reused on later loads until a load without titles removes it.
        if (ListUtil.size(t.getCouponTitle()) > 0) {
            if (mCouponViewProxy == null) {
                mCouponViewProxy = (DialogViewProxy) ((INavProvider) ARouter.getInstance().build("/shop/Coupon").navigation(getActivity())).getShopBottomView();
                mCouponViewProxy.setData(t);
                getViewProxyMannger().addViewProxy(mCouponContainer, mCouponViewProxy, mCouponViewProxy.getDefaultTag());
            } else {
                mCouponViewProxy.setData(t);
            }
        } else {
            if (mCouponViewProxy != null) {
                getViewProxyMannger().removeViewProxy(mCouponViewProxy);
                mCouponViewProxy = null;
            }
        }
    }

    /**
     * 检测拼团的用户
     */
    protected void checkGroupWorkUser(T t) {
        // Follows the same add, update or remove pattern as the coupon section, keyed on a
        // positive pink count.
        if (t.getPinkNum() > 0) {
            if (mGroupWorkViewProxy == null) {
                mGroupWorkViewProxy = (NotifyViewProxy<ProjectBean>) ((INavProvider) ARouter.getInstance().build("/shop/GroupWorkViewproxy").navigation(getActivity())).getShopBottomView();
                mGroupWorkViewProxy.setData(t);
                getViewProxyMannger().addViewProxy(mGroupWorkUserContainer, mGroupWorkViewProxy, mGroupWorkViewProxy.getDefaultTag());
            } else {
                mGroupWorkViewProxy.setData(t);
            }
        } else {
            if (mGroupWorkViewProxy != null) {
                getViewProxyMannger().removeViewProxy(mGroupWorkViewProxy);
                mGroupWorkViewProxy = null;
            }
        }
    }

    /**
     * Reloads with the id already stored in the argument map, for example after putProjectId has
     * changed it.
     */
    public void getData() {
        String projectId = (String) getArgMap().get("id");
        getData(projectId);
    }

    protected void setData(T t) {
        mVpContainer.setVisibility(View.VISIBLE);
        // The container is made visible even for a null bean, which leaves the earlier content in
        // place.
        if (t == null) { return;}
        setTitle(t.getTitle());
        mTvPrice.setText(t.getHandlePrice());
        mTvPrice.setTextColor(UIFactory.getPriceViewColor(t.getPaytype()));
        mTvStudyCount.setText(t.getStudyCount());
        // The formatted string resource replaces the raw count set on the line above.
        mTvStudyCount.setText(getString(R.string.study_person_count, t.getStudyCount()));
        mTvProjectIntroduce.setText(t.getIntroduce());
        mLecturerBean = t.getLecturerBean();
        List<LecturerBean> tutors = t.getTutor();


        // The tutor proxy is added once into the lecturer container and reused on later loads.
        if (mTutorItemViewProxy == null) {
            mTutorItemViewProxy = new TutorItemViewProxy();
            getViewProxyChildMannger().addViewProxy(mVpLectuerContainer, mTutorItemViewProxy, mTutorItemViewProxy.getDefaultTag());
        }
        // When the bean has a tutor list, that same list is changed in place, with the main
        // lecturer flagged with 1 and put in front. For example, tutors [A, B] and lecturer L give
        // [L, A, B]; with no tutor list and lecturer L the list is just [L].
        List<LecturerBean> lecturerBeans = tutors != null ? tutors : new ArrayList<>();
        if (mLecturerBean != null) {
            mLecturerBean.setIsMainLecturer(1);
            lecturerBeans.add(0, mLecturerBean);
        }
        mTutorItemViewProxy.setLecturerBeanToUI(lecturerBeans);

        if (!ListUtil.haveData(tutors) && mLecturerBean != null) {
            new TeacherItemProxy().setLecturerBeanToUI(mLecturerBean);
        }

        checkVip(t);
        // Pay money is filled from VipHelper only when the bean lacks it, so a value from the
        // server is kept.
        if (t.getPayMoney() == null) {
            t.setPayMoney(VipHelper.getPayMoney(t));
        }
    }


    protected void checkVip(ProjectBean t) {
        int isShowVip = t.getIsShowVip();
        // Shown with no proxy yet creates one through the router and passes the bean as "data".
        // Shown with an existing proxy refreshes its "data" and notifies it. Not shown removes an
        // existing proxy, and not shown with no proxy does nothing.
        if (isShowVip > 0 && mVipViewProxy == null) {
            mVipViewProxy = ((INavProvider) ARouter.getInstance().build("/main/ProjectVipViewViewProxy").navigation(getActivity())).getShopBottomView();
            mVipViewProxy.putArgs("data", t);
            getViewProxyMannger().addViewProxy(mVipContainer, mVipViewProxy, mVipViewProxy.getDefaultTag());
        } else {
            if (isShowVip > 0 && mVipViewProxy != null) {
                mVipViewProxy.putArgs("data", t);
                mVipViewProxy.notifyDataChanged();
                return;
            }
            if (mVipViewProxy != null) {
                getViewProxyMannger().removeViewProxy(mVipViewProxy);
                mVipViewProxy = null;

            }
        }
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void putProjectId(String projectId) {
        getArgMap().put("id", projectId);
    }


    public abstract Class<T> initClass();

    public void setRefreshListner(RefreshListner<T> refreshListner) {
        mRefreshListner = refreshListner;
    }

    public interface RefreshListner<T> {
        void refreshData(T data);
    }

}
