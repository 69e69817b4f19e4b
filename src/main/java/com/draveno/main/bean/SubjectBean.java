/*
 * Plain holder for one subject: id, name, thumb, content and a checked flag. All of them are read
 * and written through accessors with no logic.
 */
package com.draveno.main.bean;

/**
 * One subject (class) of the home page and the work type list.
 */
public class SubjectBean {

    private String id;
    private String name;
    private String thumb;
    private String content;
    /**
     * False until setChecked is called. The bean does not uncheck other subjects, so code that
     * checks one must clear the rest itself.
     */
    private boolean checked;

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
