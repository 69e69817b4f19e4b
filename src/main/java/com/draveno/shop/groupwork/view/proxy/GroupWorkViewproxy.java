/*
 * Shows how many groups are open on a project and opens that project's group list from a button.
 * Like the project bar, it refreshes from both initView and setData, and writes the count only
 * once the text view exists.
 */
package com.draveno.shop.groupwork.view.proxy;

import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.view.NotifyViewProxy;
import com.draveno.shop.R;
import com.draveno.shop.groupwork.view.activity.GroupWorkActivity;

/**
 * 课程详情里的拼团条：有几个团正在拼，点“查看全部”进这个课程（套餐 type 1）的拼团列表。
 */
public class GroupWorkViewproxy extends NotifyViewProxy<ProjectBean> {
    private TextView mTvGroupNum;

    @Override
    public int getLayoutId() {
        return R.layout.view_group_work_user;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mTvGroupNum = findViewById(R.id.tv_group_num);
        // The listener reads mData when it is clicked, so it uses the latest project passed to
        // setData. Project type 5 is passed on as 1, and every other type as 0.
        findViewById(R.id.btn_more).setOnClickListener(v -> GroupWorkActivity.forward(getActivity(),
                mData.getId(), mData.getProjectType() == 5 ? 1 : 0));
        notifyDataChanged();
    }

    /**
     * 页面重新取到项目时只调 setData，这里跟着刷新
     */
    @Override
    public void setData(ProjectBean data) {
        super.setData(data);
        notifyDataChanged();
    }

    @Override
    public void notifyDataChanged() {
        // Skips the write while setData runs before the layout exists; initView calls this again
        // afterwards.
        if (mTvGroupNum != null) {
            mTvGroupNum.setText(getString(R.string.group_work_tip16, mData.getPinkNum()));
        }
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
