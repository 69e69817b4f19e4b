/*
 * Extends the user bean with a lecturer's names, avatar thumbnail, fan count, follow and
 * main-lecturer flags, a nested resume and a list of user items. After the base user fields, the
 * parcel constructor reads the same fields, in the same order, that writeToParcel writes, ending
 * with the resume. ProjectBean parcels lecturers through this class, both for its single lecturer
 * and for its tutor list.
 */
package com.draveno.inside.bean;

import android.os.Parcel;

import com.draveno.common.bean.UserBean;
import com.draveno.common.bean.UserItemBean;

import java.util.List;

/**
 * A user seen as a lecturer: profile, follow state and resume.
 */
public class LecturerBean extends UserBean {

    private String avatarThumb;
    private String realname;
    private String partname;
    private int type;
    private int fansNum;
    private String identitys;
    private int isFollow;
    private int isMainLecturer;
    private ResumeBean resumeBean;
    private List<UserItemBean> list;

    public LecturerBean() {
    }

    /**
     * super(in) must run first because writeToParcel writes the base user fields before these.
     */
    protected LecturerBean(Parcel in) {
        super(in);
        avatarThumb = in.readString();
        realname = in.readString();
        partname = in.readString();
        // Ints and strings must follow exactly the sequence that was written; reading one type
        // where the other was written yields wrong values instead of failing.
        type = in.readInt();
        fansNum = in.readInt();
        identitys = in.readString();
        isFollow = in.readInt();
        isMainLecturer = in.readInt();
        // The resume's own class loader lets the nested parcelable be found; a resume written as
        // null comes back null.
        resumeBean = in.readParcelable(ResumeBean.class.getClassLoader());
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPartname() {
        return partname;
    }

    public void setPartname(String partname) {
        this.partname = partname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getIdentitys() {
        return identitys;
    }

    public void setIdentitys(String identitys) {
        this.identitys = identitys;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsMainLecturer() {
        return isMainLecturer;
    }

    public void setIsMainLecturer(int isMainLecturer) {
        this.isMainLecturer = isMainLecturer;
    }

    public ResumeBean getResumeBean() {
        return resumeBean;
    }

    public void setResumeBean(ResumeBean resumeBean) {
        this.resumeBean = resumeBean;
    }

    public List<UserItemBean> getList() {
        return list;
    }

    public void setList(List<UserItemBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, so that the parcel constructor's super(in) reads them from the
        // start.
        super.writeToParcel(dest, flags);
        dest.writeString(avatarThumb);
        dest.writeString(realname);
        dest.writeString(partname);
        dest.writeInt(type);
        dest.writeInt(fansNum);
        dest.writeString(identitys);
        dest.writeInt(isFollow);
        dest.writeInt(isMainLecturer);
        // Written last, to match where the parcel constructor reads it.
        dest.writeParcelable(resumeBean, flags);
    }

    /**
     * Hides the base CREATOR, so a LecturerBean rather than a plain user bean is rebuilt;
     * ProjectBean passes it to createTypedArrayList for its tutors.
     */
    public static final Creator<LecturerBean> CREATOR = new Creator<LecturerBean>() {
        @Override
        public LecturerBean createFromParcel(Parcel in) {
            return new LecturerBean(in);
        }

        @Override
        public LecturerBean[] newArray(int size) {
            return new LecturerBean[size];
        }
    };
}
