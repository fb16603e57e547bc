/*
 * Holds a response whose data lists DataBean items, each carrying an int kinds, two ids (wid and
 * vid), the commenter's icon and nickname, two comment texts, a time string, and title and thumb
 * fields for both an article and a video. Nothing in this class links kinds to which of those
 * fields are set, so a caller must expect the unused ones to be null.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class MessagePingBean {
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
         * kinds is an int, so a missing value reads as 0.
         */
        private int kinds;
        private String wid;
        private String vid;
        private String user_icon;
        private String nickname;
        private String comment_content;
        /**
         * self_comment and comment_content are held apart; this class neither joins nor compares
         * them.
         */
        private String self_comment;
        private String time;
        private String article_title;
        private String article_thumb;
        private String video_title;
        private String video_thumb;

        public int getKinds() {
            return kinds;
        }

        public String getWid() {
            return wid;
        }

        public String getVid() {
            return vid;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getSelf_comment() {
            return self_comment;
        }

        public String getTime() {
            return time;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_thumb() {
            return article_thumb;
        }

        public String getVideo_title() {
            return video_title;
        }

        public String getVideo_thumb() {
            return video_thumb;
        }
    }
}
