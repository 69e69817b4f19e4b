/*
 * Plain holder of a seckill's status, time, prices and stock that the seckill view reads; its
 * setters only store values and tell nobody.
 */
package com.draveno.inside.bean;

/**
 * Seckill state handed to the seckill view: status 1 not started, 2 running.
 */
public class SeckillBean {

    /**
     * Stays 0 until setStatus is called; nothing here checks the value.
     */
    private int status;
    private String time;
    /**
     * Prices and stock are kept as strings and shown as given; nothing here parses them.
     */
    private String seckillPrice;
    private String stock;
    private String originalPrice;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(String seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
}
