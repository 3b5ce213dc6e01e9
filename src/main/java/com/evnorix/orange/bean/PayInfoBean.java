/*
 * Holds the parameters for paying one order. pay_type decides which part is read: the wechat
 * object with its seven request fields, or the alipay order string.
 */
package com.evnorix.orange.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 支付参数（API_OrderPay）。
 */
public class PayInfoBean {
    /**
     * An int, so an unset value reads 0 and falls in the non-WeChat case.
     */
    private int pay_type;  // 1 = 微信，其它 = 支付宝
    private String alipay;  // 支付宝订单串
    /**
     * Null when absent, so null-check it before reading it in the WeChat case.
     */
    private WechatBean wechat;

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public WechatBean getWechat() {
        return wechat;
    }

    public void setWechat(WechatBean wechat) {
        this.wechat = wechat;
    }

    /**
     * 微信 PayReq 所需参数。
     */
    public static class WechatBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * package is a Java keyword and cannot be a field name, so the field is called packageX.
         * This annotation maps the key "package" onto it, and the getter is getPackageX().
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
