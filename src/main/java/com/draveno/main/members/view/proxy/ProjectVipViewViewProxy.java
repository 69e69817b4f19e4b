/*
 * Fills the member strip of a course detail. initView wires the open button to the members route
 * and calls notifyDataChanged. That method reads the project from the argument map and picks one
 * of two tip strings by isvip. A call made before initView returns early because the text view is
 * still null.
 */
package com.draveno.main.members.view.proxy;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.VipHelper;
import com.draveno.main.R;

/**
 * 课程详情里的会员条：会员专享（isvip 1）的课程说会员免费学，其他说开通会员；点按钮去开通会员。
 * 项目在参数 "data" 里。
 */
public class ProjectVipViewViewProxy extends RxViewProxy {
    private TextView mTvVipTip;

    @Override
    public int getLayoutId() {
        return R.layout.view_project_vip;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mTvVipTip = findViewById(R.id.tv_vip_tip);
        findViewById(R.id.btn_open_vip).setOnClickListener(v ->
                ARouter.getInstance().build(VipHelper.PATH_MEMBERS).greenChannel().navigation(getActivity()));
        notifyDataChanged();
    }

    @Override
    public void notifyDataChanged() {
        // The cast expects the "data" argument to be a ProjectBean. When it is missing, the tip is
        // left as it was.
        ProjectBean bean = (ProjectBean) getArgMap().get("data");
        if (mTvVipTip == null || bean == null) {
            return;
        }
        mTvVipTip.setText(bean.getIsvip() == 1 ? R.string.member_tip15 : R.string.member_tip16);
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
