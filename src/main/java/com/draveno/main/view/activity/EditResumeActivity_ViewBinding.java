/*
 * Connects EditResumeActivity's fields and handlers to its layout. It finds six required views by
 * id and casts them into the activity's fields. Clicks on the right-hand title go to submit(), and
 * text changes in each of the three edit fields go to the matching watch method. The views and
 * watchers it attaches are kept in its own fields, so unbind() can detach exactly those listeners
 * and null the activity's fields.
 */
package com.draveno.main.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.main.R;

public class EditResumeActivity_ViewBinding implements Unbinder {
  private EditResumeActivity target;

  /**
   * Kept so unbind can clear the click listener and remove the same TextWatcher instances that
   * were added, since removeTextChangedListener needs the identical object.
   */
  private View tvRightTitleView;
  private View etSchoolView;
  private TextWatcher etSchoolTextWatcher;
  private View etTeachingExperienceView;
  private TextWatcher etTeachingExperienceTextWatcher;
  private View etTeachingFeaturesView;
  private TextWatcher etTeachingFeaturesTextWatcher;

  public EditResumeActivity_ViewBinding(EditResumeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EditResumeActivity_ViewBinding(final EditResumeActivity target, View source) {
    this.target = target;

    View view;
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
    // The view is found once and shared by the field and the click handler. The description names
    // both, so a missing id reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mTvRightTitle' and method 'submit'");
    target.mTvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    tvRightTitleView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass. This guards against a quick double tap calling submit() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_school, "field 'mEtSchool' and method 'watchSchoolValueChange'");
    target.mEtSchool = Utils.castView(view, R.id.et_school, "field 'mEtSchool'", EditText.class);
    etSchoolView = view;
    etSchoolTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.watchSchoolValueChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etSchoolTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_teaching_experience, "field 'mEtTeachingExperience' and method 'watchTeachingExperiencelValueChange'");
    target.mEtTeachingExperience = Utils.castView(view, R.id.et_teaching_experience, "field 'mEtTeachingExperience'", EditText.class);
    etTeachingExperienceView = view;
    etTeachingExperienceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.watchTeachingExperiencelValueChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etTeachingExperienceTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_teaching_features, "field 'mEtTeachingFeatures' and method 'watchPeculiarityValueChange'");
    target.mEtTeachingFeatures = Utils.castView(view, R.id.et_teaching_features, "field 'mEtTeachingFeatures'", EditText.class);
    etTeachingFeaturesView = view;
    etTeachingFeaturesTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.watchPeculiarityValueChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etTeachingFeaturesTextWatcher);
  }

  @Override
  public void unbind() {
    EditResumeActivity target = this.target;
    // Copying target into a local and nulling the field first makes any second unbind throw
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mTitleView = null;
    target.mTvRightTitle = null;
    target.mEtSchool = null;
    target.mEtTeachingExperience = null;
    target.mEtTeachingFeatures = null;

    // Listeners are detached through the views stored here, not the activity's fields, because
    // those fields were just set to null above.
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
    ((TextView) etSchoolView).removeTextChangedListener(etSchoolTextWatcher);
    etSchoolTextWatcher = null;
    etSchoolView = null;
    ((TextView) etTeachingExperienceView).removeTextChangedListener(etTeachingExperienceTextWatcher);
    etTeachingExperienceTextWatcher = null;
    etTeachingExperienceView = null;
    ((TextView) etTeachingFeaturesView).removeTextChangedListener(etTeachingFeaturesTextWatcher);
    etTeachingFeaturesTextWatcher = null;
    etTeachingFeaturesView = null;
  }
}
