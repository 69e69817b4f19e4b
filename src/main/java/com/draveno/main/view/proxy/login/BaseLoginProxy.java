/*
 * Holds the form logic shared by the login ways. Subclasses supply isFilled for their own field
 * and requestLogin for their request. The phone watcher stores the trimmed number and updates the
 * button on every change. login asks the subclass for a request, does nothing when it gets null,
 * and otherwise subscribes with a DialogObserver. A code-0 answer goes to LoginHelper, and any
 * other code shows the message. checkPhone is the shared check that subclasses call inside
 * requestLogin.
 */
package com.draveno.main.view.proxy.login;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.utils.ToastUtil;
import com.draveno.common.utils.ValidatePhoneUtil;
import com.draveno.common.utils.WordUtil;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.busniess.LoginHelper;

import io.reactivex.Observable;

/**
 * 一种登录方式：手机号和本方式的另一项都填写后登录按钮才可点；点击时校验手机号再请求，
 * 服务器答应后由 LoginHelper 保存用户（登录界面收到 login 事件后关闭），否则显示服务器的消息。
 */
public abstract class BaseLoginProxy extends RxViewProxy {

    @BindView(R2.id.btn_login)
    TextView mBtnLogin;

    /**
     * Starts empty, so the button stays disabled until a number is typed.
     */
    protected String mPhone = "";

    /** The login request of this way; null when the form's checks refuse it. */
    protected abstract Observable<Data<JSONObject>> requestLogin();

    /** Whether this way's own field is filled. */
    protected abstract boolean isFilled();

    /**
     * Called on each phone text change; only text is used, e.g. "  abc " is stored as "abc".
     */
    public void watchPhoneTextChange(CharSequence text, int start, int before, int count) {
        mPhone = text.toString().trim();
        updateLoginEnable();
    }

    protected void updateLoginEnable() {
        // Checks only that both fields are non-empty, e.g. number "abc" with a password enables
        // the button; the number's format is checked on click.
        mBtnLogin.setEnabled(!TextUtils.isEmpty(mPhone) && isFilled());
    }

    /** The number must be a mobile number; otherwise the field shows why. */
    protected boolean checkPhone(EditText phoneView) {
        if (ValidatePhoneUtil.validateMobileNumber(mPhone)) {
            return true;
        }
        // The error shows on the field itself, and focus moves there so it can be corrected.
        phoneView.setError(WordUtil.getString(R.string.login_phone_error));
        phoneView.requestFocus();
        return false;
    }

    public void login() {
        Observable<Data<JSONObject>> request = requestLogin();
        // null means the subclass refused the form and has already marked why; nothing is sent and
        // no dialog appears.
        if (request == null) {
            return;
        }
        request.compose(this.<Data<JSONObject>>bindUntilOnDestoryEvent())
                .subscribe(new DialogObserver<Data<JSONObject>>(getActivity()) {
                    @Override
                    public void onNextTo(Data<JSONObject> data) {
                        // Code 0 is success; any other code shows the server's msg and leaves the
                        // form as it is.
                        if (data.getCode() == 0) {
                            LoginHelper.login(data, null);
                        } else {
                            ToastUtil.show(data.getMsg());
                        }
                    }
                });
    }
}
