package com.draveno.main.bean;

import com.draveno.common.adapter.radio.IRadioChecker;

import java.util.List;

/**
 * One grade section of the course tab, with its banner images; a title of the course tab's
 * indicator and a choice of its section strip.
 */
public class StudyStageSectionBean implements CatalogueBean, IRadioChecker {

    private String id;
    private String name;
    private List<String> banners;
    private boolean checked;

    public static StudyStageSectionBean getAllObject(String gradeId) {
        StudyStageSectionBean bean = new StudyStageSectionBean();
        bean.setId(gradeId);
        bean.setName("全部");
        return bean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getBanners() {
        return banners;
    }

    public void setBanners(List<String> banners) {
        this.banners = banners;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getContent() {
        return name;
    }
}
