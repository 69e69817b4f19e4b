package com.draveno.main.bean;

import com.draveno.common.adapter.radio.SimpleRadioBean;

/**
 * One grade to pick; checked marks the chosen one.
 */
public class StudyStageBean extends SimpleRadioBean {
}
