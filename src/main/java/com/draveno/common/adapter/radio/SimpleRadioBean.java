/*
 * Plain holder for one choice in a single-choice list, exposing its id, content and checked flag
 * through IRadioChecker.
 */
package com.draveno.common.adapter.radio;

/**
 * An item of a single-choice list that shows its name.
 */
public class SimpleRadioBean implements IRadioChecker {
    private String id;
    private String name;
    private boolean checked;

    @Override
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

    /**
     * Returns the same field as getName, so the shown text always follows setName.
     */
    @Override
    public String getContent() {
        return name;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
