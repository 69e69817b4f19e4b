/*
 * One saved cash-out account: the adapter draws its icon from type through
 * CommonIconUtil.getCashTypeIcon and its text from title.
 */
package com.draveno.main.spread.bean;

/**
 * One cash-out account.
 */
public class CashAccountBean {

    private String id;
    private String title;
    private int type;
    /**
     * Set by the page to tick this row in CashAccountAdapter, in addition to the account matched
     * by id.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
