/*
 * Holds one order row from the order list call and can travel through a Parcel. The parcel
 * constructor and writeToParcel must keep the same field order: four strings, then one int.
 * CREATOR rebuilds instances from that layout. The empty constructor and the setters fill an
 * instance field by field.
 */
package com.draveno.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单列表的一项（status 0 待付款，1 已付款），Parcelable，按 orderId、money、pinkid、title、status 的顺序读写
 */
public class OrderListBean implements Parcelable {
    private String orderId;
    /**
     * The amount is kept as a string and is formatted by UIFactory.createPrice when MyOrderAdapter
     * shows it.
     */
    private String money;
    private String pinkid;
    private String title;
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPinkid() {
        return pinkid;
    }

    public void setPinkid(String pinkid) {
        this.pinkid = pinkid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public OrderListBean() {
    }

    /**
     * This must read in the order writeToParcel writes. Swapping two readString calls would not
     * fail, since all four are strings, but would silently exchange their values; moving the
     * readInt would misread the parcel.
     */
    protected OrderListBean(Parcel in) {
        orderId = in.readString();
        money = in.readString();
        pinkid = in.readString();
        title = in.readString();
        status = in.readInt();
    }

    /**
     * Android finds this public static final CREATOR field by name when it unparcels the class, so
     * it must keep that name and those modifiers.
     */
    public static final Creator<OrderListBean> CREATOR = new Creator<OrderListBean>() {
        @Override
        public OrderListBean createFromParcel(Parcel in) {
            return new OrderListBean(in);
        }

        @Override
        public OrderListBean[] newArray(int size) {
            return new OrderListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(money);
        dest.writeString(pinkid);
        dest.writeString(title);
        dest.writeInt(status);
    }
}
