package com.draveno.main.bean;

import com.draveno.common.adapter.radio.SimpleRadioBean;

/**
 * One tab of a radio title strip.
 */
public class TitleBean extends SimpleRadioBean {

    public TitleBean(String id, String name) {
        setId(id);
        setName(name);
    }
}
