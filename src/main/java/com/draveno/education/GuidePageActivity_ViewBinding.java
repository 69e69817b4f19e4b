/*
 * Butter Knife binder for GuidePageActivity. It looks up the cover image, skip text and video
 * frame by id, stores them in the activity's fields, and sends clicks on the cover and the frame
 * to openUrl. unbind releases all of this again.
 */
package com.draveno.education;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  private View imgCoverView;

  private View frameVideoView;

  /**
   * With no root given, views are searched from the window's decor view, so the layout must
   * already be set.
   */
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidePageActivity_ViewBinding(final GuidePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'mImgCover' and method 'openUrl'");
    target.mImgCover = Utils.castView(view, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    imgCoverView = view;
    // The debouncing listener drops taps that arrive in quick succession, so one tap opens the
    // href only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUrl();
      }
    });
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'tvSkip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_video, "field 'layoutVideo' and method 'openUrl'");
    target.layoutVideo = Utils.castView(view, R.id.frame_video, "field 'layoutVideo'", FrameLayout.class);
    frameVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUrl();
      }
    });
  }

  @Override
  public void unbind() {
    GuidePageActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.tvSkip = null;
    target.layoutVideo = null;

    // Click listeners are removed so the views no longer hold the anonymous listeners, which
    // reference the activity.
    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
    frameVideoView.setOnClickListener(null);
    frameVideoView = null;
  }
}
