/*
 * Maps one page of comments in three nesting levels: CommentBean holds the page numbers and a list
 * of DataBeanXX comments, and each comment's data field is a single DataBeanX block with a reply
 * total and a list of DataBean replies. The first reply of a comment is therefore read as
 * comment.getData().getData().get(0), and either getData call can return null.
 */
package com.evnorix.orange.bean;

import java.util.List;

/**
 * 评论分页（API_CommentList）。
 */
public class CommentBean {
    /**
     * current_page is a String while last_page is an int, so a more-pages check parses first:
     * current_page "2" with last_page 3 gives Integer.parseInt("2") < 3, so another page exists.
     */
    private String current_page;
    private int last_page;
    private List<DataBeanXX> data;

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

    public List<DataBeanXX> getData() {
        return data;
    }

    public void setData(List<DataBeanXX> data) {
        this.data = data;
    }

    /**
     * 一条评论。
     */
    public static class DataBeanXX {
        private String id;
        private String source_id;
        private String user_id;
        private String user_logo;
        private String user_nickname;
        private String content;
        private String create_time;
        private DataBeanX data;  // 回复，可能为空

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSource_id() {
            return source_id;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Returns a single DataBeanX, not a list; it is null whenever no reply block has been set.
         */
        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        /**
         * 评论下的回复。
         */
        public static class DataBeanX {
            /**
             * total is a String kept apart from data; nothing here checks that it matches
             * data.size().
             */
            private String total;
            private List<DataBean> data;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * 一条回复。
             */
            public static class DataBean {
                /**
                 * A reply has no id of its own; it carries only source_id and parent_id, plus the
                 * isMore marker.
                 */
                private String source_id;
                private String parent_id;
                private String user_nickname;
                private String content;
                private String isMore;  // 本地标记，"1" = “查看全部”行

                public String getSource_id() {
                    return source_id;
                }

                public void setSource_id(String source_id) {
                    this.source_id = source_id;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public String getUser_nickname() {
                    return user_nickname;
                }

                public void setUser_nickname(String user_nickname) {
                    this.user_nickname = user_nickname;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                /**
                 * Only "1" has a meaning here; since the field is a String that may be null, test
                 * it as "1".equals(getIsMore()).
                 */
                public String getIsMore() {
                    return isMore;
                }

                public void setIsMore(String isMore) {
                    this.isMore = isMore;
                }
            }
        }
    }
}
