/*
 * Content detail screen built on the shared detail activity. It adds a thumbnail filling the top
 * container, an introduction page and an evaluation list as the two tabs, and a trial-learning
 * button. Data reaches the UI through setDataToUI and through refreshData(ContentBean), which the
 * introduction page calls as this activity's refresh listener. Both paths redraw the thumbnail,
 * and the second also re-runs the watch-permission check, which switches between the bottom bar
 * and the trial button. The base class's mProjectBean is the shared state read by the button, the
 * permission check and the proxy setup.
 */
package com.draveno.detail.content.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draveno.common.glide.ImgLoader;
import com.draveno.common.proxy.BaseViewProxy;
import com.draveno.detail.R;
import com.draveno.detail.R2;
import com.draveno.detail.content.view.proxy.ContentIntroduceViewProxy;
import com.draveno.detail.evaluate.view.proxy.EvaluateListViewProxy;
import com.draveno.detail.view.activity.BaseInsDetailActivity;
import com.draveno.detail.view.proxy.BaseInsViewProxy;
import com.draveno.inside.bean.ContentBean;

import java.util.List;

public class ContentInsDetailActivity extends BaseInsDetailActivity<ContentBean> implements BaseInsViewProxy.RefreshListner<ContentBean> {

    private ContentIntroduceViewProxy mContentIntroduceViewProxy;
    private EvaluateListViewProxy mEvaluateListViewProxy;
    private ImageView mImgThumb;
    @BindView(R2.id.btn_try_learn)
    protected View mBtnTrtLearn;

    @Override
    public void init() {
        super.init();
        setTabTitle(getString(R.string.content_detail));
    }

    @Override
    protected void setDataToUI(ContentBean projectBean) {
        super.setDataToUI(projectBean);
        initThumb();
        ImgLoader.display(this,projectBean.getThumb(),mImgThumb);
    }

    /**
     * Creates the thumbnail only once and adds it to the top container at full size, so later
     * setDataToUI calls reuse one view rather than stacking new ones.
     */
    private void initThumb() {
        if(mImgThumb==null){
            mImgThumb=new ImageView(this);
            FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            mImgThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mVpTopContainer.addView(mImgThumb,lp);
        }
    }

    @OnClick(R2.id.btn_try_learn)
    protected void tryToLearn(){
        // Taps before any project is loaded are ignored, because forwarding needs the bean and its
        // trial value.
        if(mProjectBean==null){
            return;
        }
        ContentDetailActivity.forwardByTrip(this, mProjectBean,mProjectBean.getTrialval());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_content_ins_detail;
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * If the base check allows watching, the bottom bar is shown and the trial button hidden.
     * Otherwise the button is shown only for a non-zero trial type, and its visibility is left
     * unchanged for type 0.
     */
    @Override
    public boolean checkWatchPermisson() {
        boolean canWatch= super.checkWatchPermisson();
        if(canWatch){
            mVpBottom.setVisibility(View.VISIBLE);
            mBtnTrtLearn.setVisibility(View.GONE);
        }else {
            if(mProjectBean.getTrialtype()!=0){
                mBtnTrtLearn.setVisibility(View.VISIBLE);
            }
        }
        return canWatch;
    }

    @Override
    public void refreshData() {
        // This proxy stays null until loadViewProxy has run.
        super.refreshData();
        if(mContentIntroduceViewProxy!=null){
            mContentIntroduceViewProxy.getData();
        }
    }

    /**
     * The proxies are added in the same order as getTitleArray, introduction then evaluation, so
     * each tab gets the matching page. The project id is passed on only if a bean is already
     * present.
     */
    @Override
    public void loadViewProxy(List<BaseViewProxy> viewProxyList) {
        mContentIntroduceViewProxy=new ContentIntroduceViewProxy();
        mContentIntroduceViewProxy.setRefreshListner(this);
        mEvaluateListViewProxy=new EvaluateListViewProxy();
        if(mProjectBean!=null){
            mContentIntroduceViewProxy.putProjectId(mProjectBean.getId());
            mEvaluateListViewProxy.putArgs("id", mProjectBean.getId());
        }
        viewProxyList.add(mContentIntroduceViewProxy);
        viewProxyList.add(mEvaluateListViewProxy);
    }

    @Override
    public String[] getTitleArray() {
        return new String[]{getString(R.string.introduction), getString(R.string.evaluation)};
    }

    /**
     * Updates the thumbnail, the promotion views and the evaluation totals from the new bean.
     */
    @Override
    public void refreshData(ContentBean bean) {
        ImgLoader.display(this,bean.getThumb(),mImgThumb);
        checkSeckillView(bean);
        checkGroupWorkView(bean);
        checkShareFission(bean);
        if(mEvaluateListViewProxy!=null){
            mEvaluateListViewProxy.setTotalData(bean.getStar());
            mEvaluateListViewProxy.setProjectBean(bean);
        }
        // The bean must be stored before checkWatchPermisson, because that method reads the trial
        // type from mProjectBean.
        mProjectBean=bean;
        checkWatchPermisson();
    }
}
