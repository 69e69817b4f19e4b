/*
 * Fills IntegralDetailActivity.mRxRefreshView from the view with id R.id.refreshView and clears
 * the field again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if that view is missing or of the wrong type.
 */
package com.draveno.main.spread.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.common.R;
import com.draveno.common.custom.refresh.RxRefreshView;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    target.mRxRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'mRxRefreshView'", RxRefreshView.class);
  }

  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRxRefreshView = null;
  }
}
