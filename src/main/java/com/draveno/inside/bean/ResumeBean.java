/*
 * Holds a lecturer's school, teaching experience and peculiarity, carries them across a Parcel,
 * and after each setter tells an optional DataListner whether all three are non-empty. The
 * listener is not written to the Parcel, so a copy rebuilt from one reports to nobody until
 * setDataListner is called on it.
 */
package com.draveno.inside.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.draveno.common.bean.DataListner;

/**
 * Parcelable lecturer resume; the listener hears whether all three fields are filled.
 */
public class ResumeBean implements Parcelable {

    private String school;
    private String teachingExperience;
    private String peculiarity;
    private DataListner dataListner;

    public ResumeBean() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one order
     * without the other would swap fields.
     */
    protected ResumeBean(Parcel in) {
        school = in.readString();
        teachingExperience = in.readString();
        peculiarity = in.readString();
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
        notifyCondition();
    }

    public String getTeachingExperience() {
        return teachingExperience;
    }

    public void setTeachingExperience(String teachingExperience) {
        this.teachingExperience = teachingExperience;
        notifyCondition();
    }

    public String getPeculiarity() {
        return peculiarity;
    }

    public void setPeculiarity(String peculiarity) {
        this.peculiarity = peculiarity;
        notifyCondition();
    }

    public void setDataListner(DataListner dataListner) {
        this.dataListner = dataListner;
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so a field never set counts as empty.
     */
    public boolean observerCondition() {
        return !TextUtils.isEmpty(school) && !TextUtils.isEmpty(teachingExperience)
                && !TextUtils.isEmpty(peculiarity);
    }

    /**
     * Every setter calls this, so the listener hears on each change: false after setSchool alone,
     * true once the third field is filled, and false again if a field is later set empty.
     */
    private void notifyCondition() {
        if (dataListner != null) {
            dataListner.compelete(observerCondition());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(school);
        dest.writeString(teachingExperience);
        dest.writeString(peculiarity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResumeBean> CREATOR = new Creator<ResumeBean>() {
        @Override
        public ResumeBean createFromParcel(Parcel in) {
            return new ResumeBean(in);
        }

        @Override
        public ResumeBean[] newArray(int size) {
            return new ResumeBean[size];
        }
    };
}
