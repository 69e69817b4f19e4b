/*
 * Holds one popup advert's id, which AdvertPop reports when shown, and its image address, which it
 * loads.
 */
package com.draveno.main.spread.bean;

/**
 * One popup advert.
 */
public class AdvertBean {

    private String id;
    private String thumb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
