/*
 * Describes the signed-in user's profile: ids, nickname, avatar, phone, sex, birthday, location,
 * education, career, job, membership type and two password flags. Every value, codes and flags
 * included, is a String, so a check reads text such as "2" or "1" rather than a number. The class
 * implements Serializable without declaring a serialVersionUID, so Java derives one from the class
 * shape, and adding, removing or retyping a field can make a copy stored earlier fail to read
 * back.
 */
package com.evnorix.orange.bean;

import java.io.Serializable;

/**
 * 当前登录用户信息（API_UserInfo），以 "UserInfo" 存入 SpUtil，所以必须 Serializable。
 */
public class UserBean implements Serializable {
    private String id;
    private String easemob_user_id;  // 环信用户名
    private String nickname;
    private String logo;
    private String mobile;
    /**
     * Kept as the code text, so showing it needs a mapping from "1" and "2" to labels; any other
     * value matches neither.
     */
    private String sex;  // 1 男 / 2 女
    /**
     * Stored as free text; nothing in this class checks or parses its format.
     */
    private String birthday;
    private String area_merger_name;
    private String education_name;
    private String career_name;
    private String job_name;
    private String member_type;  // 2 = VIP
    /**
     * This flag and is_set_pay_pass use the same "1" convention and are set independently, so a
     * user can have one password without the other.
     */
    private String is_set_user_pass;  // 1 = 已设置登录密码
    private String is_set_pay_pass;  // 1 = 已设置支付密码

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEasemob_user_id() {
        return easemob_user_id;
    }

    public void setEasemob_user_id(String easemob_user_id) {
        this.easemob_user_id = easemob_user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getArea_merger_name() {
        return area_merger_name;
    }

    public void setArea_merger_name(String area_merger_name) {
        this.area_merger_name = area_merger_name;
    }

    public String getEducation_name() {
        return education_name;
    }

    public void setEducation_name(String education_name) {
        this.education_name = education_name;
    }

    public String getCareer_name() {
        return career_name;
    }

    public void setCareer_name(String career_name) {
        this.career_name = career_name;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public String getIs_set_user_pass() {
        return is_set_user_pass;
    }

    public void setIs_set_user_pass(String is_set_user_pass) {
        this.is_set_user_pass = is_set_user_pass;
    }

    public String getIs_set_pay_pass() {
        return is_set_pay_pass;
    }

    public void setIs_set_pay_pass(String is_set_pay_pass) {
        this.is_set_pay_pass = is_set_pay_pass;
    }
}
