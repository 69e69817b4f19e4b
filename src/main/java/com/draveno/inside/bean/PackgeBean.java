/*
 * Models a course package: a ProjectBean preset with project type 5 and paytype 1 that adds its
 * own price, lesson count, lecturers and the courses it contains. The courses JSON array is turned
 * into ProjectBean objects lazily. The lesson label and the display price are also computed on
 * first request and cached in fields. Parcel support writes the superclass state followed by the
 * package fields, and the reading constructor consumes them in the same order.
 */
package com.draveno.inside.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.draveno.common.bean.SimpleUserBean;
import com.draveno.common.utils.WordUtil;
import com.draveno.inside.R;
import com.draveno.inside.busniess.data.ProjectDataHelper;
import com.draveno.inside.busniess.ui.UIFactory;

import java.util.List;

public class PackgeBean extends ProjectBean {

    public static final Parcelable.Creator<PackgeBean> CREATOR = new Parcelable.Creator<PackgeBean>() {
        @Override
        public PackgeBean createFromParcel(Parcel source) {
            return new PackgeBean(source);
        }

        @Override
        public PackgeBean[] newArray(int size) {
            return new PackgeBean[size];
        }
    };
    /**
     * Mapped from the JSON key price for both Gson and fastjson; getPrice returns this instead of
     * the superclass value.
     */
    @SerializedName("price")
    @JSONField(name = "price")
    private String packgePrice;
    private String nums;
    private String lesson;
    @SerializedName("teacher")
    @JSONField(name = "teacher")
    private List<SimpleUserBean> lectureList;
    private JSONArray courses;
    private List<ProjectBean> mProjectBeanList;

    public PackgeBean() {
        setProjectType(5);
        setPaytype(1);
    }

    protected PackgeBean(Parcel in) {
        super(in);
        // Reads must match writeToParcel's order exactly: lecturers, projects, nums, lesson,
        // price. courses is not parceled, so a restored bean serves its list from
        // mProjectBeanList.
        this.lectureList = in.createTypedArrayList(SimpleUserBean.CREATOR);
        this.mProjectBeanList = in.createTypedArrayList(ProjectBean.CREATOR);
        this.nums = in.readString();
        this.lesson = in.readString();
        this.packgePrice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.lectureList);
        dest.writeTypedList(this.mProjectBeanList);
        dest.writeString(this.nums);
        dest.writeString(this.lesson);
        dest.writeString(this.packgePrice);
    }

    public String getPackgePrice() {
        return packgePrice;
    }

    public void setPackgePrice(String packgePrice) {
        this.packgePrice = packgePrice;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public List<SimpleUserBean> getLectureList() {
        return lectureList;
    }

    public void setLectureList(List<SimpleUserBean> lectureList) {
        this.lectureList = lectureList;
    }

    public String getLesson() {
        // Falls back to the course_num string formatted with nums and stores it, so later calls
        // return this text even if nums changes.
        if (TextUtils.isEmpty(lesson)) {
            lesson = WordUtil.getString(R.string.course_num, nums);
        }
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public List<ProjectBean> getProjectBeanList() {
        // With no raw courses the stored list is returned as is, possibly null. Otherwise the
        // array is converted once and reused until setProjectBeanList replaces it.
        if (courses == null) {
            return mProjectBeanList;
        }
        if (mProjectBeanList == null) {
            mProjectBeanList = ProjectDataHelper.formatProject(courses);
        }
        return mProjectBeanList;
    }

    public void setProjectBeanList(List<ProjectBean> beanList) {
        mProjectBeanList = beanList;
    }

    public JSONArray getCourses() {
        return courses;
    }

    public void setCourses(JSONArray courses) {
        this.courses = courses;
    }

    @Override
    public String getPrice() {
        return packgePrice;
    }

    @Override
    public CharSequence getHandlePrice() {
        // The result is cached in handlePrice, so whichever branch runs first fixes the value for
        // all later calls.
        if (!TextUtils.isEmpty(handlePrice)) {
            return handlePrice;
        }
        // Branches are checked in order. A bought package with paytype 1 shows the bought label,
        // and showActualPrice shows payMoney. An unbought paytype 1 package shows packgePrice
        // formatted by UIFactory, and anything else shows the raw packgePrice string.
        if (paytype == 1 && ifBuy()) {
            handlePrice = WordUtil.getString(R.string.buyed);
        } //如果为立即加入,应该展示是当前平台支付价格,不能直接展示课程价格
        else if (showActualPrice) {
            handlePrice = UIFactory.createPrice(payMoney);
        }
        //只有显示原价才显示真实的平台收费价格
        else if (paytype == 1 && !ifBuy()) {
            handlePrice = UIFactory.createPrice(packgePrice);
        } else {
            handlePrice = packgePrice;
        }
        return handlePrice;
    }

    @Override
    public double getNumberPrice() {
        // Parses payMoney; a null or non-numeric value is caught and yields 0.
        try {
            return Double.parseDouble(payMoney);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
