/*
 * Holds a response with a code but no msg, and a DataBean holding one UserBean (its own code,
 * nickname and user_icon) and a list of QqBean entries that each wrap a single qq string.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class PersonIndexBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        private List<QqBean> qq;

        public UserBean getUser() {
            return user;
        }

        public List<QqBean> getQq() {
            return qq;
        }

        public static class UserBean {
            /**
             * This code is separate from the response code at the top level, so reading one says
             * nothing about the other.
             */
            private String code;
            private String nickname;
            private String user_icon;

            public String getCode() {
                return code;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUser_icon() {
                return user_icon;
            }
        }

        public static class QqBean {
            private String qq;

            public String getQq() {
                return qq;
            }
        }
    }
}
