/*
 * Carries the practice summary from the index response's count object: days, length, times,
 * answered and correct counts, rate and the daily correct number. All values stay strings.
 * PracticeListViewProxy passes them straight to PracticeTextUtil for the header text and stores
 * per_num through CommonAppConfig.
 */
package com.draveno.main.practice.bean;

public class PracticeDescBean {
    private String days;
    private String length;
    private String times;
    private String nums_all;//答题数量
    private String nums_ok;//答对数
    private String rate;//正确率
    private String per_num;//每日答对

    public String getPer_num() {
        return per_num;
    }

    public void setPer_num(String per_num) {
        this.per_num = per_num;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getNums_all() {
        return nums_all;
    }

    public void setNums_all(String nums_all) {
        this.nums_all = nums_all;
    }

    public String getNums_ok() {
        return nums_ok;
    }

    public void setNums_ok(String nums_ok) {
        this.nums_ok = nums_ok;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
