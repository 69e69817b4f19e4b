/*
 * One exam question as parsed from JSON, plus state that is set on it afterwards. Parsed fields
 * cover the ids, title, options, correct answer, analysis and score, and rs_user maps to the
 * user's answer. isRight, examState, showScore and viewProxy are read and written through plain
 * accessors. The answer-sheet adapters read getIsRight and the user answer to choose each cell's
 * color.
 */
package com.draveno.homework.exam.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.draveno.detail.live.test.bean.SelfAnswerBean;
import com.draveno.homework.exam.view.proxy.question.ExamQuestionViewProxy;

import java.util.List;

/**
 * 试题
 */
public class ExamQuestionBean implements MultiItemEntity {
    private String id;
    private String qid;
    private String testId;
    /**
     * Returned from getItemType so a multi-type adapter can choose a layout for each question.
     */
    private int itemType;
    private String title;
    private List<String> options;
    /**
     * 正确答案：选择题为选项字母（如 "AC"），填空题为各空答案的 JSON 数组文本
     */
    private String answer;
    private String analysis;
    /**
     * Kept as a string, unlike the float score in SelfAnswerBean.
     */
    private String score;
    private int isfav;
    private int isWrong;
    /**
     * Boxed so null can mean "no result"; BrushTQuestionNumAdapter handles null apart from false.
     */
    private Boolean isRight;
    private int examState;
    private boolean showScore;
    /**
     * fastjson reads the JSON key rs_user into this field, so renaming the field does not change
     * parsing.
     */
    @JSONField(name = "rs_user")
    private SelfAnswerBean userAnswer;
    /**
     * Links the question to the proxy that displays it.
     */
    private ExamQuestionViewProxy viewProxy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getIsfav() {
        return isfav;
    }

    public void setIsfav(int isfav) {
        this.isfav = isfav;
    }

    public int getIsWrong() {
        return isWrong;
    }

    public void setIsWrong(int isWrong) {
        this.isWrong = isWrong;
    }

    /**
     * Returns the raw Boolean, which may be null.
     */
    public Boolean getIsRight() {
        return isRight;
    }

    public void setIsRight(Boolean isRight) {
        this.isRight = isRight;
    }

    /**
     * Null-safe form: null and false both give false, and only true gives true.
     */
    public boolean isRight() {
        return isRight != null && isRight;
    }

    public int getExamState() {
        return examState;
    }

    public void setExamState(int examState) {
        this.examState = examState;
    }

    public boolean isShowScore() {
        return showScore;
    }

    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }

    /**
     * Null when the JSON had no rs_user value.
     */
    public SelfAnswerBean getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(SelfAnswerBean userAnswer) {
        this.userAnswer = userAnswer;
    }

    public ExamQuestionViewProxy getViewProxy() {
        return viewProxy;
    }

    public void setViewProxy(ExamQuestionViewProxy viewProxy) {
        this.viewProxy = viewProxy;
    }
}
