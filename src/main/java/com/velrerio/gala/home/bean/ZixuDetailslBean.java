/*
 * Response whose data is a single object, not a list, holding a comment count, a collect count and
 * a collect flag.
 */
package com.velrerio.gala.home.bean;

public class ZixuDetailslBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String commentNum;
        private String collectNum;
        /**
         * All three values are strings, so the counts must be parsed before arithmetic and the
         * flag compared as text.
         */
        private String userIsCollect;

        public String getCommentNum() {
            return commentNum;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public String getUserIsCollect() {
            return userIsCollect;
        }
    }
}
