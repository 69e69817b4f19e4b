package com.draveno.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable short user record, as listed under a package's "teacher" key.
 */
public class SimpleUserBean implements Parcelable {

    private String id;
    private String userNiceName;
    private String avatar;

    public SimpleUserBean() {
    }

    protected SimpleUserBean(Parcel in) {
        id = in.readString();
        userNiceName = in.readString();
        avatar = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userNiceName);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
