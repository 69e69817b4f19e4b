/*
 * Carries slide items as HomBannerBean and the class list as StudyMapTitleBean.
 */
package com.draveno.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.draveno.main.bean.banner.HomBannerBean;

import java.util.List;

public class StudyMapIndexBean {

    private List<HomBannerBean> slide;
    /**
     * class is a Java keyword, so both annotations map that JSON key onto titleBeans; they must be
     * changed together.
     */
    @JSONField(name = "class")
    @SerializedName("class")
    private List<StudyMapTitleBean> titleBeans;

    public List<HomBannerBean> getSlide() {
        return slide;
    }

    public void setSlide(List<HomBannerBean> slide) {
        this.slide = slide;
    }

    public List<StudyMapTitleBean> getTitleBeans() {
        return titleBeans;
    }

    public void setTitleBeans(List<StudyMapTitleBean> titleBeans) {
        this.titleBeans = titleBeans;
    }
}
