/*
 * Carries a group work id, its size and a price between screens as a Parcelable. The constructor
 * sets pinkid and groupTotalNum, and price comes later through setPrice. The parcel constructor
 * and writeToParcel keep the same order of three strings, and CREATOR rebuilds instances from it.
 */
package com.draveno.shop.groupwork.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 参团信息，Parcelable，按 pinkid、groupTotalNum、price 的顺序读写
 */
public class GroupworkSimpleBean implements Parcelable {
    private String pinkid;
    /**
     * Unlike the int in GroupworkBean, this size is a string and is written and read as one.
     */
    private String groupTotalNum;
    private String price;

    public GroupworkSimpleBean(String pinkid, String groupTotalNum) {
        this.pinkid = pinkid;
        this.groupTotalNum = groupTotalNum;
    }

    public String getGroupTotalNum() {
        return groupTotalNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The order must match writeToParcel. All three fields are strings, so a swap would not fail
     * but would mix up the values.
     */
    protected GroupworkSimpleBean(Parcel in) {
        pinkid = in.readString();
        groupTotalNum = in.readString();
        price = in.readString();
    }

    /**
     * Android finds this public static final CREATOR field by name when unparcelling.
     */
    public static final Creator<GroupworkSimpleBean> CREATOR = new Creator<GroupworkSimpleBean>() {
        @Override
        public GroupworkSimpleBean createFromParcel(Parcel in) {
            return new GroupworkSimpleBean(in);
        }

        @Override
        public GroupworkSimpleBean[] newArray(int size) {
            return new GroupworkSimpleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pinkid);
        dest.writeString(groupTotalNum);
        dest.writeString(price);
    }
}
