package com.draveno.common.bean;

import com.draveno.common.adapter.radio.SimpleRadioBean;

/**
 * One pay channel of the charge dialog; checked marks the chosen one.
 */
public class CoinPayBean extends SimpleRadioBean {
}
