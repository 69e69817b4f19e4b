/*
 * Holds one sellable item as parsed from JSON, where sort fills projectType and money fills price
 * under both fastjson and Gson, and carries it between screens as a Parcelable. Subclasses extend
 * it by calling the parcel constructor and writeToParcel first and then appending their own
 * fields, so the base field order is a fixed prefix of every subclass parcel. getItemType()
 * exposes projectType to multi-type list adapters, and the lecturer getters read through the
 * nested lecturer bean. getHandlePrice() builds and caches the display price from paytype,
 * purchase state and showActualPrice.
 */
package com.draveno.inside.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.draveno.common.utils.WordUtil;
import com.draveno.inside.R;
import com.draveno.inside.busniess.ui.UIFactory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parcelable base of the sellable projects; JSON "sort" is projectType, "money" the price.
 */
public class ProjectBean implements Parcelable, MultiItemEntity {

    private String id;
    private String courseid;
    private String lessionId;
    /**
     * Both annotations are needed because each library reads only its own; dropping one would
     * leave projectType unset for that parser.
     */
    @JSONField(name = "sort")
    @SerializedName("sort")
    private int projectType;
    private String title;
    private String thumb;
    private String introduce;
    /**
     * Same pairing as above: JSON money lands in price.
     */
    @JSONField(name = "money")
    @SerializedName("money")
    private String price;
    /**
     * Protected so that subclasses can fill the price inputs directly.
     */
    protected int paytype;
    protected String payMoney;
    /**
     * When true, the display price comes from payMoney instead of price.
     */
    protected boolean showActualPrice;
    /**
     * Cache for getHandlePrice(). It is parceled too, so a price built before parceling comes back
     * as it was.
     */
    protected CharSequence handlePrice;
    /**
     * 1 means bought, the only value ifBuy() accepts.
     */
    private int isbuy;
    private int isvip;
    private int isShowVip;
    private int isMaterial;
    private int isfission;
    private int isGroupWork;
    private String moneyPink;
    private int pinkNum;
    private int isseckill;
    private String seckillPrice;
    private String seckillTime;
    private String seckillIngTime;
    private String seckillNums;
    private String studyCount;
    private String star;
    private String lessontime;
    private String total;
    private String ordernum;
    private String isviewed;
    private String videotime;
    private List<String> couponTitle;
    /**
     * Parceled as a Serializable, which the fastjson JSONObject is.
     */
    private JSONObject extra;
    private LecturerBean lecturerBean;
    private List<LecturerBean> tutor;

    public ProjectBean() {
    }

    /**
     * Must read exactly the sequence writeToParcel writes. A field added to one method and not the
     * other, or at a different place, shifts every later read here and in all subclasses.
     */
    protected ProjectBean(Parcel in) {
        id = in.readString();
        courseid = in.readString();
        lessionId = in.readString();
        projectType = in.readInt();
        title = in.readString();
        thumb = in.readString();
        introduce = in.readString();
        price = in.readString();
        paytype = in.readInt();
        payMoney = in.readString();
        // Stored as a byte, nonzero meaning true, to pair with writeByte.
        showActualPrice = in.readByte() != 0;
        // Read with the CharSequence creator so the spans of a Spanned price survive; a null
        // written by TextUtils.writeToParcel comes back null.
        handlePrice = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        isbuy = in.readInt();
        isvip = in.readInt();
        isShowVip = in.readInt();
        isMaterial = in.readInt();
        isfission = in.readInt();
        isGroupWork = in.readInt();
        moneyPink = in.readString();
        pinkNum = in.readInt();
        isseckill = in.readInt();
        seckillPrice = in.readString();
        seckillTime = in.readString();
        seckillIngTime = in.readString();
        seckillNums = in.readString();
        studyCount = in.readString();
        star = in.readString();
        lessontime = in.readString();
        total = in.readString();
        ordernum = in.readString();
        isviewed = in.readString();
        videotime = in.readString();
        couponTitle = in.createStringArrayList();
        // Cast back from Serializable; a null that was written comes back null.
        extra = (JSONObject) in.readSerializable();
        // LecturerBean's class loader lets the nested parcelable be found.
        lecturerBean = in.readParcelable(LecturerBean.class.getClassLoader());
        // Built with LecturerBean.CREATOR to pair with writeTypedList; a null list that was
        // written comes back null.
        tutor = in.createTypedArrayList(LecturerBean.CREATOR);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getLessionId() {
        return lessionId;
    }

    public void setLessionId(String lessionId) {
        this.lessionId = lessionId;
    }

    public int getProjectType() {
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public boolean isShowActualPrice() {
        return showActualPrice;
    }

    /**
     * Changing this after the price was shown has no effect on the cached text until
     * setHandlePrice(null) clears it.
     */
    public void setShowActualPrice(boolean showActualPrice) {
        this.showActualPrice = showActualPrice;
    }

    public int getIsbuy() {
        return isbuy;
    }

    /**
     * Marking an item bought keeps any cached price text; clear it with setHandlePrice(null) to
     * show the R.string.buyed label.
     */
    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public int getIsShowVip() {
        return isShowVip;
    }

    public void setIsShowVip(int isShowVip) {
        this.isShowVip = isShowVip;
    }

    public int getIsMaterial() {
        return isMaterial;
    }

    public void setIsMaterial(int isMaterial) {
        this.isMaterial = isMaterial;
    }

    public int getIsfission() {
        return isfission;
    }

    public void setIsfission(int isfission) {
        this.isfission = isfission;
    }

    public int getIsGroupWork() {
        return isGroupWork;
    }

    public void setIsGroupWork(int isGroupWork) {
        this.isGroupWork = isGroupWork;
    }

    public String getMoneyPink() {
        return moneyPink;
    }

    public void setMoneyPink(String moneyPink) {
        this.moneyPink = moneyPink;
    }

    public int getPinkNum() {
        return pinkNum;
    }

    public void setPinkNum(int pinkNum) {
        this.pinkNum = pinkNum;
    }

    public int getIsseckill() {
        return isseckill;
    }

    public void setIsseckill(int isseckill) {
        this.isseckill = isseckill;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(String seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public String getSeckillTime() {
        return seckillTime;
    }

    public void setSeckillTime(String seckillTime) {
        this.seckillTime = seckillTime;
    }

    public String getSeckillIngTime() {
        return seckillIngTime;
    }

    public void setSeckillIngTime(String seckillIngTime) {
        this.seckillIngTime = seckillIngTime;
    }

    public String getSeckillNums() {
        return seckillNums;
    }

    public void setSeckillNums(String seckillNums) {
        this.seckillNums = seckillNums;
    }

    public String getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(String studyCount) {
        this.studyCount = studyCount;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getLessontime() {
        return lessontime;
    }

    public void setLessontime(String lessontime) {
        this.lessontime = lessontime;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getIsviewed() {
        return isviewed;
    }

    public void setIsviewed(String isviewed) {
        this.isviewed = isviewed;
    }

    public String getVideotime() {
        return videotime;
    }

    public void setVideotime(String videotime) {
        this.videotime = videotime;
    }

    public List<String> getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(List<String> couponTitle) {
        this.couponTitle = couponTitle;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public LecturerBean getLecturerBean() {
        return lecturerBean;
    }

    public void setLecturerBean(LecturerBean lecturerBean) {
        this.lecturerBean = lecturerBean;
    }

    public List<LecturerBean> getTutor() {
        return tutor;
    }

    public void setTutor(List<LecturerBean> tutor) {
        this.tutor = tutor;
    }

    /**
     * These three getters return null when no lecturer is set, so callers must handle null.
     */
    public String getLecturerUid() {
        return lecturerBean == null ? null : lecturerBean.getId();
    }

    public String getLecturerNickName() {
        return lecturerBean == null ? null : lecturerBean.getUserNiceName();
    }

    public String getLecturerAvatar() {
        return lecturerBean == null ? null : lecturerBean.getAvatar();
    }

    /**
     * Only 1 counts as bought; 0 or any other value does not.
     */
    public boolean ifBuy() {
        return isbuy == 1;
    }

    public CharSequence getHandlePrice() {
        // A cached non-empty price wins. Later changes to paytype, isbuy, showActualPrice, price
        // or payMoney show only after setHandlePrice(null) clears it.
        if (!TextUtils.isEmpty(handlePrice)) {
            return handlePrice;
        }
        // The branch order decides the result. A bought item with paytype 1 shows the
        // R.string.buyed text even when showActualPrice is set; otherwise showActualPrice formats
        // payMoney whatever the paytype is. For example, paytype 1, isbuy 0, showActualPrice false
        // and price "9.9" give UIFactory.createPrice("9.9").
        if (paytype == 1 && ifBuy()) {
            handlePrice = WordUtil.getString(R.string.buyed);
        } else if (showActualPrice) {
            handlePrice = UIFactory.createPrice(payMoney);
        } else if (paytype == 1) {
            handlePrice = UIFactory.createPrice(price);
        } else {
            // Other paytypes show price unformatted. A null or empty price leaves the cache empty,
            // so the next call computes again.
            handlePrice = price;
        }
        return handlePrice;
    }

    /**
     * Pass null or empty to make the next getHandlePrice() call recompute.
     */
    public void setHandlePrice(CharSequence handlePrice) {
        this.handlePrice = handlePrice;
    }

    public double getNumberPrice() {
        try {
            // For example, "12.5" gives 12.5; null or non-numeric text throws, and the exception
            // is caught and gives 0.
            return Double.parseDouble(price);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getItemType() {
        // The item type equals JSON sort, so an adapter maps each sort value to its row layout,
        // e.g. sort 1 for a course.
        return projectType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the parcel constructor; subclasses append after it.
        dest.writeString(id);
        dest.writeString(courseid);
        dest.writeString(lessionId);
        dest.writeInt(projectType);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(introduce);
        dest.writeString(price);
        dest.writeInt(paytype);
        dest.writeString(payMoney);
        dest.writeByte(showActualPrice ? (byte) 1 : (byte) 0);
        // TextUtils.writeToParcel keeps spans, which writeString would drop, and it also handles
        // null.
        TextUtils.writeToParcel(handlePrice, dest, flags);
        dest.writeInt(isbuy);
        dest.writeInt(isvip);
        dest.writeInt(isShowVip);
        dest.writeInt(isMaterial);
        dest.writeInt(isfission);
        dest.writeInt(isGroupWork);
        dest.writeString(moneyPink);
        dest.writeInt(pinkNum);
        dest.writeInt(isseckill);
        dest.writeString(seckillPrice);
        dest.writeString(seckillTime);
        dest.writeString(seckillIngTime);
        dest.writeString(seckillNums);
        dest.writeString(studyCount);
        dest.writeString(star);
        dest.writeString(lessontime);
        dest.writeString(total);
        dest.writeString(ordernum);
        dest.writeString(isviewed);
        dest.writeString(videotime);
        dest.writeStringList(couponTitle);
        // Paired with readSerializable in the parcel constructor.
        dest.writeSerializable(extra);
        dest.writeParcelable(lecturerBean, flags);
        // Each tutor is written by LecturerBean.writeToParcel; a null list is written as a null
        // marker.
        dest.writeTypedList(tutor);
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors.
        return 0;
    }

    /**
     * Rebuilds plain ProjectBean instances; each subclass hides this with its own CREATOR.
     */
    public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel in) {
            return new ProjectBean(in);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
        }
    };
}
