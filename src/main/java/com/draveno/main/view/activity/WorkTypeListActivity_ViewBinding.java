/*
 * Finds the refresh list, save button and description text in WorkTypeListActivity's layout and
 * assigns them to its fields; unbind sets them back to null. Each lookup is required, so a missing
 * view or one of the wrong type fails when binding. No listeners are attached here, because the
 * activity sets the save click itself in init.
 */
package com.draveno.main.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.main.R;

public class WorkTypeListActivity_ViewBinding implements Unbinder {
    private WorkTypeListActivity target;

    public WorkTypeListActivity_ViewBinding(WorkTypeListActivity target) {
        // Searches the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WorkTypeListActivity_ViewBinding(WorkTypeListActivity target, View source) {
        this.target = target;

        target.mRxRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'mRxRefreshView'", RxRefreshView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkTypeListActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because the first call clears target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRxRefreshView = null;
        target.tvSave = null;
        target.tvDes = null;
    }
}
