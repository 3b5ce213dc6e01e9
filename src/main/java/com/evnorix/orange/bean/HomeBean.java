/*
 * Collects every section of the home screen in one response: five banner lists, navigation
 * entries, a live block, an expert block, three LessonBean course sections and a NewsDataBean news
 * page. The nested types wrap their items in a data list, so the first expert is
 * getExpert_data().getData().get(0), and NewsDataBean adds paging numbers. No section has a
 * default value, so any getter can return null.
 */
package com.evnorix.orange.bean;

import java.util.List;

/**
 * 首页数据（API_Home）；NewsDataBean 也是资讯列表（API_InformationList）。
 */
public class HomeBean {
    private List<BannerBean> banner_2_data;  // 顶部轮播
    /**
     * banner_3 to banner_6 share the BannerBean shape of banner_2; the numbers carry no meaning in
     * this class beyond the field name, and there is no banner_1 field.
     */
    private List<BannerBean> banner_3_data;
    private List<BannerBean> banner_4_data;
    private List<BannerBean> banner_5_data;
    private List<BannerBean> banner_6_data;
    private List<NavDataBean> nav_data;
    /**
     * A single object, not a list, unlike the banner and nav fields.
     */
    private LiveBean live_data;
    private ExpertDataBean expert_data;
    /**
     * All three course sections use LessonBean, so each carries current_page and last_page
     * alongside its list of courses.
     */
    private LessonBean lesson_vip_data;
    private LessonBean lesson_type_1_data;
    private LessonBean lesson_type_2_data;
    private NewsDataBean news_data;

    public List<BannerBean> getBanner_2_data() {
        return banner_2_data;
    }

    public void setBanner_2_data(List<BannerBean> banner_2_data) {
        this.banner_2_data = banner_2_data;
    }

    public List<BannerBean> getBanner_3_data() {
        return banner_3_data;
    }

    public void setBanner_3_data(List<BannerBean> banner_3_data) {
        this.banner_3_data = banner_3_data;
    }

    public List<BannerBean> getBanner_4_data() {
        return banner_4_data;
    }

    public void setBanner_4_data(List<BannerBean> banner_4_data) {
        this.banner_4_data = banner_4_data;
    }

    public List<BannerBean> getBanner_5_data() {
        return banner_5_data;
    }

    public void setBanner_5_data(List<BannerBean> banner_5_data) {
        this.banner_5_data = banner_5_data;
    }

    public List<BannerBean> getBanner_6_data() {
        return banner_6_data;
    }

    public void setBanner_6_data(List<BannerBean> banner_6_data) {
        this.banner_6_data = banner_6_data;
    }

    public List<NavDataBean> getNav_data() {
        return nav_data;
    }

    public void setNav_data(List<NavDataBean> nav_data) {
        this.nav_data = nav_data;
    }

    public LiveBean getLive_data() {
        return live_data;
    }

    public void setLive_data(LiveBean live_data) {
        this.live_data = live_data;
    }

    public ExpertDataBean getExpert_data() {
        return expert_data;
    }

    public void setExpert_data(ExpertDataBean expert_data) {
        this.expert_data = expert_data;
    }

    public LessonBean getLesson_vip_data() {
        return lesson_vip_data;
    }

    public void setLesson_vip_data(LessonBean lesson_vip_data) {
        this.lesson_vip_data = lesson_vip_data;
    }

    public LessonBean getLesson_type_1_data() {
        return lesson_type_1_data;
    }

    public void setLesson_type_1_data(LessonBean lesson_type_1_data) {
        this.lesson_type_1_data = lesson_type_1_data;
    }

    public LessonBean getLesson_type_2_data() {
        return lesson_type_2_data;
    }

    public void setLesson_type_2_data(LessonBean lesson_type_2_data) {
        this.lesson_type_2_data = lesson_type_2_data;
    }

    public NewsDataBean getNews_data() {
        return news_data;
    }

    public void setNews_data(NewsDataBean news_data) {
        this.news_data = news_data;
    }

    /**
     * 导航入口。
     */
    public static class NavDataBean {
        private String title;
        private String logo;
        private String type;  // 1 VIP / 2 精品课 / 3 线下课 / 4 免费课 / 5 订阅课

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

        /**
         * Kept as a String, so comparing against the codes in the field comment must use text, for
         * example "3".equals(getType()).
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * 首页名师。
     */
    public static class ExpertDataBean {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX {
            private String id;
            private String title;
            /**
             * index_logo is the only image field on a home-page expert; this type has no plain
             * logo field as BannerBean does.
             */
            private String index_logo;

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
        }
    }

    /**
     * 资讯分页。
     */
    public static class NewsDataBean {
        /**
         * Unlike LessonBean and CommentBean, current_page here is an int, so paging compares
         * directly: current_page 2 with last_page 2 means the last page is loaded, while 1 with 3
         * leaves two more.
         */
        private int current_page;
        private int last_page;
        private List<DataBeanXXX> data;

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

        public List<DataBeanXXX> getData() {
            return data;
        }

        public void setData(List<DataBeanXXX> data) {
            this.data = data;
        }

        /**
         * 一条资讯。
         */
        public static class DataBeanXXX {
            private String id;
            private String logo;
            private String title;
            /**
             * Date and counts are kept as text; nothing in this class converts them.
             */
            private String create_time_string;
            private String comment_num_string;  // 评论数，纯数字
            /**
             * Like comment_num_string the visit count is text; turning it into a number needs
             * Integer.parseInt, which throws on non-digit text.
             */
            private String visited_num_string;
            private String record_id;  // 收藏记录 id
            private boolean select;  // 本地选中状态

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreate_time_string() {
                return create_time_string;
            }

            public void setCreate_time_string(String create_time_string) {
                this.create_time_string = create_time_string;
            }

            public String getComment_num_string() {
                return comment_num_string;
            }

            public void setComment_num_string(String comment_num_string) {
                this.comment_num_string = comment_num_string;
            }

            public String getVisited_num_string() {
                return visited_num_string;
            }

            public void setVisited_num_string(String visited_num_string) {
                this.visited_num_string = visited_num_string;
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

            /**
             * Flips only this item; other items in the list keep their flags, so select-all or
             * single-select logic lives with the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
