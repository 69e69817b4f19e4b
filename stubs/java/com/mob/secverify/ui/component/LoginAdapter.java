/** Stand-in for SecVerify's login-page adapter (not rebuilt): attach(Activity) builds the plain
 *  default page views (phone text, agreement box, login button) that subclasses restyle. */
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LoginAdapter {
    private Activity mActivity;
    private LinearLayout mContainer;
    private TextView mPhoneText;
    private CheckBox mAgreementCheckbox;
    private Button mLoginBtn;

    public void attach(Activity activity) {
        mActivity = activity;
        mContainer = new LinearLayout(activity);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mPhoneText = new TextView(activity);
        mAgreementCheckbox = new CheckBox(activity);
        mLoginBtn = new Button(activity);
        mContainer.addView(mPhoneText);
        mContainer.addView(mAgreementCheckbox);
        mContainer.addView(mLoginBtn);
    }

    public Activity getActivity() {
        return mActivity;
    }

    public LinearLayout getContainerView() {
        return mContainer;
    }

    public TextView getSecurityPhoneText() {
        return mPhoneText;
    }

    public CheckBox getAgreementCheckbox() {
        return mAgreementCheckbox;
    }

    public Button getLoginBtn() {
        return mLoginBtn;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
