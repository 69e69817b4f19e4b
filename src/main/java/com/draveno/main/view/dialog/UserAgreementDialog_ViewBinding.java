/*
 * Connects UserAgreementDialog to its layout. It finds the content1 TextView for mContent and
 * routes clicks on the agree and disagree views to onViewClicked; unbind later clears all of
 * these.
 */
package com.draveno.main.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.main.R;

public class UserAgreementDialog_ViewBinding implements Unbinder {
  private UserAgreementDialog target;

  private View viewAgree;
  private View viewDisagree;

  public UserAgreementDialog_ViewBinding(final UserAgreementDialog target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content1, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    viewAgree = view;
    // DebouncingOnClickListener drops a repeat click that arrives in the same frame as an accepted
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.disagree, "method 'onViewClicked'");
    viewDisagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserAgreementDialog target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;

    // Removing the listeners stops the views from calling into the detached dialog.
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewDisagree.setOnClickListener(null);
    viewDisagree = null;
  }
}
