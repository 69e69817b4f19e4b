/*
 * Shows one lecturer in the item_tutor layout. The lecturer can be set before or after the view
 * exists. setLecturerBeanToUI stores it and binds at once if the content view is there, and
 * initView binds the stored one when the view is created. bindLecturer is package-visible so that
 * TutorItemViewProxy can fill its rows the same way.
 */
package com.draveno.detail.view.proxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.common.glide.ImgLoader;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.detail.R;
import com.draveno.inside.bean.LecturerBean;

/**
 * 一位讲师：头像、名字，主讲或辅导
 */
public class TeacherItemProxy extends RxViewProxy {
    private LecturerBean mLecturerBean;

    @Override
    public int getLayoutId() {
        return R.layout.item_tutor;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        // Covers a lecturer that was set before the view was created.
        if (mLecturerBean != null) {
            bindLecturer(contentView, mLecturerBean);
        }
    }

    public void setLecturerBeanToUI(LecturerBean lecturerBean) {
        mLecturerBean = lecturerBean;
        if (mContentView != null) {
            bindLecturer(mContentView, lecturerBean);
        }
    }

    /**
     * 把讲师填到 item_tutor 的一行里
     */
    static void bindLecturer(View row, LecturerBean bean) {
        ImgLoader.display(row.getContext(), bean.getAvatar(), row.findViewById(R.id.img_avator));
        ((TextView) row.findViewById(R.id.tv_name)).setText(bean.getUserNiceName());
        ((TextView) row.findViewById(R.id.tv_tag)).setText(bean.getIsMainLecturer() == 1 ? R.string.main_lecturer : R.string.tutor);
    }
}
