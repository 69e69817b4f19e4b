/*
 * Adds lesson and mode to the project bean and parcels them right after the base fields.
 */
package com.draveno.inside.bean;

import android.os.Parcel;

/**
 * Project of sort 1, a course.
 */
public class CourseBean extends ProjectBean {

    private String lesson;
    private int mode;

    public CourseBean() {
    }

    /**
     * Reads in writeToParcel's order, base fields first; swapping the two reads would take mode
     * from the wrong slot.
     */
    protected CourseBean(Parcel in) {
        super(in);
        lesson = in.readString();
        mode = in.readInt();
    }

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(lesson);
        dest.writeInt(mode);
    }

    /**
     * Hides the base CREATOR, so unparceling here yields a CourseBean rather than a plain
     * ProjectBean.
     */
    public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel in) {
            return new CourseBean(in);
        }

        @Override
        public CourseBean[] newArray(int size) {
            return new CourseBean[size];
        }
    };
}
