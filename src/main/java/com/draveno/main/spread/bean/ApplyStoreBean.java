/*
 * Plain holder for a settlement application; every value, the phone and card number included, is
 * kept as a string and the setters do no checks.
 */
package com.draveno.main.spread.bean;

/**
 * Settlement application: name, phone and the ID card number and photos.
 */
public class ApplyStoreBean {

    private String realname;
    private String tel;
    /**
     * The getters and setters keep the underscores, so bean-based mappers see the property names
     * cer_no, cer_f, cer_b and cer_h.
     */
    private String cer_no;
    private String cer_f;
    private String cer_b;
    private String cer_h;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCer_no() {
        return cer_no;
    }

    public void setCer_no(String cer_no) {
        this.cer_no = cer_no;
    }

    public String getCer_f() {
        return cer_f;
    }

    public void setCer_f(String cer_f) {
        this.cer_f = cer_f;
    }

    public String getCer_b() {
        return cer_b;
    }

    public void setCer_b(String cer_b) {
        this.cer_b = cer_b;
    }

    public String getCer_h() {
        return cer_h;
    }

    public void setCer_h(String cer_h) {
        this.cer_h = cer_h;
    }
}
