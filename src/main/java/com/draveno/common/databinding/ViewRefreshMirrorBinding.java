/*
 * Binds view_refresh_mirror, a SmartRefreshLayout root holding a MaterialHeader and a
 * RecyclerView. bind finds both children and then casts the root, so refreshLayout and getRoot
 * give the same object. inflate only produces the tree and passes it to bind.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.draveno.common.R;
import com.draveno.common.custom.refresh.MaterialHeader;

public final class ViewRefreshMirrorBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ViewRefreshMirrorBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MaterialHeader header, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the new root. addView attaches it only when
    // asked, and parent must be non-null then.
    View root = inflater.inflate(R.layout.view_refresh_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshMirrorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as one failure exit: header is sought first, then recyclerView, and
    // whichever misses first breaks out with id still pointing at it.
    missingId: {
      id = R.id.header;
      MaterialHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast comes last, after both lookups succeed; a root of another type throws
      // ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new ViewRefreshMirrorBinding((SmartRefreshLayout) rootView, header, recyclerView,
          refreshLayout);
    }
    // Reached only by a break. If recyclerView were missing while header existed, id would hold
    // R.id.recyclerView and its name would go into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
