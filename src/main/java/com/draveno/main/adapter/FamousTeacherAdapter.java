/*
 * Shows LecturerBean rows in the item_famous_teacher layout and wires two taps in its constructor.
 * A row tap opens the teacher's home page by id, and a follow-button tap sends a follow request
 * for that row's teacher. convert fills each row from its bean, and registers the button as a
 * child view so its taps reach the child listener and not the row listener.
 */
package com.draveno.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.api.CommonAPI;
import com.draveno.common.server.observer.LockClickObserver;
import com.draveno.common.utils.StringUtil;
import com.draveno.inside.bean.LecturerBean;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.main.R;
import com.draveno.main.view.activity.TeacherHomeActivity;

import java.util.List;

/**
 * 名师列表：头像、名字、头衔、学员数和关注按钮。点一行去讲师主页；关注按钮关注或取消关注，
 * 新的状态由 FollowEvent 回到 FamousTeacherActivity 刷新这一行
 */
public class FamousTeacherAdapter extends BaseRecyclerAdapter<LecturerBean, BaseReclyViewHolder> {

    public FamousTeacherAdapter(List<LecturerBean> data) {
        super(data);
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is looked up by position at tap time, so the id matches the list as it
                // is then.
                TeacherHomeActivity.forward(mContext, getItem(position).getId());
            }
        });
        setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the row's id with true; onSucc does nothing, so this adapter does not
                // change the row's follow state itself.
                CommonAPI.setAttention(getItem(position).getId(), true)
                        .subscribe(new LockClickObserver<Integer>(view) {
                            @Override
                            public void onSucc(Integer integer) {
                            }
                        });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_famous_teacher;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, LecturerBean item) {
        helper.setImageUrl(item.getAvatar(), R.id.img_avator);
        helper.setText(R.id.tv_name, item.getUserNiceName());
        // Only the first of the comma-separated identities is shown, and the tag is hidden when
        // there is none.
        UIFactory.setTeacherTag(helper.getView(R.id.tv_tag), item.getIdentitys(), 0);
        // The fan count is turned into a string to fill the student_number format, e.g. 12 fills
        // it with "12".
        helper.setText(R.id.tv_study_count, mContext.getString(R.string.student_number, item.getFansNum() + ""));
        // No follow button on the user's own row.
        helper.setGone(R.id.btn_follow, !StringUtil.equals(item.getId(), CommonAppConfig.getUid()));
        UIFactory.setFollowTextView(helper.getView(R.id.btn_follow), item.getIsFollow());
        // Without this, the button's taps would not reach the child click listener set in the
        // constructor.
        helper.addOnClickListener(R.id.btn_follow);
    }

    /**
     * The teachers shown.
     */
    public List<LecturerBean> getArray() {
        return getData();
    }
}
