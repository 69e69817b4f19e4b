/*
 * Base for the parts of the group detail that change with the group's state. In initView it builds
 * a horizontal list of members plus empty slots from the bean, once; subclasses choose the layout,
 * the number of slots through emptyCount, and any extra state. Because the list is built from
 * mData when the view inflates, the data must be set first, and later data changes do not rebuild
 * it.
 */
package com.draveno.shop.groupwork.view.proxy.detail;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.inside.view.NotifyViewProxy;
import com.draveno.shop.R;
import com.draveno.shop.groupwork.adapter.GroupWorkUserAdapter;
import com.draveno.shop.groupwork.bean.GroupWorkUserBean;
import com.draveno.shop.groupwork.bean.GroupworkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团详情里随拼团状态换的部分：都有参团的人（团长在前），子类加上各自的状态。
 * 需要重新取拼团时（如倒计时到了）告诉 NotifyListner。
 */
public abstract class BaseGroupWorkDetailViewProxy extends NotifyViewProxy<GroupworkBean> {
    /**
     * Created in initView; protected so subclasses can reach it.
     */
    protected GroupWorkUserAdapter mUserAdapter;

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        RecyclerView reclyView = findViewById(R.id.reclyView);
        reclyView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // getUsers calls emptyCount, which subclasses may override with a version that reads
        // mData.
        mUserAdapter = new GroupWorkUserAdapter(getUsers());
        reclyView.setAdapter(mUserAdapter);
    }

    /**
     * 团长（类型 0）、其他参团的人（1），再加 emptyCount() 个空位（2）
     */
    private List<GroupWorkUserBean> getUsers() {
        List<GroupWorkUserBean> list = new ArrayList<>();
        if (mData.getUsers() != null) {
            for (GroupWorkUserBean bean : mData.getUsers()) {
                // The first member gets type 0 because the list is still empty at that point; for
                // example, three members give types 0, 1, 1. The type is set on the caller's own
                // bean objects.
                bean.setItemType(list.isEmpty() ? 0 : 1);
                list.add(bean);
            }
        }
        // emptyCount is evaluated on every pass of the loop. When StartingViewProxy reports 2
        // missing members, members [A, B] end up with types 0, 1, 2, 2. A count of zero or less
        // adds nothing.
        for (int i = 0; i < emptyCount(); i++) {
            GroupWorkUserBean empty = new GroupWorkUserBean();
            empty.setItemType(2);
            list.add(empty);
        }
        return list;
    }

    /**
     * 显示的空位数
     */
    protected int emptyCount() {
        return 0;
    }

    /**
     * “还差 num 人成团”
     */
    public static void setResidueNum(TextView textView, String num) {
        // Static, so any code holding a TextView can use it; the number is passed into the format
        // as a string.
        textView.setText(textView.getContext().getString(R.string.group_work_tip11, num));
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
