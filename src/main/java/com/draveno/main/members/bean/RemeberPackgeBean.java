/*
 * Holds one membership package and takes part in a radio choice through IRadioChecker. checked
 * marks the selected package, and getContent gives the text to show, which is the price with a ￥
 * sign in front.
 */
package com.draveno.main.members.bean;

import com.draveno.common.adapter.radio.IRadioChecker;

/**
 * One membership package to buy.
 */
public class RemeberPackgeBean implements IRadioChecker {

    private String id;
    private String price;
    private String time;
    private String tip;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getFormatPrice() {
        // Plain concatenation: price "30" gives "￥30", and a null price gives "￥null".
        return "￥" + price;
    }

    public String getContent() {
        return getFormatPrice();
    }
}
