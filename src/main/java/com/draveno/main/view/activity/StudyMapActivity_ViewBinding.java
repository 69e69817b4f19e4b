/*
 * Binds StudyMapActivity's three view fields to the views with matching ids and clears them again
 * on unbind. findRequiredViewAsType looks up each id under the source view and casts the result.
 * Its text argument names the field in the error raised when the view is missing.
 */
package com.draveno.main.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StudyMapActivity_ViewBinding implements Unbinder {
    private StudyMapActivity target;

    public StudyMapActivity_ViewBinding(StudyMapActivity target) {
        // Searches the whole window through the decor view, so the content view has to be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public StudyMapActivity_ViewBinding(StudyMapActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", FrameLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StudyMapActivity target = this.target;
        // target is set to null before the fields are cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
