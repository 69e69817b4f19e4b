/*
 * Holds a guide setting made of a switch value, a type, a time and a list of entries, each entry
 * carrying an id, thumb, href and two int codes. Both classes implement Parcelable so the data can
 * travel in an Intent or Bundle. writeToParcel flattens the fields in a fixed order, and the
 * Parcel constructor, the CREATOR and readFromParcel rebuild them by reading that same order back.
 * The outer list is written with writeList, so each GuideListBean inside is flattened through its
 * own writeToParcel.
 */
package com.draveno.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GuideBean implements Parcelable {
    /**
     * The JSON key is switch, a Java keyword, so the field is named open and both the fastjson and
     * Gson annotations map the key onto it; change them together.
     */
    @JSONField(name = "switch")
    @SerializedName("switch")
    private String open;
    private String type;
    private String time;

    private ArrayList<GuideListBean> list;

    public void setOpen(String open) {
        this.open = open;
    }

    public String getOpen() {
        return open;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setList(ArrayList<GuideListBean> list) {
        this.list = list;
    }

    public ArrayList<GuideListBean> getList() {
        return list;
    }

    /**
     * Reads open, type, time and then the list, the exact order writeToParcel wrote them; a change
     * to one order must also be made in the other and in readFromParcel.
     */
    protected GuideBean(Parcel in) {
        open = in.readString();
        type = in.readString();
        time = in.readString();
        // readList fills an existing list, so a fresh one is made first; the class loader lets the
        // Parcel find GuideListBean when it rebuilds each element.
        list = new ArrayList<GuideListBean>();
        in.readList(list, GuideListBean.class.getClassLoader());
    }

    public static final Creator<GuideBean> CREATOR = new Creator<GuideBean>() {
        @Override
        public GuideBean createFromParcel(Parcel in) {
            return new GuideBean(in);
        }

        @Override
        public GuideBean[] newArray(int size) {
            return new GuideBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(open);
        dest.writeString(type);
        dest.writeString(time);
        dest.writeList(list);
    }

    /**
     * Refills this instance in place with the same read order as the constructor, replacing any
     * previous list.
     */
    public void readFromParcel(Parcel source) {
        this.open = source.readString();
        this.type = source.readString();
        this.time = source.readString();
        this.list = new ArrayList<GuideListBean>();
        source.readList(list, GuideListBean.class.getClassLoader());
    }
    public GuideBean(){

    }



    public static class GuideListBean implements Parcelable {
        private int id;
        private String thumb;
        private String href;
        private int type;
        private int opentype;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getThumb() {
            return thumb;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getHref() {
            return href;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setOpentype(int opentype) {
            this.opentype = opentype;
        }

        public int getOpentype() {
            return opentype;
        }

        /**
         * Reads id, thumb, href, type and opentype, matching writeToParcel below field for field;
         * an int and a string read out of order would corrupt every later value.
         */
        protected GuideListBean(Parcel in) {
            id = in.readInt();
            thumb = in.readString();
            href = in.readString();
            type = in.readInt();
            opentype=in.readInt();
        }

        public static final Creator<GuideListBean> CREATOR = new Creator<GuideListBean>() {
            @Override
            public GuideListBean createFromParcel(Parcel in) {
                return new GuideListBean(in);
            }

            @Override
            public GuideListBean[] newArray(int size) {
                return new GuideListBean[size];
            }
        };
        public GuideListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(thumb);
        dest.writeString(href);
        dest.writeInt(type);
        dest.writeInt(opentype);
    }
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.thumb = source.readString();
        this.href = source.readString();
        this.type = source.readInt();
        this.opentype = source.readInt();

    }
    }

}
