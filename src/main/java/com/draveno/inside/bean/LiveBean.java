/*
 * Extends the project bean with live-class fields and parcels them after the base fields, reading
 * them back in exactly the order writeToParcel writes them. Most of the fields are strings;
 * liveState, liveType and liveMode are ints, and pptList is a list of strings carried with the
 * Parcel string-list calls.
 */
package com.draveno.inside.bean;

import android.os.Parcel;

import java.util.List;

/**
 * Project of sort 2 to 4, a live class; liveState 1 is live, 2 has ended.
 */
public class LiveBean extends ProjectBean {

    private int liveState;
    private String beginTime;
    private String liveUid;
    private int liveType;
    private int liveMode;
    private String pull;
    private String stream;
    private String chatserver;
    /**
     * Held as a string, so any numeric use has to parse it.
     */
    private String nums;
    private List<String> pptList;
    private String expandParm;
    private String liveGuide;

    public LiveBean() {
    }

    /**
     * super(in) comes first because writeToParcel writes the base fields first. This read order
     * must track writeToParcel line for line, or every later field lands in the wrong variable.
     */
    protected LiveBean(Parcel in) {
        super(in);
        liveState = in.readInt();
        beginTime = in.readString();
        liveUid = in.readString();
        liveType = in.readInt();
        liveMode = in.readInt();
        pull = in.readString();
        stream = in.readString();
        chatserver = in.readString();
        nums = in.readString();
        // A list written as null comes back as null and an empty list as an empty list, so callers
        // must check for null.
        pptList = in.createStringArrayList();
        expandParm = in.readString();
        liveGuide = in.readString();
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getLiveUid() {
        return liveUid;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }

    public String getPull() {
        return pull;
    }

    public void setPull(String pull) {
        this.pull = pull;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getChatserver() {
        return chatserver;
    }

    public void setChatserver(String chatserver) {
        this.chatserver = chatserver;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public List<String> getPptList() {
        return pptList;
    }

    public void setPptList(List<String> pptList) {
        this.pptList = pptList;
    }

    public String getExpandParm() {
        return expandParm;
    }

    public void setExpandParm(String expandParm) {
        this.expandParm = expandParm;
    }

    public String getLiveGuide() {
        return liveGuide;
    }

    public void setLiveGuide(String liveGuide) {
        this.liveGuide = liveGuide;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first, so the subclass data always follows them in the parcel.
        super.writeToParcel(dest, flags);
        dest.writeInt(liveState);
        dest.writeString(beginTime);
        dest.writeString(liveUid);
        dest.writeInt(liveType);
        dest.writeInt(liveMode);
        dest.writeString(pull);
        dest.writeString(stream);
        dest.writeString(chatserver);
        dest.writeString(nums);
        // Written with writeStringList to pair with createStringArrayList in the parcel
        // constructor; any other pair of calls would break the read.
        dest.writeStringList(pptList);
        dest.writeString(expandParm);
        dest.writeString(liveGuide);
    }

    /**
     * Hides the base CREATOR, so unparceling through LiveBean rebuilds the live fields rather than
     * a plain ProjectBean.
     */
    public static final Creator<LiveBean> CREATOR = new Creator<LiveBean>() {
        @Override
        public LiveBean createFromParcel(Parcel in) {
            return new LiveBean(in);
        }

        @Override
        public LiveBean[] newArray(int size) {
            return new LiveBean[size];
        }
    };
}
