/*
 * Exam category radio item; allSubject builds the catch-all entry with id "0" and the name meaning
 * all.
 */
package com.draveno.homework.exam.bean;

import com.draveno.common.adapter.radio.SimpleRadioBean;

/**
 * 考试分类
 */
public class ExamTitleBean extends SimpleRadioBean {

    public static ExamTitleBean allSubject() {
        ExamTitleBean bean = new ExamTitleBean();
        bean.setId("0");
        bean.setName("全部");
        return bean;
    }
}
