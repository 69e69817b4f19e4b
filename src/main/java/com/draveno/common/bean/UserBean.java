/*
 * Parcelable user record with getters and setters and no logic. The Parcel constructor and
 * writeToParcel move the nine fields in one fixed order: eight of them are strings and vip is an
 * int. The vip field is named differently from its JSON key, so both JSON libraries are told the
 * mapping.
 */
package com.draveno.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable user record (the logged-in user is one); vip is the level, JSON "vipid".
 */
public class UserBean implements Parcelable {

    private String id;
    private String userNiceName;
    private String avatar;
    private String mobile;
    private String agentcode;
    /**
     * Both fastjson and Gson annotations map the key "vipid" to this field, so either parser fills
     * it and a plain "vip" key is not read into it.
     */
    @JSONField(name = "vipid")
    @SerializedName("vipid")
    private int vip;
    private String real_name;
    private String cer_no;
    /**
     * Coin is a string, not a number, so arithmetic on it needs parsing first.
     */
    private String coin;

    public UserBean() {
    }

    /**
     * This order must match writeToParcel field for field; reading vip with readString, or
     * swapping two strings, would silently shift every later value.
     */
    protected UserBean(Parcel in) {
        id = in.readString();
        userNiceName = in.readString();
        avatar = in.readString();
        mobile = in.readString();
        agentcode = in.readString();
        vip = in.readInt();
        real_name = in.readString();
        cer_no = in.readString();
        coin = in.readString();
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAgentcode() {
        return agentcode;
    }

    public void setAgentcode(String agentcode) {
        this.agentcode = agentcode;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getCer_no() {
        return cer_no;
    }

    public void setCer_no(String cer_no) {
        this.cer_no = cer_no;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    /**
     * vip is the only field written with writeInt, matching the readInt in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userNiceName);
        dest.writeString(avatar);
        dest.writeString(mobile);
        dest.writeString(agentcode);
        dest.writeInt(vip);
        dest.writeString(real_name);
        dest.writeString(cer_no);
        dest.writeString(coin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to turn a Parcel back into a UserBean through the protected constructor.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
