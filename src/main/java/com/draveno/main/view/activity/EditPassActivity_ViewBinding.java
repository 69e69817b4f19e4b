/*
 * Connects the change-password screen to its layout. Five required views are looked up from the
 * given root and cast into the activity's fields. Three of them get text watchers that forward
 * onTextChanged to the activity's watch methods, and the commit button gets a click listener that
 * calls commit(View). The views and watchers are kept here so that unbind() can detach exactly the
 * listeners it added and clear the fields, which it may do only once.
 */
package com.draveno.main.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.main.R;

public class EditPassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private EditPassActivity target;

  private View viewTvPhone;

  /**
   * removeTextChangedListener needs this same instance, so each watcher is stored beside its view.
   */
  private TextWatcher viewTvPhoneTextWatcher;

  private View viewTvCode;

  private TextWatcher viewTvCodeTextWatcher;

  private View viewTvPwd;

  private TextWatcher viewTvPwdTextWatcher;

  private View viewBtnCommit;

  public EditPassActivity_ViewBinding(EditPassActivity target) {
    // Searches from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditPassActivity_ViewBinding(final EditPassActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if tv_phone is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'watchPhoneTextChange'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    viewTvPhone = view;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    viewTvPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.watchPhoneTextChange(p1, p2, p3, p4);
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTvPhoneTextWatcher);
    // tv_code is stored as an EditText, while the watcher is attached through a TextView cast,
    // which EditText extends.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'watchCodeTextChange'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", EditText.class);
    viewTvCode = view;
    viewTvCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.watchCodeTextChange(p1, p2, p3, p4);
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTvCodeTextWatcher);
    // The get-code button gets no listener here, because the activity attaches its own in init().
    target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mBtnGetCode'", TextView.class);
    // Same pattern for the password field, whose changes go to watchPwdTextChange.
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'mTvPwd' and method 'watchPwdTextChange'");
    target.mTvPwd = Utils.castView(view, R.id.tv_pwd, "field 'mTvPwd'", EditText.class);
    viewTvPwd = view;
    viewTvPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.watchPwdTextChange(p1, p2, p3, p4);
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTvPwdTextWatcher);
    // The click passes the tapped view on to commit(View).
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'commit'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", TextView.class);
    viewBtnCommit = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPassActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The removals below use this object's own
    // references, so they still work after those fields are gone.
    target.mTvPhone = null;
    target.mTvCode = null;
    target.mBtnGetCode = null;
    target.mTvPwd = null;
    target.mBtnCommit = null;

    ((TextView) viewTvPhone).removeTextChangedListener(viewTvPhoneTextWatcher);
    viewTvPhoneTextWatcher = null;
    viewTvPhone = null;
    ((TextView) viewTvCode).removeTextChangedListener(viewTvCodeTextWatcher);
    viewTvCodeTextWatcher = null;
    viewTvCode = null;
    ((TextView) viewTvPwd).removeTextChangedListener(viewTvPwdTextWatcher);
    viewTvPwdTextWatcher = null;
    viewTvPwd = null;

    // Detaching the click listener stops later taps from reaching the released activity.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
