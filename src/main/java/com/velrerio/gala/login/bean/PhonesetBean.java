/*
 * Response whose data holds is_phone, uid and token, all strings. It has the same uid and token
 * pair as RegisterBean, plus is_phone.
 */
package com.velrerio.gala.login.bean;

public class PhonesetBean {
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
        /**
         * is_phone is a string, so any test on it is a string comparison, not a boolean check.
         */
        private String is_phone;
        private String uid;
        private String token;

        public String getIs_phone() {
            return is_phone;
        }

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }
    }
}
