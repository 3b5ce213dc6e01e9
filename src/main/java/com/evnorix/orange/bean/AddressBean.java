/*
 * Models the province-to-city tree as nested beans: AddressBean holds the provinces, each DataBean
 * holds a label, a value and its ChildrenBeanX cities, and every class implements Serializable so
 * the whole nested structure can be written out as one object. The tree stops at two levels; there
 * is no district type.
 */
package com.evnorix.orange.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省市数据（assets 中的 JSON），以 "saveCity" 存入 SpUtil。
 */
public class AddressBean implements Serializable {
    /**
     * Stays null until setData is called; no empty list is created by default.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 省。
     */
    public static class DataBean implements Serializable {
        private String label;
        private String value;
        private List<ChildrenBeanX> children;
        private boolean select;  // 本地选中状态

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Changes only this province; it does not clear other provinces or this province's cities,
         * so any single-choice rule belongs to the caller.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * 市。
         */
        public static class ChildrenBeanX implements Serializable {
            private String label;
            private String value;
            private boolean select;  // 本地选中状态

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
