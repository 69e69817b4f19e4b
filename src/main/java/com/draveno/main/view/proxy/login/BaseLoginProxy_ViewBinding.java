/*
 * Finds the shared login button, casts it into mBtnLogin and sends its debounced clicks to login,
 * which in turn calls the subclass's requestLogin. unbind is marked CallSuper, so a subclass
 * binding's unbind must call it to release the button and its listener.
 */
package com.draveno.main.view.proxy.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.main.R;

/**
 * Binds the login button shared by the login ways; the subclasses' bindings add their own views.
 */
public class BaseLoginProxy_ViewBinding implements Unbinder {
  private BaseLoginProxy target;

  private View viewBtnLogin;

  public BaseLoginProxy_ViewBinding(final BaseLoginProxy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
    // castView throws, naming the field, if the view is not a TextView.
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoginProxy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLogin = null;

    // Removing the listener stops the button from holding the proxy after unbinding.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
