/*
 * Holds one page of FAQ entries: int page counters and a list of DataBean items. Each item holds a
 * title, content and a local expanded flag.
 */
package com.evnorix.orange.bean;

import java.util.List;

/**
 * 常见问题分页（API_ProblemList）。
 */
public class ProblemBean {
    private int current_page;
    private int last_page;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Named DataBean, like the entries of MessageBean and MyOrderBean.DataBeanX. Qualify it as
     * ProblemBean.DataBean when several are imported.
     */
    public static class DataBean {
        private String title;
        private String content;
        /**
         * False for every new item, so entries start collapsed until setSelect(true) is called.
         * Changing it affects only this object.
         */
        private boolean select;  // 本地展开状态

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
