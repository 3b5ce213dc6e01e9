/*
 * Holds the course label tree: a data list of first-level DataBeanX entries, each with its
 * second-level DataBean entries in its own data list. Both levels carry id, parent_id, type,
 * title, logo and a select flag, and both offer an empty constructor next to one that sets every
 * field, so entries can be filled by setters or built whole in code.
 */
package com.evnorix.orange.bean;

import java.util.List;

/**
 * 课程标签（API_LabelList），两级。
 */
public class LabelBean {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * 一级标签。
     */
    public static class DataBeanX {
        private String id;
        private String parent_id;
        private String type;
        private String title;
        private String logo;
        /**
         * Null when built with the empty constructor; the full constructor stores whatever list it
         * is given, null included.
         */
        private List<DataBean> data;
        private boolean select;  // 本地选中状态

        /**
         * Leaves every String and the list null and select false.
         */
        public DataBeanX() {
        }

        /**
         * Stores the list reference as given rather than a copy, so later changes to the caller's
         * list show up in this entry.
         */
        public DataBeanX(String id, String parent_id, String type, String title, String logo, List<DataBean> data, boolean select) {
            this.id = id;
            this.parent_id = parent_id;
            this.type = type;
            this.title = title;
            this.logo = logo;
            this.data = data;
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * 二级标签。
         */
        public static class DataBean {
            private String id;
            private String parent_id;
            private String type;
            private String title;
            private String logo;
            private boolean select;  // 本地选中状态

            /**
             * All fields stay null and select false until setters run.
             */
            public DataBean() {
            }

            /**
             * Same as the first-level constructor minus the child list; parent_id is stored as
             * passed and is not checked against any DataBeanX id.
             */
            public DataBean(String id, String parent_id, String type, String title, String logo, boolean select) {
                this.id = id;
                this.parent_id = parent_id;
                this.type = type;
                this.title = title;
                this.logo = logo;
                this.select = select;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Changes only this second-level label; the first-level entry's flag and its siblings'
             * flags are untouched, so keeping the two levels consistent is the caller's job.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
