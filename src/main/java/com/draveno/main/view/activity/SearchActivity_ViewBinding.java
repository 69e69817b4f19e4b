/*
 * Wires SearchActivity's views and click handlers. The constructor looks up five views by id in
 * the source view, which is the window's decor view by default, assigns them to the activity's
 * fields, and attaches click listeners that call close and popFilt. unbind clears those fields and
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.draveno.main.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View btnCancleView;

  private View tvFiltView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The layout must already be inflated into the window, since each findRequired lookup throws
    // when its id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mVpSeachContainer = Utils.findRequiredViewAsType(source, R.id.vp_seach_container, "field 'mVpSeachContainer'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'close'");
    target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", TextView.class);
    btnCancleView = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one, so rapid
    // taps call close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_filt, "field 'tvFilt' and method 'popFilt'");
    target.tvFilt = Utils.castView(view, R.id.tv_filt, "field 'tvFilt'", TextView.class);
    tvFiltView = view;
    // Same debounced wiring as the cancel button, so a quick double tap opens the filter drawer
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popFilt();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpSeachContainer = null;
    target.mBtnCancle = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.tvFilt = null;

    // The clicked views are kept in fields only so their listeners can be detached here.
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
    tvFiltView.setOnClickListener(null);
    tvFiltView = null;
  }
}
