/*
 * Wires a VerifiCodeLoginProxy to its layout. The constructor finds the phone field, the code
 * field and the get-code button, assigns them to the target, and sends edits to the target's watch
 * methods and clicks to commit. Each view and its listener are kept as fields so that unbind can
 * detach them. The base binding is built first and cleared last, and unbind may run only once.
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

public class VerifiCodeLoginProxy_ViewBinding extends BaseLoginProxy_ViewBinding {
  /**
   * Cleared by unbind; null afterwards marks this binding as spent.
   */
  private VerifiCodeLoginProxy target;

  private View view914;

  private TextWatcher view914TextWatcher;

  private View view1138;

  private TextWatcher view1138TextWatcher;

  private View view60;

  public VerifiCodeLoginProxy_ViewBinding(final VerifiCodeLoginProxy target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing tv_phone id fails here with a message naming mTvPhone and watchPhoneTextChange.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'watchPhoneTextChange'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", EditText.class);
    view914 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'watchCodeTextChange'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", EditText.class);
    view1138 = view;
    // Just onTextChanged reaches the target, as watchCodeTextChange with the same start, before
    // and count values.
    view1138TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.watchCodeTextChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view1138TextWatcher);
    // The get-code button is bound as a TextView, and its click calls commit rather than a method
    // named after the button.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'commit'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", TextView.class);
    view60 = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps makes one commit
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    VerifiCodeLoginProxy target = this.target;
    // A second unbind throws here rather than continuing on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mTvCode = null;
    target.mBtnGetCode = null;

    ((TextView) view914).removeTextChangedListener(view914TextWatcher);
    view914TextWatcher = null;
    view914 = null;
    ((TextView) view1138).removeTextChangedListener(view1138TextWatcher);
    view1138TextWatcher = null;
    view1138 = null;
    // Removing the click listener releases the handler that holds the target.
    view60.setOnClickListener(null);
    view60 = null;

    // The parent's views are unbound only after this class's own.
    super.unbind();
  }
}
