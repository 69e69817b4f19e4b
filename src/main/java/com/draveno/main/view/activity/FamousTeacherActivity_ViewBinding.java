/*
 * Binder that finds the required refreshView in the given root and stores it in
 * target.mRefreshView; unbind clears both that field and its own target reference.
 */
package com.draveno.main.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.main.R;

/**
 * Binds the teacher list of FamousTeacherActivity; unbind() clears it and throws if called twice.
 */
public class FamousTeacherActivity_ViewBinding implements Unbinder {
    private FamousTeacherActivity target;

    public FamousTeacherActivity_ViewBinding(FamousTeacherActivity target) {
        // When only the activity is given, its window's decor view is used as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public FamousTeacherActivity_ViewBinding(FamousTeacherActivity target, View source) {
        this.target = target;

        // The required lookup throws an exception naming mRefreshView if the layout has no
        // refreshView id.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'mRefreshView'", RxRefreshView.class);
    }

    @Override
    public void unbind() {
        FamousTeacherActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshView = null;
    }
}
