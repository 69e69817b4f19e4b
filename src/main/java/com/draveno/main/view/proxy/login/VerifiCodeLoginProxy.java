/*
 * Drives the code way of logging in or registering. initView reads KEY_REGISTER from the argument
 * map and labels the button to match. commit checks the number and asks for a code of the register
 * or login type. On code 0 it starts a TimeModel, created once and reused, whose ticks write the
 * button text and whose end enables the button again. requestLogin sends register or loginByCode
 * depending on the same flag, and onDestroy clears the timer.
 */
package com.draveno.main.view.proxy.login;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.business.TimeModel;
import com.draveno.common.mob.KeyLoginHelper;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.ToastUtil;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.api.MainAPI;

import io.reactivex.Observable;

/**
 * 验证码登录，带参数 KEY_REGISTER 时是注册：手机号和短信验证码（获取后按钮倒计时 60 秒）。
 * 注册页没有密码，密码留空，登录后可在修改密码里设置。
 */
public class VerifiCodeLoginProxy extends BaseLoginProxy implements TimeModel.TimeListner {
    /**
     * Argument-map key; only a Boolean true value selects registration.
     */
    public static final String KEY_REGISTER = "register";
    /** Code types of Login.getCode (2 is EditPassActivity's change of password). */
    private static final int CODE_TYPE_REGISTER = 1;
    /**
     * Sent by commit when not registering.
     */
    private static final int CODE_TYPE_LOGIN = 3;

    @BindView(R2.id.tv_phone)
    EditText mTvPhone;
    @BindView(R2.id.tv_code)
    EditText mTvCode;
    @BindView(R2.id.btn_get_code)
    TextView mBtnGetCode;

    /**
     * Trimmed code text; empty until typed, which keeps the button disabled.
     */
    private String mCode = "";
    /**
     * Set once in initView; commit, requestLogin and the button label all follow it.
     */
    private boolean mIsRegister;
    /**
     * Created on the first successful code request and reused after that, so its listener is added
     * only once.
     */
    private TimeModel mTimeModel;

    @Override
    public int getLayoutId() {
        return R.layout.view_login_code;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        // Boolean.TRUE.equals treats a missing or non-Boolean value as false, e.g. the string
        // "true" gives a login page.
        mIsRegister = Boolean.TRUE.equals(getArgMap().get(KEY_REGISTER));
        mBtnLogin.setText(mIsRegister ? R.string.register : R.string.login);
    }

    public void watchCodeTextChange(CharSequence text, int start, int before, int count) {
        mCode = text.toString().trim();
        updateLoginEnable();
    }

    @Override
    protected boolean isFilled() {
        return !TextUtils.isEmpty(mCode);
    }

    /** Asks for a code; the button counts down once the server has sent it. */
    public void commit() {
        if (!checkPhone(mTvPhone)) {
            return;
        }
        // e.g. the register page sends type 1 and the login page sends type 3, for the same
        // number.
        MainAPI.getCode(mPhone, mIsRegister ? CODE_TYPE_REGISTER : CODE_TYPE_LOGIN)
                .compose(this.<Data<JSONObject>>bindUntilOnDestoryEvent())
                .subscribe(new DefaultObserver<Data<JSONObject>>() {
                    @Override
                    public void onNext(Data<JSONObject> data) {
                        // The server's message is shown whether or not the code was sent.
                        ToastUtil.show(data.getMsg());
                        if (data.getCode() == 0) {
                            if (mTimeModel == null) {
                                // Built only on the first success; later successes restart this
                                // same timer.
                                mTimeModel = new TimeModel().setTotalUseTime(60).setState(1).setAfterString("s");
                                mTimeModel.addTimeListner(VerifiCodeLoginProxy.this);
                            }
                            mTimeModel.start();
                            // Disabled while counting, so no second request can start until
                            // compelete enables it again.
                            mBtnGetCode.setEnabled(false);
                        }
                    }
                });
    }

    @Override
    protected Observable<Data<JSONObject>> requestLogin() {
        if (!checkPhone(mTvPhone)) {
            return null;
        }
        if (mIsRegister) {
            // Registers with the typed code and an empty password argument.
            return MainAPI.register(mPhone, mCode, "", KeyLoginHelper.mShareParm);
        }
        return MainAPI.loginByCode(mPhone, mCode, KeyLoginHelper.mShareParm);
    }

    @Override
    public void time(String sec) {
        // Each tick's text replaces the button's label.
        mBtnGetCode.setText(sec);
    }

    @Override
    public void remainTime(long remainTime) {
    }

    @Override
    public void compelete() {
        // Lets the user ask for a new code once the count ends.
        mBtnGetCode.setEnabled(true);
        mBtnGetCode.setText(R.string.reg_get_code);
    }

    @Override
    public void onDestroy() {
        // Null if no code was ever sent successfully.
        if (mTimeModel != null) {
            // Cleared before super.onDestroy so ticks stop writing to the button once the proxy is
            // destroyed.
            mTimeModel.clear();
        }
        super.onDestroy();
    }
}
