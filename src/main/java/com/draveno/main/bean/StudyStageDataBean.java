package com.draveno.main.bean;

/**
 * One row of the grade picker, holding up to two grades; once full, adding hands back a new row.
 */
public class StudyStageDataBean {

    private final StudyStageBean[] studyStageBean = new StudyStageBean[2];
    private int size;

    public StudyStageBean[] getStudyStageBean() {
        return studyStageBean;
    }

    public StudyStageDataBean addStudyStageBeanAndLoadList(StudyStageBean bean) {
        if (size < studyStageBean.length) {
            studyStageBean[size++] = bean;
            return this;
        }
        StudyStageDataBean next = new StudyStageDataBean();
        next.addStudyStageBeanAndLoadList(bean);
        return next;
    }
}
