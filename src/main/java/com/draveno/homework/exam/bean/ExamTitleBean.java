package com.draveno.homework.exam.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.draveno.common.adapter.radio.IMutiRadioChecker;

/**
 * 考试分类
 */
public class ExamTitleBean implements IMutiRadioChecker, MultiItemEntity {
    private String id;
    private String name;
    private boolean checked;

    public static ExamTitleBean allSubject() {
        ExamTitleBean bean = new ExamTitleBean();
        bean.setId("0");
        bean.setName("全部");
        return bean;
    }

    @Override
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

    @Override
    public String getContent() {
        return name;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
