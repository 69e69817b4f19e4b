package com.draveno.homework.exam.bean;

/**
 * 证书
 */
public class CertificateBean {
}
