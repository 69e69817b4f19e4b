/*
 * A study-time row that adds learntime, length_t and start_time strings to IntegralRecordBean, so
 * SpreadAPI can return these objects in the same List<IntegralRecordBean> type the Jifen calls
 * use.
 */
package com.draveno.main.spread.bean;

public class StudyTimeBean extends IntegralRecordBean {

    private String learntime;
    private String length_t;
    private String start_time;

    public String getLearntime() {
        return learntime;
    }

    public void setLearntime(String learntime) {
        this.learntime = learntime;
    }

    public String getLength_t() {
        return length_t;
    }

    public void setLength_t(String length_t) {
        this.length_t = length_t;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
