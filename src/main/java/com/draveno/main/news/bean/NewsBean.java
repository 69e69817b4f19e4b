package com.draveno.main.news.bean;

/**
 * One news item.
 */
public class NewsBean {
}
