/*
 * Reply whose data holds one louzhu entry and the huifu list. Both entry classes carry id,
 * user_icon, nickname, content, like_num and time. LouzhuBean adds c_comment_num as an int, and
 * HuifuBean adds p_nickname.
 */
package com.velrerio.gala.home.bean;

import java.util.List;

public class PingLunDetailsBean {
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
        private LouzhuBean louzhu;
        /**
         * huifu is a separate list next to louzhu; LouzhuBean itself holds no list of entries.
         */
        private List<HuifuBean> huifu;

        public LouzhuBean getLouzhu() {
            return louzhu;
        }

        public List<HuifuBean> getHuifu() {
            return huifu;
        }

        /**
         * The comment heading the thread, with the fields a comment list item shows.
         */
        public static class LouzhuBean {
            private String id;
            private String user_icon;
            private String nickname;
            private String content;
            /**
             * like_num is a String, so a count arrives as text such as "5" and must be parsed
             * before it can be incremented.
             */
            private String like_num;
            private String time;
            /**
             * The only int field in either entry class; it stays 0 when the reply does not set it.
             */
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

        public static class HuifuBean {
            private String id;
            private String user_icon;
            private String nickname;
            /**
             * p_nickname exists only on HuifuBean entries; LouzhuBean has no matching field.
             */
            private String p_nickname;
            private String content;
            private String like_num;
            /**
             * time is kept as the text given, in whatever format the reply uses.
             */
            private String time;

            public String getId() {
                return id;
            }

            public String getUser_icon() {
                return user_icon;
            }

            public String getNickname() {
                return nickname;
            }

            public String getP_nickname() {
                return p_nickname;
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
        }
    }
}
