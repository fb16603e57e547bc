/*
 * Holds a response whose data is a list of DataBean entries, each with id, user_icon, nickname,
 * content and time strings, a like_num string and an int c_comment_num.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class PingLunListBean {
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
        private String id;
        private String user_icon;
        private String nickname;
        private String content;
        /**
         * like_num is text while c_comment_num is an int, so like_num must be parsed before it can
         * be counted or changed.
         */
        private String like_num;
        private String time;
        private int c_comment_num;

        public String getId() {
            return id;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getLike_num() {
            return like_num;
        }

        public String getTime() {
            return time;
        }

        public int getC_comment_num() {
            return c_comment_num;
        }
    }
}
