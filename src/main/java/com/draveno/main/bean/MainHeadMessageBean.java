/*
 * Holds the values of one message-tab row. The constructor fills five of the six fields, and every
 * field also has a setter, so a row can still change after it is built.
 */
package com.draveno.main.bean;

/**
 * One row of the message tab.
 */
public class MainHeadMessageBean {

    private String id;
    private int iconId;
    private String content;
    private String title;
    /**
     * Set at construction and changed only through setUnread; the bean never clears it by itself.
     */
    private boolean unread;
    /**
     * Not taken by the constructor, so it stays null until setEmptyData is called.
     */
    private String emptyData;

    public MainHeadMessageBean(String id, int iconId, String content, String title,
            boolean unread) {
        this.id = id;
        this.iconId = iconId;
        this.content = content;
        this.title = title;
        this.unread = unread;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public String getEmptyData() {
        return emptyData;
    }

    public void setEmptyData(String emptyData) {
        this.emptyData = emptyData;
    }
}
