/*
 * Runs the user's membership page. init wires a radio group that switches between a normal (0) and
 * a super (1) membership panel, a horizontal rights list, and a listener that reloads the page
 * when "vip_event" posts true. initData fetches the user's VIP info and writes the VIP level into
 * the shared user bean. It then fills the header, passes each tier's data to its
 * MemberShipViewProxy and re-checks the remembered tab, which leads into checkShipView.
 * checkShipView swaps the rights list and shows one panel while hiding the other. Each proxy has a
 * filter that can ask for confirmation before a cross-tier purchase.
 */
package com.draveno.main.members.view.activity;

import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.bean.UserBean;
import com.draveno.common.glide.ImgLoader;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.DialogUitl;
import com.draveno.common.utils.ListUtil;
import com.draveno.main.R;
import com.draveno.main.members.adapter.RemeberRightsAdapter;
import com.draveno.main.members.api.VIpAPI;
import com.draveno.main.members.bean.MyRemeberBean;
import com.draveno.main.members.bean.RemeberBean;
import com.draveno.main.members.bean.RemeberRightsBean;
import com.draveno.main.members.view.proxy.MemberShipViewProxy;

import java.util.List;

/**
 * 我的会员界面
 */
public class MyMembersActivity extends BaseActivity {
    private RadioGroup mRadioMemberGroup;
    private FrameLayout mVpMembersClassify;
    private ImageView mImgAvatar;
    private TextView mTvNickName;
    private TextView mTvMembersState;
    private ImageView mImgVip;
    private MemberShipViewProxy mNormalShipViewProxy;
    private MemberShipViewProxy mSuperShipViewProxy;
    /**
     * 0 for the normal tab, 1 for the super tab; initData re-checks this tab after each load.
     */
    private int mCurrentPosition;
    /**
     * Latest VIP info from the server. It is null until the first response, and while it is null
     * both tier filters return false without a dialog.
     */
    private MyRemeberBean mMyRemeberBean;
    private RecyclerView mReclyView;
    private RemeberRightsAdapter mRightsAdapter;
    /**
     * Rights for each tier come from viplist entries 0 and 1. If an entry is missing, the list
     * keeps its value from the previous load.
     */
    private List<RemeberRightsBean> mNormalRightList;
    private List<RemeberRightsBean> mSuperRightList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_members;
    }

    @Override
    public void init() {
        setTabTitle(R.string.member_tip4);
        // The subscription is bound to this activity as lifecycle owner; a true value reloads
        // everything and a false value is ignored.
        LiveEventBus.get("vip_event", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    initData();
                }
            }
        });
        mRadioMemberGroup = findViewById(R.id.radio_member_group);
        mReclyView = findViewById(R.id.reclyView);
        mVpMembersClassify = findViewById(R.id.vp_members_classify);
        mImgAvatar = findViewById(R.id.img_avatar);
        mTvNickName = findViewById(R.id.tv_nick_name);
        mTvMembersState = findViewById(R.id.tv_members_state);
        mImgVip = findViewById(R.id.img_vip);
        mNormalShipViewProxy = new MemberShipViewProxy();
        // openNormalVipTipDialog returns true only after showing a dialog whose confirm button
        // calls buy() on this same proxy.
        mNormalShipViewProxy.setOnFilterListner(new MemberShipViewProxy.OnFilterListner() {
            @Override
            public boolean filter() {
                return openNormalVipTipDialog();
            }
        });

        mSuperShipViewProxy = new MemberShipViewProxy();
        mSuperShipViewProxy.setOnFilterListner(new MemberShipViewProxy.OnFilterListner() {
            @Override
            public boolean filter() {
                return openSuperVipTipDialog();
            }
        });

        mRadioMemberGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.btn_member_normal) {
                    checkShipView(0);
                } else if (checkedId == R.id.btn_member_super) {
                    checkShipView(1);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mReclyView.setLayoutManager(layoutManager);
        // The adapter starts with no data. The anonymous subclass turns every setData into a
        // span-count update sized to the incoming list.
        mRightsAdapter = new RemeberRightsAdapter(null, mReclyView) {
            @Override
            protected void checkDataSize(List<RemeberRightsBean> data) {
                setMemberGroupLayoutMannger(data);
            }
        };
        mReclyView.setAdapter(mRightsAdapter);
        initData();
    }

    /**
     * 超级会员购买普通会员前的提示
     */
    private boolean openNormalVipTipDialog() {
        if (mMyRemeberBean == null) {
            return false;
        }
        // Only a current id of 2 brings up the prompt. Any other id, including 0 and the null case
        // above, returns false and shows no dialog.
        if (mMyRemeberBean.getId() == 2) {
            DialogUitl.showSimpleDialog(this, getString(R.string.member_tip11), new DialogUitl.SimpleCallback() {
                @Override
                public void onConfirmClick(Dialog dialog, String content) {
                    if (mNormalShipViewProxy != null) {
                        mNormalShipViewProxy.buy();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 普通会员购买超级会员前的提示
     */
    private boolean openSuperVipTipDialog() {
        if (mMyRemeberBean == null) {
            return false;
        }
        // Only a current id of 1 brings up this prompt; ids 0 and 2 return false with no dialog.
        if (mMyRemeberBean.getId() == 1) {
            DialogUitl.showSimpleDialog(this, getString(R.string.member_tip10), new DialogUitl.SimpleCallback() {
                @Override
                public void onConfirmClick(Dialog dialog, String content) {
                    if (mSuperShipViewProxy != null) {
                        mSuperShipViewProxy.buy();
                    }
                }
            });
            return true;
        }
        return false;
    }


    private void setMemberGroupLayoutMannger(List<RemeberRightsBean> data) {

        // Clamps the span count to the range 2 to 4. For example, 1 item gives 2, 3 items give 3,
        // and 7 items give 4; an empty list gives 2.
        int size = ListUtil.size(data);
        if (size >= 4) {
            size = 4;
        } else if (size < 2) {
            size = 2;
        }
        if(mRightsAdapter!=null){
            mRightsAdapter.setSpanCount(size);
        }
    }

    private void initData() {
        // bindToLifecycle ends the subscription with the activity's lifecycle, so the callback
        // does not update views after the activity goes away.
        VIpAPI.getMyVip().compose(this.<MyRemeberBean>bindToLifecycle()).subscribe(new DefaultObserver<MyRemeberBean>() {
            @Override
            public void onNext(MyRemeberBean bean) {
                int id = bean.getId();
                // The new level is stored in the shared user bean, and the same bean is passed
                // back through setUserBean so the change goes through the config's setter.
                CommonAppConfig.getUserBean().setVip(id);
                CommonAppConfig.setUserBean(CommonAppConfig.getUserBean());
                mMyRemeberBean = bean;
                UserBean userBean = CommonAppConfig.getUserBean();
                ImgLoader.display(mContext, userBean.getAvatar(), mImgAvatar);
                mTvNickName.setText(userBean.getUserNiceName());
                int t = bean.getId();
                // Id 0 means no membership: the tag icon is cleared and only the name is shown. Id
                // 1 gets the normal tag, and any other id gets the super tag; both show the name
                // followed by the end time.
                if (t == 0) {
                    mImgVip.setImageDrawable(null);
                    mTvMembersState.setText(bean.getName());
                } else if (t == 1) {
                    ImgLoader.display(MyMembersActivity.this, R.drawable.icon_vip_tag_normal, mImgVip);
                    mTvMembersState.setText(bean.getName() + bean.getEndTime());
                } else {
                    ImgLoader.display(MyMembersActivity.this, R.drawable.icon_vip_tag_super, mImgVip);
                    mTvMembersState.setText(bean.getName() + bean.getEndTime());
                }
                List<RemeberBean> viplist = bean.getViplist();
                // Entry 0 is the normal tier. When it is absent the old rights list stays, but
                // null is still passed to the proxy.
                RemeberBean normalBean = ListUtil.safeGetData(viplist, 0);
                if (normalBean != null) {
                    mNormalRightList = normalBean.getRightsList();
                    // The label is set on the bean before setData, so the proxy receives it along
                    // with the server data.
                    normalBean.setMemberTip2("VIP权益说明");
                }
                mNormalShipViewProxy.setData(normalBean);
                // Entry 1 is the super tier and follows the same rules as entry 0.
                RemeberBean superBean = ListUtil.safeGetData(viplist, 1);
                if (superBean != null) {
                    mSuperRightList = superBean.getRightsList();
                    superBean.setMemberTip2("SVIP权益说明");
                }
                mSuperShipViewProxy.setData(superBean);

                // Checking the remembered tab fires the group listener and so reaches
                // checkShipView. On the first load this shows the normal tab, because
                // mCurrentPosition starts at 0.
                if (mCurrentPosition == 0) {
                    mRadioMemberGroup.check(R.id.btn_member_normal);
                } else {
                    mRadioMemberGroup.check(R.id.btn_member_super);
                }
            }
        });
    }

    /**
     * 切换显示普通会员(0)或超级会员(1)
     */
    private void checkShipView(int position) {
        // The position is recorded first, so a later reload returns to this tab.
        mCurrentPosition = position;
        if (position == 0) {
            if (mRightsAdapter != null) {
                mRightsAdapter.setData(mNormalRightList);
            }
            // A proxy is added to the container only the first time it is shown. Later switches
            // only toggle its hidden state, so it keeps its views and data.
            if (!mNormalShipViewProxy.isInit()) {
                getViewProxyMannger().addViewProxy(mVpMembersClassify, mNormalShipViewProxy, mNormalShipViewProxy.getDefaultTag());
            } else {
                mNormalShipViewProxy.onHiddenChanged(false);
            }
            // The other tier's panel is always marked hidden, so only one panel is visible at a
            // time.
            if (mSuperShipViewProxy != null) {
                mSuperShipViewProxy.onHiddenChanged(true);
            }
        } else {
            if (mRightsAdapter != null) {
                mRightsAdapter.setData(mSuperRightList);
            }
            if (!mSuperShipViewProxy.isInit()) {
                getViewProxyMannger().addViewProxy(mVpMembersClassify, mSuperShipViewProxy, mSuperShipViewProxy.getDefaultTag());
            } else {
                mSuperShipViewProxy.onHiddenChanged(false);
            }
            if (mNormalShipViewProxy != null) {
                mNormalShipViewProxy.onHiddenChanged(true);
            }
        }
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
