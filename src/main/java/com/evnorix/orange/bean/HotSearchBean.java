/*
 * Wraps the hot-search terms in a data list of DataBean items that each hold only a title, so the
 * i-th term reads getData().get(i).getTitle().
 */
package com.evnorix.orange.bean;

import java.util.List;

/**
 * 热门搜索（API_HotSearch）。
 */
public class HotSearchBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
