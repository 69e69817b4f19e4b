/*
 * Butter Knife view binder for the course list screen. The one-argument constructor binds against
 * the window's decor view. The two-argument one looks up the required container ViewGroup and
 * stores it in the activity's field. unbind clears the field and may be called only once.
 */
package com.draveno.main.view.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.main.R;

public class MyProjectActivity_ViewBinding implements Unbinder {
  private MyProjectActivity target;

  public MyProjectActivity_ViewBinding(MyProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyProjectActivity_ViewBinding(MyProjectActivity target, View source) {
    this.target = target;

    // A required lookup, so it throws if the view is missing or has the wrong type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MyProjectActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
