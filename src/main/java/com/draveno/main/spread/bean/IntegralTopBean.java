/*
 * One header tab of the points page: a numeric id, a label, the shown value as text, and whether
 * the tab is selected.
 */
package com.draveno.main.spread.bean;

/**
 * One tab of the points header.
 */
public class IntegralTopBean {

    private int id;
    private String name;
    private String value;
    /**
     * Plain flag with no link to the other tabs; keeping a single tab selected is left to the code
     * that sets it.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
