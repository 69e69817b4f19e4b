/*
 * Extends the ListDataProxy binding with the leaderboard header views. The constructor first lets
 * the parent bind its refresh view, then binds this class's own mRefreshView and the header views
 * from the same source. unbind clears these fields and then calls the parent's unbind. Each class
 * keeps its own target reference, so each level checks for a repeated unbind on its own.
 */
package com.draveno.main.view.proxy.listdata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.detail.R;

public class TopListDataProxy_ViewBinding extends ListDataProxy_ViewBinding {
  private TopListDataProxy target;

  public TopListDataProxy_ViewBinding(TopListDataProxy target, View source) {
    super(target, source);

    this.target = target;

    // TopListDataProxy declares its own mRefreshView, which hides the parent's field of the same
    // name, so the same view is assigned here as well as in the parent's constructor.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'mRefreshView'", RxRefreshView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.img_avator_1, "field 'imageView1'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'textView1'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.img_avator_2, "field 'imageView2'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'textView2'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.img_avator_3, "field 'imageView3'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'textView3'", TextView.class);
    target.textItem = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'textItem'", TextView.class);
    target.textButtom1 = Utils.findRequiredViewAsType(source, R.id.tv_buttom_1, "field 'textButtom1'", TextView.class);
    target.textButtom2 = Utils.findRequiredViewAsType(source, R.id.tv_buttom_2, "field 'textButtom2'", TextView.class);
    target.textButtom3 = Utils.findRequiredViewAsType(source, R.id.tv_buttom_3, "field 'textButtom3'", TextView.class);
  }

  @Override
  public void unbind() {
    TopListDataProxy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.imageView1 = null;
    target.textView1 = null;
    target.imageView2 = null;
    target.textView2 = null;
    target.imageView3 = null;
    target.textView3 = null;
    target.textItem = null;
    target.textButtom1 = null;
    target.textButtom2 = null;
    target.textButtom3 = null;

    // Calling super last clears the parent's mRefreshView and target; the check above rejects a
    // second unbind before super is reached.
    super.unbind();
  }
}
