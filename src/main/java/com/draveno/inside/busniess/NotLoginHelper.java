/*
 * Guards screens that need a signed-in user. When nobody is logged in, it places a
 * NotLoginViewProxy showing the supplied tip into the given ViewGroup through the proxy manager.
 * Subclasses implement refreshData, which runs when that proxy is destroyed while its activity is
 * still open.
 */
package com.draveno.inside.busniess;

import android.view.ViewGroup;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.proxy.BaseProxyMannger;
import com.draveno.inside.view.NotLoginViewProxy;

public abstract class NotLoginHelper {
    private BaseProxyMannger mBaseProxyMannger;
    private ViewGroup mViewGroup;
    private NotLoginViewProxy mNotLoginViewProxy;
    private String loginTip;

    public NotLoginHelper(String hint, ViewGroup vg, BaseProxyMannger baseProxyMannger) {
        loginTip = hint;
        mViewGroup = vg;
        mBaseProxyMannger = baseProxyMannger;
    }

    /**
     * 是否拦截未登录的请求
     */
    public boolean interceptNotLoginRequest() {
        // Returns true, telling the caller to stop, only when the user is not logged in. A
        // logged-in call returns false without touching the view.
        boolean isLogin = CommonAppConfig.isLogin();
        if (isLogin) {//已经登录了
            return !isLogin;
        }
        //如果未显示提醒登录,则应该添加
        if (mNotLoginViewProxy == null || !mNotLoginViewProxy.isInit()) {
            mNotLoginViewProxy = new NotLoginViewProxy() {
                @Override
                public void onDestroy() {
                    // Skips the refresh when the activity is finishing, so a closing screen is not
                    // reloaded.
                    if (!getActivity().isFinishing()) {
                        NotLoginHelper.this.refreshData();
                    }
                    super.onDestroy();
                }
            };
            mNotLoginViewProxy.setTip(loginTip);
            mBaseProxyMannger.addViewProxy(mViewGroup, mNotLoginViewProxy, mNotLoginViewProxy.getDefaultTag());
        }
        return !isLogin;
    }

    public abstract void refreshData();
}
