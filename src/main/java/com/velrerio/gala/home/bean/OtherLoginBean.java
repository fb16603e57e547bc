/*
 * Reply with code, msg and a DataBean of three strings (type, uid and token), all read only
 * through getters.
 */
package com.velrerio.gala.home.bean;

public class OtherLoginBean {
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
        private String type;
        private String uid;
        /**
         * type is a String here, not an int as in the type fields of EventCloumBean and
         * HuoDongTimeBean.
         */
        private String token;

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }
    }
}
