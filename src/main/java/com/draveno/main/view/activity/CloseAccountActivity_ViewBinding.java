/*
 * Connects the close-account screen to its layout. It finds the commit button, stores it in the
 * activity's field and sends its clicks to commit(), and unbind() reverses these steps. The button
 * is also kept here, so its listener can be removed after the activity field is cleared.
 */
package com.draveno.main.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.main.R;

public class CloseAccountActivity_ViewBinding implements Unbinder {
  private CloseAccountActivity target;

  private View viewBtnCommit;

  public CloseAccountActivity_ViewBinding(CloseAccountActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CloseAccountActivity_ViewBinding(final CloseAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'commit'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    viewBtnCommit = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    CloseAccountActivity target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;

    // Detaching the listener stops later clicks from reaching the released activity.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
