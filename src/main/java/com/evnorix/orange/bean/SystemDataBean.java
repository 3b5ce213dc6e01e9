/*
 * Holds two text values, the support phone number and the membership price; implementing
 * Serializable lets the whole object be written out and read back as one value.
 */
package com.evnorix.orange.bean;

import java.io.Serializable;

/**
 * 系统配置（API_SystemData），以 "SystemData" 存入 SpUtil。
 */
public class SystemDataBean implements Serializable {
    private String service_tel;  // 客服电话
    private String member_price;  // 会员价格

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }
}
