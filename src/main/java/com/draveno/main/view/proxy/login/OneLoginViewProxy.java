/*
 * Finds the number label and the login button in initView, without ButterKnife. The number is
 * stored by setPhoneString and written to the label on each onResume. The click action is supplied
 * from outside through setLoginListner, which needs initView to have run first.
 */
package com.draveno.main.view.proxy.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.common.proxy.RxViewProxy;
import com.draveno.main.R;

/**
 * 一键登录页的内容（MyLoginAdapter 放进 SDK 的页面）：本机号码和一键登录按钮。
 */
public class OneLoginViewProxy extends RxViewProxy {
    private TextView mTvPhone;
    private TextView mBtnLogin;
    private String mPhoneString;

    @Override
    public int getLayoutId() {
        return R.layout.view_one_login;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mTvPhone = findViewById(R.id.tv_phone);
        mBtnLogin = findViewById(R.id.btn_login);
    }

    public void setLoginListner(View.OnClickListener listner) {
        // mBtnLogin is null until initView has run, so a call before that throws.
        mBtnLogin.setOnClickListener(listner);
    }

    /** The number shown at the next onResume. */
    public void setPhoneString(String phone) {
        mPhoneString = phone;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Written on every resume, so a number set while shown appears only at the next resume; a
        // null number shows an empty label.
        mTvPhone.setText(mPhoneString);
    }
}
