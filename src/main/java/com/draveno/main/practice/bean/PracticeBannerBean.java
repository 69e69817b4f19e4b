/*
 * Adapts a practice banner to IBanner: thumb is returned as the image url and href as the data.
 * The fields have setters but no getters of their own.
 */
package com.draveno.main.practice.bean;

import com.draveno.inside.bean.banner.IBanner;

/**
 * 练习首页 Banner
 */
public class PracticeBannerBean implements IBanner {
    private String thumb;
    private String href;

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setHref(String href) {
        this.href = href;
    }

    @Override
    public String getImageUrl() {
        return thumb;
    }

    @Override
    public String getData() {
        return href;
    }
}
