/*
 * Holds one choice of question count: its text and whether it is selected, both set and read
 * directly.
 */
package com.draveno.main.practice.bean;

/**
 * 刷题数量选项
 */
public class PracticeBrushBean {
    private String text;
    private boolean selected;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
