/** Stand-in for SecVerify's login-page adapter (not rebuilt): the one-key login page never opens
 *  here, so the adapter is never attached to a page and has no page views. */
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LoginAdapter {

    public Activity getActivity() {
        return null;
    }

    public LinearLayout getContainerView() {
        return null;
    }

    public TextView getSecurityPhoneText() {
        return null;
    }

    public CheckBox getAgreementCheckbox() {
        return null;
    }

    public Button getLoginBtn() {
        return null;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
