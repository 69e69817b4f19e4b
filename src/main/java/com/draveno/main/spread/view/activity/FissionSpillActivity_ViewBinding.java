/*
 * Connects FissionSpillActivity's views and click handlers. The constructor fills mTvReward,
 * mImgThumb and mBtnReward and routes clicks on btn_reward, btn_share and btn_save to
 * openRewardDialog, openShare and save through debouncing listeners. It keeps the three clicked
 * views so unbind can detach their listeners and then clear the activity's fields.
 */
package com.draveno.main.spread.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.main.R;

public class FissionSpillActivity_ViewBinding implements Unbinder {
    private FissionSpillActivity target;

    private View viewReward;
    private View viewShare;
    private View viewSave;

    public FissionSpillActivity_ViewBinding(FissionSpillActivity target) {
        // Looks views up from the window's decor view, so the layout must already be set; every
        // lookup is required and fails if its view is absent.
        this(target, target.getWindow().getDecorView());
    }

    public FissionSpillActivity_ViewBinding(final FissionSpillActivity target, View source) {
        this.target = target;

        target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
        target.mImgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'mImgThumb'", ImageView.class);
        View view;
        // btn_reward is both a field and a click target, so this single lookup serves both.
        view = Utils.findRequiredView(source, R.id.btn_reward, "field 'mBtnReward' and method 'openRewardDialog'");
        target.mBtnReward = Utils.castView(view, R.id.btn_reward, "field 'mBtnReward'", LinearLayout.class);
        viewReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openRewardDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'openShare'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @Override
    public void unbind() {
        FissionSpillActivity target = this.target;
        // target is cleared first, so a second unbind throws here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvReward = null;
        target.mImgThumb = null;
        target.mBtnReward = null;

        // The listeners are removed because each one holds the activity through target.
        viewReward.setOnClickListener(null);
        viewReward = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
