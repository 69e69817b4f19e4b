/*
 * Builds one item_tutor row per lecturer inside the content view, in the order the list gives
 * them, and fills each row with TeacherItemProxy.bindLecturer.
 */
package com.draveno.detail.view.proxy;

import android.view.View;

import com.draveno.common.proxy.RxViewProxy;
import com.draveno.detail.R;
import com.draveno.inside.bean.LecturerBean;

import java.util.List;

/**
 * 项目的讲师：主讲在前，然后是辅导老师，一人一行
 */
public class TutorItemViewProxy extends RxViewProxy {

    @Override
    public int getLayoutId() {
        return R.layout.view_tutor_list;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    public void setLecturerBeanToUI(List<LecturerBean> lecturerBeans) {
        // A call made before the view exists is dropped and the list is not stored, so it must be
        // set again later.
        if (mContentView == null) {
            return;
        }
        // Clearing first makes a repeated call replace the rows rather than add to them.
        mContentView.removeAllViews();
        for (LecturerBean bean : lecturerBeans) {
            View row = getLayoutInflater().inflate(R.layout.item_tutor, mContentView, false);
            TeacherItemProxy.bindLecturer(row, bean);
            mContentView.addView(row);
        }
    }
}
