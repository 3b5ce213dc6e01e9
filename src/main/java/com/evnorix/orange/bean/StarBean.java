/*
 * Holds one page of the star list as the server sends it: the current page, the last page number
 * and the entries on that page. Each entry is a nested DataBean of text fields plus one boolean
 * that only the app sets, so a list screen can mark entries without touching server values. Every
 * field, outer and nested, has a plain getter and setter.
 */
package com.evnorix.orange.bean;

import java.util.List;

/**
 * 名师列表分页（API_StarList）。
 */
public class StarBean {
    /**
     * current_page is text while last_page is an int, so comparing them needs a conversion first;
     * e.g. "3" must become 3 before it can be checked against last_page.
     */
    private String current_page;
    private int last_page;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一位名师。
     */
    public static class DataBean {
        private String id;
        private String title;
        private String index_logo;
        private String description;
        /**
         * Both counts arrive as text, so any arithmetic on collect_num or lesson_num has to parse
         * them first.
         */
        private String collect_num;
        private String lesson_num;
        private String record_id;  // 收藏记录 id
        /**
         * A new DataBean starts with false here, so no entry is selected until setSelect is
         * called.
         */
        private boolean select;  // 本地选中状态

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIndex_logo() {
            return index_logo;
        }

        public void setIndex_logo(String index_logo) {
            this.index_logo = index_logo;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public String getLesson_num() {
            return lesson_num;
        }

        public void setLesson_num(String lesson_num) {
            this.lesson_num = lesson_num;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
