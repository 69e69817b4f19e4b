/*
 * Gives BaseLoginProxy the password way. The password watcher keeps mPwd and updates the button,
 * and isFilled reports whether mPwd is non-empty. requestLogin checks the number first, then sends
 * the number, the password and KeyLoginHelper.mShareParm.
 */
package com.draveno.main.view.proxy.login;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.mob.KeyLoginHelper;
import com.draveno.common.server.entity.Data;
import com.draveno.common.utils.ToastUtil;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.api.MainAPI;
import com.draveno.main.view.activity.LoginActivity;

import io.reactivex.Observable;

/**
 * 密码登录：手机号和密码；忘记密码时转到验证码登录。
 */
public class PasswordLoginProxy extends BaseLoginProxy {

    @BindView(R2.id.tv_phone)
    EditText mTvPhone;
    @BindView(R2.id.tv_pwd)
    EditText mTvPwd;
    @BindView(R2.id.btn_forget_pwd)
    TextView mBtnForgetPwd;

    private String mPwd = "";

    @Override
    public int getLayoutId() {
        return R.layout.view_login_password;
    }

    public void watchPwdTextChange(CharSequence text, int start, int before, int count) {
        // Not trimmed, unlike the number, so e.g. a single space counts as a filled password.
        mPwd = text.toString();
        updateLoginEnable();
    }

    @Override
    protected boolean isFilled() {
        return !TextUtils.isEmpty(mPwd);
    }

    @Override
    protected Observable<Data<JSONObject>> requestLogin() {
        if (!checkPhone(mTvPhone)) {
            // null tells login to send nothing; checkPhone has already marked the field.
            return null;
        }
        return MainAPI.loginByPassward(mPhone, mPwd, KeyLoginHelper.mShareParm);
    }

    /**
     * A forgotten password is changed after a login by code (EditPassActivity needs the user's
     * number).
     */
    public void forgetPwd() {
        // The cast on the next line requires the host to be LoginActivity; any other host throws
        // ClassCastException.
        ToastUtil.show(R.string.login_forget_pwd_tip);
        ((LoginActivity) getActivity()).showPage(LoginActivity.PAGE_CODE);
    }
}
