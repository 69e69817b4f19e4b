/*
 * Course detail screen built on BaseInsDetailActivity. loadViewProxy creates the introduction,
 * catalogue and evaluation tabs in the same order as getTitleArray. The introduction tab loads the
 * course by id and calls back refreshData(CourseBean). That call passes the bean on to the header
 * image, the promotion views, the other two tabs and the bottom bar. The "type" extra picks which
 * tab opens first.
 */
package com.draveno.detail.course.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.draveno.common.glide.ImgLoader;
import com.draveno.common.proxy.BaseViewProxy;
import com.draveno.detail.R;
import com.draveno.detail.R2;
import com.draveno.detail.course.view.proxy.CourseCatalogueViewProxy;
import com.draveno.detail.course.view.proxy.CourseIntroduceViewProxy;
import com.draveno.detail.evaluate.view.proxy.EvaluateListViewProxy;
import com.draveno.detail.view.activity.BaseInsDetailActivity;
import com.draveno.detail.view.proxy.BaseInsViewProxy;
import com.draveno.inside.bean.CourseBean;

import java.util.List;

/**
 * 课程详情：封面，简介、目录、评价三个 tab，底部按购买状态的按钮栏。
 * 打开时的 "type" 是先显示的 tab（1 目录）
 */
public class CourseInsDeatailActivity extends BaseInsDetailActivity<CourseBean> implements BaseInsViewProxy.RefreshListner<CourseBean> {
    @BindView(R2.id.fl_tab)
    protected ViewGroup mVpTab;

    private CourseIntroduceViewProxy mIntroduceViewProxy;
    private CourseCatalogueViewProxy mCatalogueViewProxy;
    private EvaluateListViewProxy mEvaluateListViewProxy;
    private ImageView mImgThumb;

    @Override
    public void init() {
        super.init();
        // If no project was passed in, the tab and title setup is skipped.
        if (mProjectBean == null) {
            return;
        }
        setTabTitle(getString(R.string.course_detail));
        // Index into getTitleArray: 0 introduction, 1 catalogue, 2 evaluation. false switches
        // without the page animation.
        mViewPager.setCurrentItem(getIntent().getIntExtra("type", 0), false);
    }

    @Override
    protected void setDataToUI(CourseBean bean) {
        super.setDataToUI(bean);
        // The cover ImageView is created once and added to fill the top container; later calls
        // only reload the image.
        if (mImgThumb == null) {
            mImgThumb = new ImageView(this);
            mImgThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mVpTopContainer.addView(mImgThumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ImgLoader.display(this, bean.getThumb(), mImgThumb);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_ins_detail;
    }

    @Override
    public String[] getTitleArray() {
        return new String[]{getString(R.string.introduction), getString(R.string.catalog), getString(R.string.evaluation)};
    }

    @Override
    public void loadViewProxy(List<BaseViewProxy> list) {
        // The order of list.add below must match getTitleArray, because tab index and title index
        // line up.
        mIntroduceViewProxy = new CourseIntroduceViewProxy();
        // This activity receives the fully loaded CourseBean through refreshData(CourseBean).
        mIntroduceViewProxy.setRefreshListner(this);
        mIntroduceViewProxy.putProjectId(mProjectBean.getId());
        mCatalogueViewProxy = new CourseCatalogueViewProxy();
        mEvaluateListViewProxy = new EvaluateListViewProxy();
        // The evaluation tab gets the id as an argument, so it can load reviews before the full
        // bean arrives.
        mEvaluateListViewProxy.putArgs("id", mProjectBean.getId());
        list.add(mIntroduceViewProxy);
        list.add(mCatalogueViewProxy);
        list.add(mEvaluateListViewProxy);
    }

    @Override
    public boolean checkWatchPermisson() {
        boolean canWatch = super.checkWatchPermisson();
        // The bottom bar is hidden whenever the base check left no buttons in it.
        mVpBottom.setVisibility(mVpBottom.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        return canWatch;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        if (mIntroduceViewProxy != null) {
            // Reloads the course through the introduction tab, which ends in
            // refreshData(CourseBean).
            mIntroduceViewProxy.getData();
        }
    }

    @Override
    public void refreshData(CourseBean bean) {
        ImgLoader.display(this, bean.getThumb(), mImgThumb);
        checkSeckillView(bean);
        checkGroupWorkView(bean);
        checkShareFission(bean);
        // The course's overall star value feeds the evaluation tab header.
        mEvaluateListViewProxy.setTotalData(bean.getStar());
        mEvaluateListViewProxy.setProjectBean(bean);
        // Hands the course to the catalogue, which starts loading lessons once its view exists.
        mCatalogueViewProxy.setCourseBean(bean);
        // The stored bean is replaced before the permission check, so the bottom bar reflects the
        // newly loaded course.
        mProjectBean = bean;
        checkWatchPermisson();
    }
}
