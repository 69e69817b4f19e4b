/*
 * Connects clicks on btn_login to NotLoginViewProxy.login through a DebouncingOnClickListener, and
 * detaches that listener on unbind.
 */
package com.draveno.inside.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.inside.R;

public class NotLoginViewProxy_ViewBinding implements Unbinder {
  private NotLoginViewProxy target;

  private View viewLogin;

  public NotLoginViewProxy_ViewBinding(final NotLoginViewProxy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    viewLogin = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after an accepted one, so
    // fast repeat taps do not open login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the button's reference to the anonymous class, which holds
    // target.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
