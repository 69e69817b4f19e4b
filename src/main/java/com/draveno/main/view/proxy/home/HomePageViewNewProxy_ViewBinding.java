/*
 * Binds HomePageViewNewProxy. Four views are found and cast into its fields, and three buttons get
 * debounced listeners that call toSearch, toIntegral and toShopCart. The search button is both a
 * field and a listener target, while the other two buttons are held only by this binding. unbind
 * nulls the proxy's fields, then removes each listener and drops its view, so the views no longer
 * reach the proxy.
 */
package com.draveno.main.view.proxy.home;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the home tab's head: the search box, the points button (4029 in the class), the cart with
 * its red point, and the indicator over the pager.
 */
public class HomePageViewNewProxy_ViewBinding implements Unbinder {
  private HomePageViewNewProxy target;

  /**
   * Held only so unbind can remove this button's listener again.
   */
  private View btnSearchView;

  /**
   * The integral button has no field in the proxy; this reference is the only handle for unbinding
   * it.
   */
  private View btnIntegralView;

  private View btnShopCartView;

  /**
   * target is final because the anonymous listeners capture it and call it on later clicks.
   */
  public HomePageViewNewProxy_ViewBinding(final HomePageViewNewProxy target, View source) {
    this.target = target;

    View view;
    target.mTvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'mTvRedPoint'", TextView.class);
    target.mTvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'mTvInterest'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'toSearch'");
    target.mBtnSearch = view;
    btnSearchView = view;
    // A DebouncingOnClickListener drops a click that comes right after one it has just handled, so
    // a quick double tap runs toSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_integral, "method 'toIntegral'");
    btnIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIntegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_cart, "method 'toShopCart'");
    btnShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShopCart();
      }
    });
  }

  @Override
  public void unbind() {
    HomePageViewNewProxy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails the check above before touching any view.
    this.target = null;

    target.mTvRedPoint = null;
    target.mTvInterest = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.mBtnSearch = null;

    // The listener is removed, not just the reference dropped, because the view would otherwise
    // keep calling into the proxy.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnIntegralView.setOnClickListener(null);
    btnIntegralView = null;
    btnShopCartView.setOnClickListener(null);
    btnShopCartView = null;
  }
}
