/*
 * Binds the views of a HomeUserCenterViewProxy layout to the proxy's fields and wires their click
 * handlers, as a ButterKnife Unbinder. The constructor finds each view in the source hierarchy by
 * resource id and casts it to the field's type. For clickable views it keeps the view in a private
 * field and attaches a DebouncingOnClickListener that calls a method on the target. unbind
 * reverses this: it nulls the target's view fields and detaches each stored listener. The
 * constructor runs once before unbind, and unbind may run only once.
 */
package com.draveno.main.view.proxy.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.draveno.inside.widet.linear.PoolLinearListView;
import com.draveno.main.R;

public class HomeUserCenterViewProxy_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; setting it to null marks the bindings as cleared, so a second unbind
   * throws.
   */
  private HomeUserCenterViewProxy target;

  /**
   * Each view7f0b field keeps a clickable view so unbind can remove its listener; views that are
   * only assigned to target fields and never clicked need no such field.
   */
  private View view7f0b0151;

  private View view7f0b041b;

  private View view7f0b01b7;

  private View view7f0b0208;

  private View view7f0b03d0;

  private View view7f0b03d1;

  private View view7f0b0159;

  private View view7f0b0158;

  private View view7f0b0162;

  private View view7f0b0163;

  private View view7f0b0161;

  private View view7f0b015f;

  private View view7f0b0155;

  private View view7f0b040e;

  public HomeUserCenterViewProxy_ViewBinding(final HomeUserCenterViewProxy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the description string only feeds that
    // error message, naming the field and method that depend on the view.
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'mImgBg' and method 'toEditUserMessage'");
    // castView throws when the found view is not an ImageView, so the layout and field types must
    // agree.
    target.mImgBg = Utils.castView(view, R.id.img_bg, "field 'mImgBg'", ImageView.class);
    view7f0b0151 = view;
    // DebouncingOnClickListener ignores further clicks, across all such listeners, until the
    // current one has been handled, so a quick double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toEditUserMessage();
      }
    });
    // findRequiredViewAsType looks up and casts in one step and attaches no listener, so unbind
    // only nulls these fields.
    target.mImgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'mImgAvator'", RoundedImageView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", FrameLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    view7f0b01b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", PoolLinearListView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow_lecturers, "field 'mTvFollowLecturers' and method 'toFollow'");
    target.mTvFollowLecturers = Utils.castView(view, R.id.tv_follow_lecturers, "field 'mTvFollowLecturers'", TextView.class);
    view7f0b03d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFollow();
      }
    });
    target.mTvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'mTvMyOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_teacher_tag, "field 'mVTeacherTag' and method 'toLectureHome'");
    target.mVTeacherTag = Utils.castView(view, R.id.v_teacher_tag, "field 'mVTeacherTag'", TextView.class);
    view7f0b03d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLectureHome();
      }
    });
    target.mReclyViewTest = Utils.findRequiredViewAsType(source, R.id.reclyView_test, "field 'mReclyViewTest'", RecyclerView.class);
    target.recyclerViewFunction = Utils.findRequiredViewAsType(source, R.id.reclyView_function, "field 'recyclerViewFunction'", RecyclerView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_Integral, "field 'mTvIntegral'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mIconVip = Utils.findRequiredViewAsType(source, R.id.icon_vip, "field 'mIconVip'", ImageView.class);
    // tv_integral2 and img_sign both call toSign, so sign-in is reachable from two views with
    // separate listeners, each detached in unbind.
    view = Utils.findRequiredView(source, R.id.tv_integral2, "field 'tvIntegral2' and method 'toSign'");
    target.tvIntegral2 = Utils.castView(view, R.id.tv_integral2, "field 'tvIntegral2'", TextView.class);
    view7f0b0159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName' and method 'toRealName'");
    target.tvRealName = Utils.castView(view, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    view7f0b0158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRealName();
      }
    });
    target.partName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'partName'", TextView.class);
    // From here on the views only carry click methods and set no target field; the view is kept
    // only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.vp_material_container, "method 'toMaterial'");
    view7f0b041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMaterial();
      }
    });
    view = Utils.findRequiredView(source, R.id.vp_active_container, "method 'toActive'");
    view7f0b0208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toActive();
      }
    });
    // btn_1 to btn_4 call toOrderPosition0, toMyCode, toMyCoupon and toMyBlance in that order, so
    // swapping the buttons in the layout changes which action each one triggers.
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'toOrderPosition0'");
    view7f0b0162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toOrderPosition0();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "method 'toMyCode'");
    view7f0b0163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "method 'toMyCoupon'");
    view7f0b0161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4, "method 'toMyBlance'");
    view7f0b015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyBlance();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign, "method 'toSign'");
    view7f0b0155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_list, "method 'toTopList'");
    view7f0b040e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTopList();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the method keep using it, while any
    // later unbind call fails at the check below.
    HomeUserCenterViewProxy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the target's references to the view hierarchy, so the proxy must
    // not use them after unbind.
    target.mImgBg = null;
    target.mImgAvator = null;
    target.layoutTop = null;
    target.mTvName = null;
    target.mBtnLogin = null;
    target.mListView = null;
    target.mTvFollowLecturers = null;
    target.mTvMyOrder = null;
    target.mVTeacherTag = null;
    target.mReclyViewTest = null;
    target.recyclerViewFunction = null;
    target.mTvIntegral = null;
    target.mTvCoupon = null;
    target.mTvBalance = null;
    target.mIconVip = null;
    target.tvIntegral2 = null;
    target.tvRealName = null;
    target.partName = null;

    // Each listener is removed before its field is nulled; the reverse order would throw a
    // NullPointerException and leave the anonymous listener, which holds target, attached to the
    // view.
    view7f0b0151.setOnClickListener(null);
    view7f0b0151 = null;
    view7f0b01b7.setOnClickListener(null);
    view7f0b01b7 = null;
    view7f0b03d0.setOnClickListener(null);
    view7f0b03d0 = null;
    view7f0b03d1.setOnClickListener(null);
    view7f0b03d1 = null;
    view7f0b0159.setOnClickListener(null);
    view7f0b0159 = null;
    view7f0b0158.setOnClickListener(null);
    view7f0b0158 = null;
    view7f0b041b.setOnClickListener(null);
    view7f0b041b = null;
    view7f0b0208.setOnClickListener(null);
    view7f0b0208 = null;
    view7f0b0162.setOnClickListener(null);
    view7f0b0162 = null;
    view7f0b0163.setOnClickListener(null);
    view7f0b0163 = null;
    view7f0b0161.setOnClickListener(null);
    view7f0b0161 = null;
    view7f0b015f.setOnClickListener(null);
    view7f0b015f = null;
    view7f0b0155.setOnClickListener(null);
    view7f0b0155 = null;
    view7f0b040e.setOnClickListener(null);
    view7f0b040e = null;
  }
}
