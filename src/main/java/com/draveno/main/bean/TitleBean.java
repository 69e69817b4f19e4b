package com.draveno.main.bean;

import com.draveno.common.adapter.radio.IRadioChecker;

/**
 * One tab of a radio title strip.
 */
public class TitleBean implements IRadioChecker {

    private String id;
    private String name;
    private boolean checked;

    public TitleBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getContent() {
        return name;
    }
}
