/*
 * Adds lesson, content type and trial fields to the project bean and parcels them after the base
 * fields, in the same order in both directions.
 */
package com.draveno.inside.bean;

import android.os.Parcel;

/**
 * Project of sort 0 (content) or 6 (a lesson); contentType 1 text, 2 video, 3 audio.
 */
public class ContentBean extends ProjectBean {

    private String lesson;
    private int contentType;
    private int trialtype;
    private String trialval;

    public ContentBean() {
    }

    /**
     * super(in) must come first because writeToParcel writes the base fields first. Reading these
     * four in any other order than writeToParcel writes them would shift every later value.
     */
    protected ContentBean(Parcel in) {
        super(in);
        lesson = in.readString();
        contentType = in.readInt();
        trialtype = in.readInt();
        trialval = in.readString();
    }

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getTrialtype() {
        return trialtype;
    }

    public void setTrialtype(int trialtype) {
        this.trialtype = trialtype;
    }

    public String getTrialval() {
        return trialval;
    }

    public void setTrialval(String trialval) {
        this.trialval = trialval;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(lesson);
        dest.writeInt(contentType);
        dest.writeInt(trialtype);
        dest.writeString(trialval);
    }

    /**
     * Hides the base CREATOR, so unparceling through this class builds a ContentBean with these
     * fields rather than a plain ProjectBean.
     */
    public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
        @Override
        public ContentBean createFromParcel(Parcel in) {
            return new ContentBean(in);
        }

        @Override
        public ContentBean[] newArray(int size) {
            return new ContentBean[size];
        }
    };
}
