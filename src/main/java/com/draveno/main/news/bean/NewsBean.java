/*
 * Holds one news item. href is the page NewsActivity opens on a tap, and a null or empty href
 * makes the tap do nothing. All fields are strings set through setters.
 */
package com.draveno.main.news.bean;

/**
 * One news item: title, picture, time and the page it links to.
 */
public class NewsBean {
    private String id;
    private String title;
    private String thumb;
    private String addtime;
    private String href;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
