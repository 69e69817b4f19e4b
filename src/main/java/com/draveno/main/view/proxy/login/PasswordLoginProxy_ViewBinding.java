/*
 * Wires a PasswordLoginProxy to its layout. The constructor looks up the phone field, the password
 * field and the forgot-password button under the source view, stores them in the target's fields,
 * and sends text edits and clicks to the target's handlers. The view and listener references kept
 * here let unbind remove exactly those listeners later. The base binding is set up first and torn
 * down last; a second unbind throws.
 */
package com.draveno.main.view.proxy.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.main.R;

public class PasswordLoginProxy_ViewBinding extends BaseLoginProxy_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null to mean the bindings are already
   * cleared.
   */
  private PasswordLoginProxy target;

  private View view914;

  private TextWatcher view914TextWatcher;

  private View view1139;

  private TextWatcher view1139TextWatcher;

  private View view1027;

  public PasswordLoginProxy_ViewBinding(final PasswordLoginProxy target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when tv_phone is absent, and its message names the field and the
    // method, so a layout without this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'watchPhoneTextChange'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", EditText.class);
    view914 = view;
    // Only onTextChanged forwards, passing its four arguments unchanged; the other two callbacks
    // do nothing.
    view914TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.watchPhoneTextChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view914TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'mTvPwd' and method 'watchPwdTextChange'");
    target.mTvPwd = Utils.castView(view, R.id.tv_pwd, "field 'mTvPwd'", EditText.class);
    view1139 = view;
    view1139TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.watchPwdTextChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view1139TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "field 'mBtnForgetPwd' and method 'forgetPwd'");
    target.mBtnForgetPwd = Utils.castView(view, R.id.btn_forget_pwd, "field 'mBtnForgetPwd'", TextView.class);
    view1027 = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so a burst of
    // taps calls forgetPwd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginProxy target = this.target;
    // Makes a repeated unbind fail instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mTvPwd = null;
    target.mBtnForgetPwd = null;

    ((TextView) view914).removeTextChangedListener(view914TextWatcher);
    view914TextWatcher = null;
    view914 = null;
    ((TextView) view1139).removeTextChangedListener(view1139TextWatcher);
    view1139TextWatcher = null;
    view1139 = null;
    // Removing the listener drops the anonymous click handler, which holds a reference to the
    // target.
    view1027.setOnClickListener(null);
    view1027 = null;

    // The base bindings are cleared after this class's own, the reverse of construction order.
    super.unbind();
  }
}
