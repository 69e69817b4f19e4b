/*
 * Holds one lesson as parsed from the lesson-list calls in DetailApi. getItemType always returns
 * 1, the single type that CourseLevelAdapter registers.
 */
package com.draveno.detail.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 课时
 */
public class CourseLevel1Bean implements MultiItemEntity {
    /**
     * Lesson id, sent as lessonid when CourseCatalogueViewProxy checks whether the lesson may be
     * watched.
     */
    private String id;
    private String courseid;
    private String name;
    private String url;
    /**
     * Kept as the server's text and shown in tv_time as-is.
     */
    private String videotime;
    private boolean file;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideotime() {
        return videotime;
    }

    public void setVideotime(String videotime) {
        this.videotime = videotime;
    }

    public boolean isFile() {
        return file;
    }

    public void setFile(boolean file) {
        this.file = file;
    }

    @Override
    public int getItemType() {
        // Must stay equal to the type passed to addItemType in CourseLevelAdapter.
        return 1;
    }
}
