/*
 * Holds one user answer: the answer text in rs and the score it earned as a float.
 */
package com.draveno.detail.live.test.bean;

/**
 * 用户的作答
 */
public class SelfAnswerBean {
    private String rs;
    private float score;

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
