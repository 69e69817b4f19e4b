/*
 * Logs in a user handed over with a name, ID card and optional phone in the intent extras. In mode
 * 1, onResume fills the fields and at once calls MainAPI.loginFromHei without a verification code.
 * If the server answers with any code other than 1, the screen switches to mode 2. It shows the
 * error and the phone and code inputs, and later logins send the typed code, which the user
 * requests through tv_code. A code request starts a 60-step countdown that disables tv_code until
 * it completes. Text changes enable the login button according to the mode. A successful login
 * goes through LoginHelper, then opens the main screen and finishes.
 */
package com.jalnetia.edu.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.business.TimeModel;
import com.draveno.common.custom.CheckImageView;
import com.draveno.common.server.entity.ExternalLoginData;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.utils.DialogUitl;
import com.draveno.common.utils.RouteUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.common.utils.ValidatePhoneUtil;
import com.draveno.common.utils.WordUtil;
import com.draveno.main.api.MainAPI;
import com.draveno.main.busniess.LoginHelper;
import com.jalnetia.edu.R;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * TimeListner lets countdown ticks and completion come back through time and compelete.
 */
public class LoginFromExternalActivity extends BaseActivity implements TimeModel.TimeListner {
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.tv_error_text)
    TextView tv_error_text;
    @BindView(R.id.tv_phone)
    EditText tv_phone;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.ll_view_cut)
    View ll_view_cut;
    @BindView(R.id.view_cut_code)
    View view_cut_code;
    @BindView(R.id.img_check_tip)
    CheckImageView img_check_tip;
    /**
     * Filled from the intent extras; phone may be empty or null.
     */
    private String uname, idcard, phone;
    private int loginType = 1;//1无需手机，2需要手机
    /**
     * Created on the first successful code request and reused afterwards.
     */
    private TimeModel mTimeModel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_fromextral;
    }

    @Override
    public void init() {
        // Only wires up the views; loading and the first login attempt happen in onResume.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once switched to phone login, coming back keeps the typed phone and code.
        if (loginType == 1) {
            // Each resume while still in mode 1 re-reads the extras and retries the login
            // automatically.
            initData();
        }
    }

    private void initView() {
        // Starts checked, so the automatic login in initData passes the check in upLoadData.
        img_check_tip.setChecked(true);
        tv_code.setEnabled(true);
        // textChanges emits the current text on subscribe and then on every edit, so judgeBtn sets
        // the button state right away and keeps it current.
        RxTextView.textChanges(tv_phone).map(new Function<CharSequence, String>() {
            @Override
            public String apply(CharSequence charSequence) throws Throwable {
                return charSequence.toString();
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {

                judgeBtn();
            }
        });
        RxTextView.textChanges(edit_code).map(new Function<CharSequence, String>() {
            @Override
            public String apply(CharSequence charSequence) throws Throwable {
                return charSequence.toString();
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                judgeBtn();
            }
        });

        // throttleFirst drops clicks within 2 seconds of a handled one. The old error text is
        // hidden before each new attempt.
        RxView.clicks(btn_login)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {

                        tv_error_text.setVisibility(View.GONE);
                        // Uses the current loginType, so after a failed login the button sends the
                        // typed code.
                        upLoadData(loginType);
                    }
                });

        // Code requests are throttled the same way; during the countdown tv_code is also disabled.
        RxView.clicks(tv_code).
                throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {

                        getPhoneCode();
                    }
                });
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, the fields keep their earlier values.
        if (bundle != null) {
            uname = bundle.getString("uname");
            idcard = bundle.getString("idcard");
            phone = bundle.getString("phone");
            tv_name.setText(uname);
            tv_card.setText(idcard);
            tv_phone.setText(phone);
        }
        loginType = 1;
        // The phone row and its divider show only when a phone number came in.
        ll_phone.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        ll_view_cut.setVisibility(TextUtils.isEmpty(phone)?View.GONE:View.VISIBLE);
        upLoadData(loginType);
    }

    private void upLoadData(int type) {
        // With the notice unchecked, a toast is shown and no request is made.
        if (!img_check_tip.isChecked()) {
            ToastUtil.show("请先勾选说明");
            return;
        }
        // Arguments are card, name, phone, type and code; mode 1 sends an empty code.
        MainAPI.loginFromHei(tv_card.getText().toString().trim(),
                tv_name.getText().toString().trim(),
                tv_phone.getText().toString().trim(),
                type,
                type == 1 ? "" : edit_code.getText().toString().trim())
                .compose(this.bindUntilOnDestoryEvent())
                .subscribe(new DialogObserver<ExternalLoginData>(this) {
                    @Override
                    public void onNextTo(ExternalLoginData externalLoginData) {
                        loginingSucc(externalLoginData);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    private void loginingSucc(ExternalLoginData data) {
        // A null response changes nothing. Code 1 completes the login; any other code switches to
        // phone login.
        if (data != null) {
            if (data.getCode() == 1) {
                // The main screen opens and this activity finishes only after LoginHelper reports
                // completion.
                LoginHelper.loginFromExternal(data.getData(), new LoginHelper.OnLoginSuccListner() {
                    @Override
                    public void compelete() {
                        RouteUtil.forwardMain(LoginFromExternalActivity.this);
                        finish();
                    }
                });
            } else {
                loginType = 2;//登陆失败改为手机号码登陆
                // The server message is shown both inline and in a dialog, and the code row is
                // revealed.
                tv_error_text.setText(data.getMsg());
                tv_error_text.setVisibility(View.VISIBLE);
                ll_phone.setVisibility(View.VISIBLE);
                ll_view_cut.setVisibility(View.VISIBLE);
                ll_code.setVisibility(View.VISIBLE);
                view_cut_code.setVisibility(View.VISIBLE);
                //更改登陆为手机号码登录
                DialogUitl.showSimpleDialog(this, data.getMsg(), new DialogUitl.SimpleCallback() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {

                    }
                });
            }
        }
    }

    private void getPhoneCode() {
        // An invalid number puts an error on the field and focuses it, and no request is sent.
        String phone = tv_phone.getText().toString();
        boolean vailid = ValidatePhoneUtil.validateMobileNumber(phone);
        if (!vailid) {
            tv_phone.setError(WordUtil.getString(R.string.login_phone_error));
            tv_phone.requestFocus();
            return;
        }
        // Requests a code using the "register" scene.
        MainAPI.getCodeFromHei(phone, "register").compose(bindUntilOnDestoryEvent())
                .subscribe(new DefaultObserver<ExternalLoginData>() {
                    @Override
                    public void onNext(ExternalLoginData data) {
                        getLoginCodeSucc(data);
                    }
                });
    }

    private void getLoginCodeSucc(ExternalLoginData data) {
        // Code 1 starts the countdown and disables tv_code until compelete; any other code shows
        // the server message.
        if (data.getCode() == 1) {//验证码发送成功
            initTimeModel();
            mTimeModel.start();
            tv_code.setEnabled(false);
        } else {
            DialogUitl.showSimpleDialog(this, data.getMsg(), new DialogUitl.SimpleCallback() {
                @Override
                public void onConfirmClick(Dialog dialog, String content) {

                }
            });
        }
    }


    private void initTimeModel() {
        if (mTimeModel == null) {
            // Counts 60 steps with the suffix "s"; each tick's text reaches time.
            mTimeModel = new TimeModel().setTotalUseTime(60).setState(1).setAfterString("s");
            mTimeModel.addTimeListner(this);
        }
    }

    //判断下一步如何显示
    private void judgeBtn() {
        String phone = tv_phone.getText().toString().trim();
        String code = edit_code.getText().toString().trim();
        // Mode 1 needs only a phone number; mode 2 needs both the phone and the code.
        if (loginType == 1) {
            btn_login.setEnabled(TextUtils.isEmpty(phone) ? false : true);
        } else {
            btn_login.setEnabled(TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) ? false : true);
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the countdown before the base class teardown runs.
        if (mTimeModel != null) {
            mTimeModel.clear();
        }
        super.onDestroy();
    }

    @Override
    public void time(String time) {
        // Shows the countdown text on the code button.
        tv_code.setText(time);
    }

    @Override
    public void compelete() {
        // Re-enables the code button and restores its label when the countdown ends.
        tv_code.setEnabled(true);
        tv_code.setText(R.string.login_get_code);
    }

    @Override
    public void remainTime(long time) {

    }
}
