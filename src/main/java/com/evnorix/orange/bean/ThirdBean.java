package com.evnorix.orange.bean;

/**
 * 已绑定的第三方账号（API_ThirdList）。目前没有页面读取它的字段。
 */
public class ThirdBean {
}
