/*
 * Plain holder for a user centre grid entry, with getters and setters and no logic. The int fields
 * default to 0 and the strings to null until set, so readers have to cope with either being unset.
 */
package com.draveno.common.bean;

/**
 * One entry of the user centre grids; img is a drawable resource id, thumb an image url.
 */
public class UserItemBean {

    private int id;
    /**
     * An int, so a value of 0 means it was never set.
     */
    private int img;
    private String name;
    private String thumb;
    private String href;
    /**
     * A count held as an int, 0 until set.
     */
    private int nums;
    /**
     * Free text handed through as is.
     */
    private String data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
