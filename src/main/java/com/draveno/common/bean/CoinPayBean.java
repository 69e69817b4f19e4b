package com.draveno.common.bean;

/**
 * One pay channel of the charge dialog; checked marks the chosen one.
 */
public class CoinPayBean {

    private String id;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
