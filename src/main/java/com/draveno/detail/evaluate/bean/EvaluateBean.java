/*
 * Holds one review as parsed from Course.GetEvaluate. Every field, including star and addtime,
 * stays the server's string, and EvaluateAdapter shows them without conversion.
 */
package com.draveno.detail.evaluate.bean;

/**
 * 一条评价
 */
public class EvaluateBean {
    private String id;
    private String userNiceName;
    private String avatar;
    /**
     * Kept as text and passed directly into the evaluate_star format.
     */
    private String star;
    private String content;
    private String addtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
