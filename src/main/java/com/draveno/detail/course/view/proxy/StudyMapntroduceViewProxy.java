/*
 * Shows a course's introduction through the shared web-view introduction proxy, adding a course
 * link, a fixed section title and a teaching-material label. getData ignores its argument and
 * reads the CourseBean from the intent's "data" extra. It then passes that bean in turn to the
 * refresh listener, the view, and the VIP, coupon and group checks.
 */
package com.draveno.detail.course.view.proxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draveno.common.utils.ViewUtil;
import com.draveno.detail.R;
import com.draveno.detail.view.proxy.WebViewInsViewProxy;
import com.draveno.inside.bean.CourseBean;
import com.draveno.inside.busniess.HtmlHelper;

public class StudyMapntroduceViewProxy extends WebViewInsViewProxy<CourseBean> {
    @BindView(4099)
    TextView mTvTeachingMaterial;

    @Override
    public Class<CourseBean> initClass() {
        return CourseBean.class;
    }

    @Override
    protected void setData(CourseBean bean) {
        // The label is shown only when isMaterial is 1; nothing here hides it again.
        if (bean.getIsMaterial() == 1) {
            ViewUtil.setVisibility(mTvTeachingMaterial, View.VISIBLE);
        }

        super.setData(bean);
        // Runs after the base setData, so the study count ends up hidden while keeping its layout
        // space.
        mTvStudyCount.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_course_introduce;
    }

    @Override
    protected void initView(ViewGroup viewGroup) {
        super.initView(viewGroup);
        mTvFirstTitle.setText("详情说明");
    }

    @Override
    protected String getBaseUrl() {
        return "/appapi/course/studyplaninfo?";
    }

    @Override
    protected String createDetailLink(CourseBean data, String baseUrl) {
       // The link is the base path, then the user-token parameters, then the course id.
       return HtmlHelper.newHtmlHelper().appendUrl(baseUrl).appendUToken().appendParm("id",data.getId()).create();
    }


    @Override
    protected void getData(String projectId) {
        if (cs == null) {
            return;
        }
        final CourseBean data = getIntent().getParcelableExtra("data");
        mVpContainer.setVisibility(View.VISIBLE);
        mData = data;
        //刷新数据
        if(mRefreshListner!=null){
            mRefreshListner.refreshData(data);
        }
        setData(data);
        //检查是否VIP，并处理
        checkVip(data);
        //获取优惠卷数据
        checkCoupon(data);
        checkGroupWorkUser(data);
    }


}
