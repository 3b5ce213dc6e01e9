/*
 * Carries the single flag returned after checking a phone number.
 */
package com.evnorix.orange.bean;

/**
 * 手机号校验结果。
 */
public class VerifyMobileBean {
    private String flag;  // 0 = 未注册

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
