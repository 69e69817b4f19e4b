/*
 * An overlay shown to users who are not logged in, with a tip text and a login button that opens
 * the login route. It observes the "push_id" LiveEventBus channel with the activity as lifecycle
 * owner. When that channel emits true and CommonAppConfig reports a login, the proxy removes
 * itself from its manager. onDestroy unregisters it from the channel. setTip must be called before
 * initView, because the text is applied only there.
 */
package com.draveno.inside.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.utils.RouteUtil;
import com.draveno.inside.R;
import com.draveno.inside.R2;

public class NotLoginViewProxy extends RxViewProxy implements Observer<Boolean> {
  private TextView mTvTip;
  private String mTip;

  @Override
  protected void initView(ViewGroup contentView) {
    super.initView ( contentView );
    mTvTip = findViewById ( R.id.tv_tip );
    mTvTip.setText (  mTip);
    // swallow clicks so they don't reach the views underneath
    contentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
    LiveEventBus.get ( "push_id",Boolean.class )
          .observe ( getActivity (),this );
  }
  public void setTip(String tip){
    mTip=tip;
  }

  @OnClick(R2.id.btn_login)
  public void login() {
    RouteUtil.forwardLogin ();
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_not_login;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The channel is looked up by the same key and type as in initView, so this removes the same
    // observer that was registered there.
    LiveEventBus.get ( "push_id",Boolean.class )
          .removeObserver(this);
  }
  @Override
  public void onChanged(Boolean aBoolean) {
    // Both conditions must hold: a false event, or a true event while still logged out, leaves the
    // overlay in place.
    if(aBoolean&&CommonAppConfig.isLogin()){
      getViewProxyMannger().removeViewProxy(this);
    }
  }
}
