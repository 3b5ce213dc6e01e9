/*
 * Holds a list of saved search terms, each a DataBean with one content string.
 */
package com.evnorix.orange.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 本地搜索历史，以 "SearchHistory" 存入 SpUtil。
 */
public class SearchHistoryBean implements Serializable {
    /**
     * Java serialization needs every reachable object to be Serializable. That is why DataBean
     * implements it too, and the list must be a serializable type such as ArrayList.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一条搜索词，也作为 EventBus 消息发送。
     */
    public static class DataBean implements Serializable {
        private String content;

        /**
         * Kept because adding DataBean(String) removes the implicit no-arg constructor.
         */
        public DataBean() {
        }

        public DataBean(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
