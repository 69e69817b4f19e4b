/*
 * Connects TeacherHomeActivity's view fields to the views in its layout and wires two click
 * handlers. The constructor fills the fields and listeners, and unbind clears them. Every lookup
 * is required, so a missing view or one of the wrong type fails at bind time with a message naming
 * the field. The follow and study-count views are also kept in this class so unbind can remove
 * their listeners.
 */
package com.draveno.main.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.draveno.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherHomeActivity_ViewBinding implements Unbinder {
    private TeacherHomeActivity target;

    private View mBtnFollowView;

    public TeacherHomeActivity_ViewBinding(TeacherHomeActivity target) {
        // Searches the window's decor view, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TeacherHomeActivity_ViewBinding(TeacherHomeActivity target, View source) {
        this.target = target;

        target.mImgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'mImgAvator'", RoundedImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'toggleFollow'");
        target.mBtnFollow = Utils.castView(view, R.id.btn_follow, "field 'mBtnFollow'", TextView.class);
        mBtnFollowView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so one
        // tap sends a single follow request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.toggleFollow(clickView);
            }
        });
        // The study-count view is both a bound field and a click target; taps open the student
        // list through toMyStudent.
        View view2 = Utils.findRequiredView(source, R.id.tv_study_count, "field 'mStudyCount' and method 'toMyStudent'");
        target.mStudyCount = Utils.castView(view2, R.id.tv_study_count, "field 'mStudyCount'", TextView.class);
        mStudyCountView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.toMyStudent();
            }
        });
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TeacherHomeActivity target = this.target;
        if (target == null) {
            // target is set to null on the first call, so a second unbind reaches this throw.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgAvator = null;
        target.mTvName = null;
        target.mTvTag = null;
        target.mBtnFollow = null;
        target.mStudyCount = null;
        target.mIndicator = null;
        target.mViewPager = null;

        // Listeners are removed so the views no longer reference the activity after unbinding.
        mBtnFollowView.setOnClickListener(null);
        mBtnFollowView = null;
        mStudyCountView.setOnClickListener(null);
        mStudyCountView = null;
    }
    /**
     * Holds the study-count view assigned in the constructor so unbind can detach its click
     * listener.
     */
    private View mStudyCountView;
}
