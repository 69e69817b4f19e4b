/*
 * Binds the activity's trial button, together with the views the base binding handles. The
 * constructor requires the view to exist and stores it in the activity field and locally. It then
 * attaches a debouncing listener that calls tryToLearn. unbind clears both references and the
 * listener before the base unbind runs.
 */
package com.draveno.detail.content.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.detail.R;
import com.draveno.detail.view.activity.BaseInsDetailActivity_ViewBinding;

public class ContentInsDetailActivity_ViewBinding extends BaseInsDetailActivity_ViewBinding {
  private ContentInsDetailActivity target;

  private View btnTrtLearnView;

  public ContentInsDetailActivity_ViewBinding(ContentInsDetailActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ContentInsDetailActivity_ViewBinding(final ContentInsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_try_learn, "field 'mBtnTrtLearn' and method 'tryToLearn'");
    target.mBtnTrtLearn = view;
    btnTrtLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryToLearn();
      }
    });
  }

  @Override
  public void unbind() {
    ContentInsDetailActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnTrtLearn = null;

    // Removing the listener drops the activity reference that the anonymous listener holds.
    btnTrtLearnView.setOnClickListener(null);
    btnTrtLearnView = null;

    super.unbind();
  }
}
