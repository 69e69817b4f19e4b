/*
 * Change-password screen for the logged-in user. It shows the account's mobile number masked,
 * requests a verification code for it, and submits the code with a new password. Text watchers
 * from the binding class copy the code and password into a RegisterCommitBean, whose listener
 * enables the commit button once the bean reports the data complete. After a successful code
 * request, a TimeModel countdown disables the code button and writes the remaining time on it
 * through time(); compelete() re-enables it. The countdown is cleared in onDestroy.
 */
package com.draveno.main.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.bean.DataListner;
import com.draveno.common.business.TimeModel;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.utils.ToastUtil;
import com.draveno.common.utils.ValidatePhoneUtil;
import com.draveno.common.utils.WordUtil;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.RegisterCommitBean;

/**
 * 修改密码
 */
public class EditPassActivity extends BaseActivity implements TimeModel.TimeListner {

    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.tv_code)
    EditText mTvCode;
    @BindView(R2.id.btn_get_code)
    TextView mBtnGetCode;
    @BindView(R2.id.tv_pwd)
    EditText mTvPwd;
    @BindView(R2.id.btn_commit)
    TextView mBtnCommit;

    /**
     * Collects phone, code and password for submission. The bean's own rules decide when its
     * listener reports the data complete.
     */
    RegisterCommitBean mRegisterCommitBean;
    private String mPhoneString;

    /**
     * Created on the first successful code request and reused for later ones.
     */
    private TimeModel mTimeModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_pass;
    }

    @Override
    public void init() {
        setTabTitle(getString(R.string.change_password));
        mRegisterCommitBean = new RegisterCommitBean();
        mRegisterCommitBean.setDataListner(new DataListner() {
            @Override
            public void compelete(boolean complete) {
                mBtnCommit.setEnabled(complete);
            }
        });
        mBtnGetCode.setEnabled(true);
        mBtnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLoginCode();
            }
        });
        // The phone comes from the stored user bean and is never edited on this screen, so it is
        // set on the bean only here.
        mPhoneString = CommonAppConfig.getUserBean().getMobile();
        mRegisterCommitBean.setPhone(mPhoneString);
        // For example, 12345678901 is shown as 123****8901.
        String encryptPhoneString = getEncryptPhoneString(mPhoneString);
        mTvPhone.setText(encryptPhoneString);
    }

    public void getLoginCode() {
        // Validation runs on the unmasked number. On failure, the error is shown on the masked
        // phone view and no request is sent.
        if (!(ValidatePhoneUtil.validateMobileNumber(mPhoneString))) {
            mTvPhone.setError(WordUtil.getString(R.string.login_phone_error));
            mTvPhone.requestFocus();
            return;
        }
        // The request is composed with bindUntilOnDestoryEvent, tying it to this activity's
        // destroy event.
        MainAPI.getCode(mPhoneString,getCodeType()).compose(bindUntilOnDestoryEvent()).subscribe(new DefaultObserver<Data<JSONObject>>() {
            @Override
            public void onNext(Data<JSONObject> data) {
                getCodeSucc(data);
            }
        });
    }
    private String getEncryptPhoneString(String phone) {
        // Returns null for a null or empty number, which leaves the phone view empty.
        if (TextUtils.isEmpty(phone)) return null;
        // Masks the middle four digits of each run of eleven digits. A string without such a run
        // comes back unchanged.
        String regex = "(\\d{3})\\d{4}(\\d{4})";//正则表达式,用于匹配字符串
        return phone.replaceAll(regex, "$1****$2");
    }

    private void getCodeSucc(Data<JSONObject> data) {
        String msg = data.getMsg();
        int code = data.getCode();
        // Only code 0 starts the countdown and disables the button. Code 1002 and every other code
        // only show the server's message, so the button stays usable.
        if (code == 0 || code == 1002) {
            if (code == 1002) {
                ToastUtil.show(msg);
            } else {
                initTimeModel();
                mTimeModel.start();
                mBtnGetCode.setEnabled(false);
            }
        } else {
            ToastUtil.show(msg);
        }
    }

    private void initTimeModel() {
        if(mTimeModel == null) {
            // Built once, so this activity is registered as a listener only a single time.
            mTimeModel = new TimeModel().setTotalUseTime(60).setState(1)
                    .setAfterString("s");
            mTimeModel.addTimeListner(this);
        }
    }
    @OnClick(R2.id.btn_commit)
    public void commit(View view) {
        // The bean is null only before init() has run.
        if (mRegisterCommitBean == null) return;
        commitEditPass();
    }
    private void commitEditPass() {
        // Sends the values the watchers have copied in. A true result closes the screen, and false
        // keeps it open.
        MainAPI.findPwd(mRegisterCommitBean.getPhone(), mRegisterCommitBean.getCode(), mRegisterCommitBean.getPwd())
                .compose(this.<Boolean>bindUntilOnDestoryEvent())
                .subscribe(new DialogObserver<Boolean>(this) {
                    @Override
                    public void onNextTo(Boolean info) {
                        if (info) {
                            finish();

                        }
                    }
                });
    }

    /**
     * Bound to the phone view's text changes. It reads the text but stores nothing, since the
     * phone is already set in init().
     */
    public void watchPhoneTextChange(CharSequence text, int start, int before, int count) {
        String s = text.toString();
    }

    /**
     * Each change copies the whole code text into the bean, which may then toggle the commit
     * button through its listener.
     */
    public void watchCodeTextChange(CharSequence text, int start, int before, int count) {
        String s = text.toString();
        mRegisterCommitBean.setCode(s);
    }

    public void watchPwdTextChange(CharSequence text, int start, int before, int count) {
        String s = text.toString();
        // Same as the code watcher, but for the new password.
        mRegisterCommitBean.setPwd(s);
    }

    /**
     * TimeModel callback: each tick replaces the button label with the countdown text.
     */
    @Override
    public void time(String sec) {
        mBtnGetCode.setText(sec);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the countdown only if a code was ever requested successfully.
        if (mTimeModel != null) mTimeModel.clear();
    }

    @Override
    public void remainTime(long timeUnmillis) {
    }

    /**
     * The countdown has ended, so the label is restored and another code can be requested.
     */
    @Override
    public void compelete() {
        mBtnGetCode.setEnabled(true);
        mBtnGetCode.setText(R.string.reg_get_code);
    }

    /**
     * Passed with every code request from this screen.
     */
    private int getCodeType() {
        return 2;
    }
}
