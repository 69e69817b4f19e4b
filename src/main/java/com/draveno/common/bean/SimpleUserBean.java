/*
 * Parcelable with one field, avatar, written and read as a single string so the record can be
 * passed between screens.
 */
package com.draveno.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable short user record, as listed under a package's "teacher" key: its avatar.
 */
public class SimpleUserBean implements Parcelable {

    private String avatar;

    public SimpleUserBean() {
    }

    /**
     * Reads in the order writeToParcel writes, so a new field has to be added at the same position
     * in both methods.
     */
    protected SimpleUserBean(Parcel in) {
        avatar = in.readString();
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the bean from a Parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<SimpleUserBean> CREATOR = new Creator<SimpleUserBean>() {
        @Override
        public SimpleUserBean createFromParcel(Parcel in) {
            return new SimpleUserBean(in);
        }

        @Override
        public SimpleUserBean[] newArray(int size) {
            return new SimpleUserBean[size];
        }
    };
}
