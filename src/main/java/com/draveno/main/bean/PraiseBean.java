/*
 * Plain holder for one praise entry; all three values are strings, set and read as they are.
 */
package com.draveno.main.bean;

/**
 * One praise entry: icon, name and count.
 */
public class PraiseBean {

    private String icon;
    private String name;
    /**
     * A string, so callers must parse it before doing any arithmetic with it.
     */
    private String num;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
