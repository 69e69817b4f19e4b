/*
 * Binds the teaching-material TextView of StudyMapntroduceViewProxy on top of the base binding,
 * and clears it again in unbind. A missing view fails at construction because the lookup requires
 * it.
 */
package com.draveno.detail.course.view.proxy;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draveno.detail.R;
import com.draveno.detail.view.proxy.WebViewInsViewProxy_ViewBinding;

public class StudyMapntroduceViewProxy_ViewBinding extends WebViewInsViewProxy_ViewBinding {
  private StudyMapntroduceViewProxy target;

  public StudyMapntroduceViewProxy_ViewBinding(StudyMapntroduceViewProxy target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTeachingMaterial = Utils.findRequiredViewAsType(source, R.id.tv_teaching_material, "field 'mTvTeachingMaterial'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyMapntroduceViewProxy target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTeachingMaterial = null;

    super.unbind();
  }
}
