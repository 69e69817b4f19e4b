/*
 * Replaces the content of the secverify one-key login page with OneLoginViewProxy. onCreate clears
 * the SDK container and mounts the proxy, and the proxy's login action drives the SDK's own
 * checkbox and login button. onResume passes the SDK-provided phone text to the proxy. The proxy
 * is created in onCreate, so onResume checks it for null.
 */
package com.draveno.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.mob.secverify.ui.component.LoginAdapter;
import com.draveno.common.proxy.BaseProxyMannger;
import com.draveno.common.proxy.ViewProxyMannger;
import com.draveno.main.view.proxy.login.OneLoginViewProxy;

public class MyLoginAdapter extends LoginAdapter {

    private OneLoginViewProxy mLoginFullViewProxy;
    private LinearLayout vgContainer;
    private boolean mIsLogin;

    @Override
    public void onCreate() {
        super.onCreate();
        Activity activity = getActivity();
        BaseProxyMannger proxyMannger = new ViewProxyMannger(activity);
        vgContainer = (LinearLayout) getContainerView();
        // The container is emptied first, so only the custom proxy's view appears on the page.
        vgContainer.removeAllViews();
        mLoginFullViewProxy = new OneLoginViewProxy();
        // A proxy that reports being initialised is moved under the container; otherwise a manager
        // bound to this activity inflates and adds it.
        if (mLoginFullViewProxy.isInit()) {
            mLoginFullViewProxy.changeViewParent(vgContainer);
        } else {
            proxyMannger.addViewProxy(vgContainer, mLoginFullViewProxy, mLoginFullViewProxy.getDefaultTag());
        }
        mLoginFullViewProxy.setLoginListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement box is ticked before the click is performed, so the SDK's login
                // runs as if the user had agreed and pressed its button.
                getAgreementCheckbox().setChecked(true);
                mIsLogin = true;
                getLoginBtn().performClick();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The phone text is read from the SDK's own view on each resume, so the proxy always shows
        // what the SDK shows at that moment.
        String phone = getSecurityPhoneText().getText().toString();// 获取控件文本
        if (mLoginFullViewProxy != null) {
            mLoginFullViewProxy.setPhoneString(phone);
            mLoginFullViewProxy.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
