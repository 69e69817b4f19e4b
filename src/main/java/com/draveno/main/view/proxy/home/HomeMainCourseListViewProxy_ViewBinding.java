package com.draveno.main.view.proxy.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.main.R;

/**
 * Binds the section strip and the course list of one study stage page. The strip comes first in
 * the layout, so its id is found before the list's own inner recyclerView.
 */
public class HomeMainCourseListViewProxy_ViewBinding implements Unbinder {
  private HomeMainCourseListViewProxy target;

  public HomeMainCourseListViewProxy_ViewBinding(HomeMainCourseListViewProxy target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRxRefreshView = Utils.findRequiredViewAsType(source, R.id.rx_refresh_view, "field 'mRxRefreshView'", RxRefreshView.class);
  }

  @Override
  public void unbind() {
    HomeMainCourseListViewProxy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRxRefreshView = null;
  }
}
