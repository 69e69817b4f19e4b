/*
 * Plain holder for one row of the balance history, filled and read through accessors with no logic
 * of their own. Every value is a string except type.
 */
package com.draveno.main.bean;

/**
 * One balance record; type 1 is income.
 */
public class BalanceRecordBean {

    private String id;
    private String actionName;
    private String add_time;
    private String result;
    /**
     * Compared as a number; an unset value reads 0, which is not the income value.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
