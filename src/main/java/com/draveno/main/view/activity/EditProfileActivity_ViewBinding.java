/*
 * Looks up five required views in an EditProfileActivity's layout by id and stores them in the
 * activity's fields, then sets those fields back to null on unbind. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be set or the lookups
 * fail.
 */
package com.draveno.main.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.main.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has a different type, and its
    // message names the field.
    target.layoutWrokType = Utils.findRequiredViewAsType(source, R.id.layout_work_type, "field 'layoutWrokType'", ViewGroup.class);
    target.layoutWrokTypeAssist = Utils.findRequiredViewAsType(source, R.id.layout_work_type_assist, "field 'layoutWrokTypeAssist'", ViewGroup.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.tvWorkTypeAssist = Utils.findRequiredViewAsType(source, R.id.tv_work_type_assist, "field 'tvWorkTypeAssist'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWrokType = null;
    target.layoutWrokTypeAssist = null;
    target.tvWorkType = null;
    target.tvWorkTypeAssist = null;
    target.tvGroupName = null;
  }
}
