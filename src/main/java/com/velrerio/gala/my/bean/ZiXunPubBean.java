/*
 * Holds a response whose data is a list of DataBean entries, each with article_id, title and image
 * strings and an int is_pass.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class ZiXunPubBean {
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
        private String article_id;
        private String title;
        private String image;
        /**
         * An absent is_pass reads as 0, the same as an explicit 0.
         */
        private int is_pass;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getIs_pass() {
            return is_pass;
        }
    }
}
