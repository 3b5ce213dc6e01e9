/*
 * Describes one course with prices, access flags as "1"-valued strings, expert info, share data,
 * and a media_list of MediaListBean chapters, each holding DataBean audio or video items. The
 * select and playing booleans on the nested types are changed only through their setters. Each
 * nested type exposes its boolean through two getters, isX and getX, which read the same field and
 * so cannot disagree.
 */
package com.evnorix.orange.bean;

import java.util.List;

/**
 * 课程详情（API_LessonDetail），同时是 MyApp 里当前播放的课程。
 */
public class LessonDetailBean {
    private String id;
    private String title;
    private String logo;
    /**
     * Both prices are strings as received; nothing here parses or compares them.
     */
    private String price;
    private String member_price;
    private String lesson_type;  // 1 音频 / 2 视频
    /**
     * is_member_free, is_have_permission and is_buy are independent flags; this class does not
     * derive permission from purchase or membership.
     */
    private String is_member_free;  // 1 = 会员免费
    private String is_have_permission;  // 1 = 已有观看权限
    private String is_buy;  // 1 = 已购买
    private String is_collect;  // 1 = 已收藏
    /**
     * Expert fields sit flat on the course rather than in a nested type like HomeBean's
     * ExpertDataBean.
     */
    private String expert_title;
    private String expert_description;
    private String expert_logo;
    /**
     * A display string, not computed from media_list, so it does not change when the list changes.
     */
    private String total_media_num_string;
    private String content_url;  // 课程介绍网页
    private String invite_url;  // 分享链接
    private String show_type;  // 1 分组显示 / 2 平铺
    /**
     * Chapters in order; each chapter's own data list holds its items, so the first item of the
     * first chapter is getMedia_list().get(0).getData().get(0).
     */
    private List<MediaListBean> media_list;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getLesson_type() {
        return lesson_type;
    }

    public void setLesson_type(String lesson_type) {
        this.lesson_type = lesson_type;
    }

    public String getIs_member_free() {
        return is_member_free;
    }

    public void setIs_member_free(String is_member_free) {
        this.is_member_free = is_member_free;
    }

    public String getIs_have_permission() {
        return is_have_permission;
    }

    public void setIs_have_permission(String is_have_permission) {
        this.is_have_permission = is_have_permission;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getExpert_title() {
        return expert_title;
    }

    public void setExpert_title(String expert_title) {
        this.expert_title = expert_title;
    }

    public String getExpert_description() {
        return expert_description;
    }

    public void setExpert_description(String expert_description) {
        this.expert_description = expert_description;
    }

    public String getExpert_logo() {
        return expert_logo;
    }

    public void setExpert_logo(String expert_logo) {
        this.expert_logo = expert_logo;
    }

    public String getTotal_media_num_string() {
        return total_media_num_string;
    }

    public void setTotal_media_num_string(String total_media_num_string) {
        this.total_media_num_string = total_media_num_string;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public List<MediaListBean> getMedia_list() {
        return media_list;
    }

    public void setMedia_list(List<MediaListBean> media_list) {
        this.media_list = media_list;
    }

    /**
     * 章节（一组媒体）。
     */
    public static class MediaListBean {
        private String title;
        private List<DataBean> data;
        private boolean select;  // 本地展开/选中状态

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        /**
         * Same value as isSelect; both getters read one field.
         */
        public boolean getSelect() {
            return select;
        }

        /**
         * Affects only this chapter; other chapters keep their flags.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * 一节音频或视频。
         */
        public static class DataBean {
            private String id;
            private String title;
            private String logo;
            private String video_id;  // 阿里云点播 vid
            /**
             * media_url and video_id are both plain strings; this class does not require either to
             * be set.
             */
            private String media_url;
            /**
             * Kept as text; nothing here converts it to seconds.
             */
            private String media_length_string;
            /**
             * is_free and play_flag are separate flags; this class does not combine them.
             */
            private String is_free;  // 1 = 免费
            private String play_flag;  // 1 = 可播放
            private String free_length;  // 可试看秒数
            private String create_time_string;
            /**
             * Per-item share link, separate from the course-level invite_url on LessonDetailBean.
             */
            private String invite_url;
            private boolean playing;  // 本地播放状态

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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getMedia_url() {
                return media_url;
            }

            public void setMedia_url(String media_url) {
                this.media_url = media_url;
            }

            public String getMedia_length_string() {
                return media_length_string;
            }

            public void setMedia_length_string(String media_length_string) {
                this.media_length_string = media_length_string;
            }

            public String getIs_free() {
                return is_free;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
            }

            public String getPlay_flag() {
                return play_flag;
            }

            public void setPlay_flag(String play_flag) {
                this.play_flag = play_flag;
            }

            /**
             * Returned as a String, so a preview limit of "60" must be parsed;
             * Integer.parseInt("60") gives 60 seconds.
             */
            public String getFree_length() {
                return free_length;
            }

            public void setFree_length(String free_length) {
                this.free_length = free_length;
            }

            public String getCreate_time_string() {
                return create_time_string;
            }

            public void setCreate_time_string(String create_time_string) {
                this.create_time_string = create_time_string;
            }

            public String getInvite_url() {
                return invite_url;
            }

            public void setInvite_url(String invite_url) {
                this.invite_url = invite_url;
            }

            public boolean isPlaying() {
                return playing;
            }

            /**
             * Same value as isPlaying.
             */
            public boolean getPlaying() {
                return playing;
            }

            /**
             * Sets only this item; marking a new item playing does not clear the previous one, so
             * callers reset the old item's flag themselves.
             */
            public void setPlaying(boolean playing) {
                this.playing = playing;
            }
        }
    }
}
