/*
 * Response whose data holds only a phone string, next to the usual code and message, all read
 * through getters.
 */
package com.velrerio.gala.login.bean;

public class ForgetBean {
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
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
