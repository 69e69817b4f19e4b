/*
 * Binds view_refresh_default, whose root is a WYRefreshView holding two ViewStubs, a
 * ClassicsHeader, a ClassicsFooter and a LogRecyclerView. Callers get an instance from either
 * inflate overload, or from bind on an existing tree. bind resolves all five children before the
 * constructor runs, so every public field is set once the object exists. refreshLayout and the
 * private root are the same view.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.draveno.common.R;
import com.draveno.common.custom.refresh.LogRecyclerView;
import com.draveno.common.custom.refresh.WYRefreshView;

public final class ViewRefreshDefaultBinding implements ViewBinding {
  @NonNull
  private final WYRefreshView rootView;

  @NonNull
  public final ViewStub emptyLoadFailed;

  @NonNull
  public final ViewStub emptyNoData;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final LogRecyclerView recyclerView;

  @NonNull
  public final WYRefreshView refreshLayout;

  private ViewRefreshDefaultBinding(@NonNull WYRefreshView rootView,
      @NonNull ViewStub emptyLoadFailed, @NonNull ViewStub emptyNoData,
      @NonNull ClassicsFooter footer, @NonNull ClassicsHeader header,
      @NonNull LogRecyclerView recyclerView, @NonNull WYRefreshView refreshLayout) {
    this.rootView = rootView;
    this.emptyLoadFailed = emptyLoadFailed;
    this.emptyNoData = emptyNoData;
    this.footer = footer;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public WYRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself. The optional addView
    // then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_refresh_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the first child that
    // is absent, and the lookups after it are skipped. Because findChildViewById is generic, a
    // view that has the id but another class fails with ClassCastException at the assignment
    // rather than reaching the break.
    missingId: {
      id = R.id.empty_load_failed;
      ViewStub emptyLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoadFailed == null) {
        break missingId;
      }

      id = R.id.empty_no_data;
      ViewStub emptyNoData = ViewBindings.findChildViewById(rootView, id);
      if (emptyNoData == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      LogRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      WYRefreshView refreshLayout = (WYRefreshView) rootView;

      return new ViewRefreshDefaultBinding((WYRefreshView) rootView, emptyLoadFailed, emptyNoData,
          footer, header, recyclerView, refreshLayout);
    }
    // Turns the stored id into its resource name for the message. For example, with no footer in
    // the tree, id still holds R.id.footer and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
