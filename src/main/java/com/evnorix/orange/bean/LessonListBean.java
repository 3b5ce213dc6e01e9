/*
 * Holds one lesson row as getters and setters over nullable Strings, plus a list of labels and a
 * local selection flag. The seven-argument constructor fills the same shape from banner data, so
 * banner rows and lesson rows can sit in one list. A banner row leaves lesson-only fields such as
 * lesson_type, expert_title and label_list null.
 */
package com.evnorix.orange.bean;

import java.util.List;

/**
 * 课程列表中的一项；首页的插入 banner 也转成这个类型显示。
 */
public class LessonListBean {
    private String id;
    /**
     * The codes are Strings, so tests must use equals, e.g. "2".equals(getType()). Using ==
     * compares references, and a null type matches no code.
     */
    private String type;  // 1 免费课 / 2 精品课 / 3 订阅课
    private String lesson_type;  // 1 音频 / 2 视频
    private String title;
    private String logo;
    private String index_logo;
    private String expert_title;
    private String expert_description;
    private String visited_num_string;
    /**
     * Same string-code rule as type: any value other than "1", null included, does not set this
     * flag.
     */
    private String is_have_free;  // 1 = 可试听
    private String is_member_free;  // 1 = 会员免费
    /**
     * Set only by the banner constructor or by the setter. An item built through the no-arg
     * constructor keeps it null until setRedirect_type is called.
     */
    private String redirect_type;  // 非空表示这是 banner
    private String redirect_url;
    private String redirect_id;
    private String record_id;  // 收藏记录 id
    /**
     * Null until set, so code that iterates the labels must check for null first.
     */
    private List<LabelListBean> label_list;
    /**
     * Not part of the lesson data. It is false for every new instance until setSelect is called.
     */
    private boolean select;  // 本地选中状态

    /**
     * Kept because declaring the banner constructor removes Java's implicit no-arg constructor.
     */
    public LessonListBean() {
    }

    /**
     * 由首页 banner 生成；图片同时放进 index_logo，列表显示的是 index_logo。
     */
    public LessonListBean(String id, String type, String logo, String title, String redirect_type, String redirect_url, String redirect_id) {
        // Every field not passed in keeps its default: Strings and label_list stay null and select
        // stays false.
        this.id = id;
        this.type = type;
        this.logo = logo;
        this.index_logo = logo;
        this.title = title;
        this.redirect_type = redirect_type;
        this.redirect_url = redirect_url;
        this.redirect_id = redirect_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLesson_type() {
        return lesson_type;
    }

    public void setLesson_type(String lesson_type) {
        this.lesson_type = lesson_type;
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

    public String getIndex_logo() {
        return index_logo;
    }

    public void setIndex_logo(String index_logo) {
        this.index_logo = index_logo;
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

    public String getVisited_num_string() {
        return visited_num_string;
    }

    public void setVisited_num_string(String visited_num_string) {
        this.visited_num_string = visited_num_string;
    }

    public String getIs_have_free() {
        return is_have_free;
    }

    public void setIs_have_free(String is_have_free) {
        this.is_have_free = is_have_free;
    }

    public String getIs_member_free() {
        return is_member_free;
    }

    public void setIs_member_free(String is_member_free) {
        this.is_member_free = is_member_free;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public String getRedirect_id() {
        return redirect_id;
    }

    public void setRedirect_id(String redirect_id) {
        this.redirect_id = redirect_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public List<LabelListBean> getLabel_list() {
        return label_list;
    }

    public void setLabel_list(List<LabelListBean> label_list) {
        this.label_list = label_list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Carries only a label title. A lesson's labels reach it through label_list.
     */
    public static class LabelListBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
