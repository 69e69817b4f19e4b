/*
 * Holds the App.Jifen.GetJifen result: jifen and learntime as strings, and is_qiandao as an int
 * that stays 0 unless the response sets it.
 */
package com.draveno.main.spread.bean;

public class IntegralInfoBean {

    private String jifen;
    private String learntime;

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getLearntime() {
        return learntime;
    }

    public void setLearntime(String learntime) {
        this.learntime = learntime;
    }
    private int is_qiandao;

    public int getIs_qiandao() {
        return is_qiandao;
    }

    public void setIs_qiandao(int is_qiandao) {
        this.is_qiandao = is_qiandao;
    }
}
