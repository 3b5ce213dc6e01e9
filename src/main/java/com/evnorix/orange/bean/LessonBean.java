/*
 * Wraps one page of LessonListBean items with paging numbers; current_page is a String and
 * last_page an int, so "2" with last_page 5 must be parsed before 2 < 5 shows more pages remain.
 */
package com.evnorix.orange.bean;

import java.util.List;

/**
 * 课程列表分页（API_LessonList），也用于首页各课程栏目。
 */
public class LessonBean {
    private String current_page;
    private int last_page;
    private List<LessonListBean> data;

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<LessonListBean> getData() {
        return data;
    }

    public void setData(List<LessonListBean> data) {
        this.data = data;
    }
}
