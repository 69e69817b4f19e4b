/*
 * Shows one group buy, looked up by the intent's "id": the project card, the group price, a
 * member-count tip, an action button that depends on the status, and a content view proxy that
 * also depends on the status. getData fetches the group through GroupWorkAPI.getPinkInfo and
 * redraws everything. It runs at init, on every "BuyStateEvent" posted to LiveEventBus, and
 * whenever the current detail proxy calls notifyData. Status codes 1 to 6 drive three switches
 * that must stay in step: getBaseGroupWorkDetailViewProxy, checkButtonText and commit. mData holds
 * the latest response, and every action reads it.
 */
package com.draveno.shop.groupwork.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.bean.ConfigBean;
import com.draveno.common.custom.ShadowContainer;
import com.draveno.common.glide.ImgLoader;
import com.draveno.common.mob.MobBean;
import com.draveno.common.mob.MobCallback;
import com.draveno.common.mob.MobShareUtil;
import com.draveno.common.mob.ShareData;
import com.draveno.common.server.observer.WaitObserver;
import com.draveno.common.utils.L;
import com.draveno.common.utils.StringUtil;
import com.draveno.common.utils.ViewUtil;
import com.draveno.detail.business.IntentInsHelper;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.HtmlConfig;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.inside.pop.SharePop;
import com.draveno.shop.R;
import com.draveno.shop.R2;
import com.draveno.shop.groupwork.api.GroupWorkAPI;
import com.draveno.shop.groupwork.bean.GroupworkBean;
import com.draveno.shop.groupwork.bean.GroupworkSimpleBean;
import com.draveno.shop.groupwork.view.proxy.detail.BaseGroupWorkDetailViewProxy;
import com.draveno.shop.groupwork.view.proxy.detail.ResultViewProxy;
import com.draveno.shop.groupwork.view.proxy.detail.ResultViewProxy2;
import com.draveno.shop.groupwork.view.proxy.detail.StartingViewProxy;
import com.draveno.shop.view.actvity.ShopActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 拼团详情
 */
public class GroupWorkDetailActivity extends BaseActivity {

    @BindView(R2.id.img_thumb)
    RoundedImageView mImgThumb;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_project_type)
    TextView mTvProjectType;
    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.tv_price_tag)
    TextView mTvPriceTag;
    @BindView(R2.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R2.id.vp_content)
    ViewGroup mVpContent;

    /**
     * 凑{$人数凑}个人即可开团
     */
    @BindView(R2.id.tv_group_work_tip)
    TextView mTvGroupWorkTip;
    @BindView(R2.id.container)
    ShadowContainer mContainer;

    /**
     * 拼团按钮
     */
    @BindView(R2.id.btn_commit)
    Button mBtnCommit;
    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    /**
     * Latest group response; stays null until the first fetch returns, which commit checks for.
     */
    private GroupworkBean mData;
    private BaseGroupWorkDetailViewProxy mGroupWorkDetailViewProxy;
    private MobShareUtil mMobShareUtil;
    private SharePop mSharePop;

    @Override
    public void init() {
        setTabTitle(R.string.group_work_tip10);
        getData();
        // Observed with this activity as lifecycle owner, so the observer is tied to the activity
        // and a purchase elsewhere refreshes this screen.
        LiveEventBus.get("BuyStateEvent").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getData();
            }
        });
    }

    private void getData() {
        // The id is read from the intent on each call, so every refresh reloads the same group.
        GroupWorkAPI.getPinkInfo(getIntent().getStringExtra("id"))
                .compose(bindToLifecycle())
                .subscribe(new WaitObserver<GroupworkBean>(this) {
                    @Override
                    public void onNextTo(GroupworkBean data) {
                        mData = data;
                        ProjectBean bean = mData.getCinfo();
                        setProjectItem(bean);
                        int groupWorkNum = mData.getGroupTotalNum();
                        // The tip gets the group's total size minus one, so a three-person group
                        // shows 2.
                        mTvGroupWorkTip.setText(getString(R.string.group_work_tip9, groupWorkNum - 1));


                        checkButtonText();

                        // The old proxy is removed before a new one is built, so repeated
                        // refreshes don't stack views inside mVpContent.
                        if (mGroupWorkDetailViewProxy != null) {
                            getViewProxyMannger().removeViewProxy(mGroupWorkDetailViewProxy);
                        }
                        mGroupWorkDetailViewProxy = getBaseGroupWorkDetailViewProxy();
                        // A status without a view shows none.
                        if (mGroupWorkDetailViewProxy == null) {
                            return;
                        }
                        // Wires the proxy back to getData so that actions inside it can reload the
                        // whole screen.
                        mGroupWorkDetailViewProxy.setNotifyListner(new BaseGroupWorkDetailViewProxy.NotifyListner() {
                            @Override
                            public void notifyData() {
                                getData();
                            }
                        });
                        mGroupWorkDetailViewProxy.setData(data);
                        if (mGroupWorkDetailViewProxy != null) {
                            getViewProxyMannger().addViewProxy(mVpContent, mGroupWorkDetailViewProxy, mGroupWorkDetailViewProxy.getDefaultTag());
                        }
                    }
                });
    }

    private BaseGroupWorkDetailViewProxy getBaseGroupWorkDetailViewProxy() {
        // Statuses 1 and 3 use ResultViewProxy2, 2 and 4 use StartingViewProxy, 5 falls through to
        // 6 and uses ResultViewProxy, and any other value returns null.
        switch (mData.getStatus()) {
            case 1:
                return new ResultViewProxy2();
            case 2:
                return new StartingViewProxy();
            case 3:
                return new ResultViewProxy2();
            case 4:
                return new StartingViewProxy();
            case 5:

            case 6:
                return new ResultViewProxy();
            default:
                break;
        }
        return null;

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        L.e("onNewIntent(Intent intent)==");
    }

    private void checkButtonText() {
        // Status 1 hides the button but keeps its space (INVISIBLE). Statuses 2 and 4 show the
        // remaining-places tip. Statuses 3, 5 and 6 remove the tip.
        switch (mData.getStatus()) {
            case 1:
                ViewUtil.setVisibility(mBtnCommit, View.INVISIBLE);
                ViewUtil.setVisibility(mTvTip, View.GONE);
                break;
            case 2:
                ViewUtil.setVisibility(mBtnCommit, View.VISIBLE);
                mBtnCommit.setText("邀请好友参团");
                ViewUtil.setVisibility(mTvTip, View.VISIBLE);
                // The remaining count is turned into text by concatenation and formatted by the
                // static helper on BaseGroupWorkDetailViewProxy.
                BaseGroupWorkDetailViewProxy.setResidueNum(mTvTip, "" + mData.getResidueNum());
                break;
            case 3:
                ViewUtil.setVisibility(mBtnCommit, View.VISIBLE);
                ViewUtil.setVisibility(mTvTip, View.GONE);
                mBtnCommit.setText("查看课程");
                break;
            case 4:
                ViewUtil.setVisibility(mBtnCommit, View.VISIBLE);
                mBtnCommit.setText("立即参团");
                ViewUtil.setVisibility(mTvTip, View.VISIBLE);
                BaseGroupWorkDetailViewProxy.setResidueNum(mTvTip, "" + mData.getResidueNum());

                break;
            case 5:
                ViewUtil.setVisibility(mBtnCommit, View.VISIBLE);
                mBtnCommit.setText("去开团");
                ViewUtil.setVisibility(mTvTip, View.GONE);
                break;
            case 6:
                ViewUtil.setVisibility(mBtnCommit, View.VISIBLE);
                ViewUtil.setVisibility(mTvTip, View.GONE);
                mBtnCommit.setText("去开团");
                break;
            default:
                break;
        }
    }


    private void setProjectItem(ProjectBean bean) {
        // Without project info the card keeps whatever it showed before, and the price is not
        // updated either.
        if (bean == null) {
            return;
        }
        mTvTitle.setText(bean.getTitle());
        ImgLoader.display(mContext, bean.getThumb(), mImgThumb);
        // The price shown is the group's own money from mData, while the struck-through price
        // comes from the project.
        mTvPrice.setText(UIFactory.createPrice(mData.getMoney()));
        mTvOriginalPrice.setText(bean.getHandlePrice());
        //加一条删除线
        mTvOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        int projectType = bean.getProjectType();
        // A ctype of 1 overrides the project's own type: the bean's projectType is set to 5, and
        // openGroup later passes this same bean on. Project types other than 0, 1 and 2 leave the
        // label unchanged.
        if (mData.getCtype() == 1) {
            bean.setProjectType(5);
            mTvProjectType.setText(R.string.packge);
        } else if (projectType == 2) {
            mTvProjectType.setText(R.string.live);
        } else if (projectType == 0) {
            mTvProjectType.setText(R.string.content);
        } else if (projectType == 1) {
            mTvProjectType.setText(R.string.course);
        }
    }


    @OnClick(R2.id.btn_commit)
    public void commit(View v) {
        // Clicks that arrive before the first response are ignored.
        if (mData == null) {
            return;
        }
        int status = mData.getStatus();
        // Status 2 shares the group, 4 joins it, 3 opens the course, and 5 falls through to 6 to
        // open the project. Status 1 and unknown statuses do nothing.
        switch (status) {
            case 2:
                shareGroup();
                break;
            case 4:
                joinGroup();
                break;
            case 3:
                toCourse();
                break;
            case 5:

            case 6:
                openGroup();
                break;
            default:
                break;

        }

    }

    private void toCourse() {
        // Takes the same route as openGroup, opening the project through IntentInsHelper.
        openGroup();
    }

    private void shareGroup() {
        // Stops a second popup from opening while one is showing; otherwise a fresh SharePop is
        // built for each tap.
        if (mSharePop != null && mSharePop.isShow()) {
            return;
        }
        mSharePop = new SharePop(this);
        mSharePop.setNeedSpill(false);
        mSharePop.setTitleTip("分享方式");
        mSharePop.setActionListener(new SharePop.ActionListener() {
            @Override
            public void onItemClick(String type) {
                share(type);
            }

            @Override
            public void modify(List<MobBean> mobBeans) {
                //去掉海报分享
                Iterator<MobBean> iterator = mobBeans.iterator();
                while (iterator.hasNext()) {
                    MobBean mobBean = iterator.next();
                    if (StringUtil.equals(mobBean.getType(), "pill")) {
                        iterator.remove();
                    }
                }
            }
        });
        // isDestroyOnDismiss(true) discards the popup when it closes, which is why shareGroup
        // builds a new one each time.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .asCustom(mSharePop)
                .show();
    }


    private void share(String sharePlatformType) {
        if (mMobShareUtil == null) {
            mMobShareUtil = new MobShareUtil();
        }
        // The link is the SHARE_PINK base with the group's pinkid appended. Title, description and
        // image come from the app-wide config's agent share fields.
        String url = HtmlConfig.SHARE_PINK + mData.getPinkid();
        ConfigBean configBean = CommonAppConfig.getConfig();
        String title = configBean.getAgentShareTitle();
        String content = configBean.getAgentShareDes();
        String imgUrl = configBean.getAgentShareImgUrl();
        ShareData shareData = new ShareData();
        shareData.setTitle(title);
        shareData.setDes(content);
        shareData.setImgUrl(imgUrl);
        shareData.setWebUrl(url);
        mMobShareUtil.execute(sharePlatformType, shareData, new MobCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void openGroup() {
        // Without project info nothing opens.
        ProjectBean bean = mData.getCinfo();
        if (bean == null) {
            return;
        }
        IntentInsHelper.forward(this, new Intent(), bean);
    }

    private void joinGroup() {
        // Wraps the single project in a one-element list for ShopActivity.
        List<ProjectBean> list = Arrays.asList(mData.getCinfo());
        // The group info carries the pinkid, the total group size as text and the group price, so
        // the shop screen can check out as a group join.
        GroupworkSimpleBean groupworkBean = new GroupworkSimpleBean(mData.getPinkid(),
                mData.getGroupTotalNum() + "");
        groupworkBean.setPrice(mData.getMoney());
        ShopActivity.forward(this, list, 0, groupworkBean);
    }


    public static void forward(Context context, String id) {
        // getData reads this extra on every refresh.
        Intent intent = new Intent(context, GroupWorkDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_work_detail;
    }
}
