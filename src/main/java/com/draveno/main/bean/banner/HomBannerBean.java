/*
 * Adapts a home banner to IBanner. getImageUrl hands back image and getData hands back href, so
 * banner code reads both without knowing this class.
 */
package com.draveno.main.bean.banner;

import com.draveno.inside.bean.banner.IBanner;

/**
 * Home banner: image url and the link it opens.
 */
public class HomBannerBean implements IBanner {

    private String image;
    private String href;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    @Override
    public String getImageUrl() {
        return image;
    }

    @Override
    public String getData() {
        return href;
    }
}
