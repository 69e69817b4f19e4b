/*
 * Tracks the three inputs of the password form and pushes readiness to a listener. Each setter
 * stores its value and then calls notifyCondition, which hands observerCondition's result to
 * DataListner.compelete. Set the listener first: values set before it are only reported at the
 * next setter call.
 */
package com.draveno.main.bean;

import android.text.TextUtils;

import com.draveno.common.bean.DataListner;

/**
 * Phone, verification code and new password of the password form; the listener hears whether all
 * three are filled.
 */
public class RegisterCommitBean {

    private String phone;
    private String code;
    private String pwd;
    private DataListner dataListner;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyCondition();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyCondition();
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
        notifyCondition();
    }

    public void setDataListner(DataListner dataListner) {
        this.dataListner = dataListner;
    }

    /**
     * True only when none of the three is null or empty. For example, phone and code filled with
     * pwd "" gives false.
     */
    public boolean observerCondition() {
        return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(pwd);
    }

    private void notifyCondition() {
        // With no listener, the new value is stored without any report.
        if (dataListner != null) {
            dataListner.compelete(observerCondition());
        }
    }
}
