/*
 * Read-only holder of a response with a code, a message and a list of DataBean items. Each item
 * has a string id, an article title and thumb, a nickname and a creation time, the same fields as
 * SearchZiXuBean.DataBean. The two are separate classes, so a change to one does not reach the
 * other.
 */
package com.velrerio.gala.home.bean;

import java.util.List;

public class TuiListBean {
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
        private String article_title;
        private String article_thumb;
        private String nickname;
        private String create_time;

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
    }
}
