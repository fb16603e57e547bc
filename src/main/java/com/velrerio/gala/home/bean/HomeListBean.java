/*
 * Article list reply. Each DataBean gives an article's id, title, thumbnail, author nickname,
 * creation time, the is_collect flag, and the set_collect_num and set_send_num counts.
 */
package com.velrerio.gala.home.bean;

import java.util.List;

public class HomeListBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is a String here, unlike the int id of HomeBean.ColumnBean.
         */
        private String id;
        private String article_title;
        private String article_thumb;
        private String nickname;
        private String create_time;
        /**
         * is_collect and both counts are Strings, so a count of 12 arrives as "12" and must be
         * parsed before any arithmetic.
         */
        private String is_collect;
        private String set_collect_num;
        private String set_send_num;

        public String getId() {
            return id;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_thumb() {
            return article_thumb;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getSet_collect_num() {
            return set_collect_num;
        }

        public String getSet_send_num() {
            return set_send_num;
        }
    }
}
