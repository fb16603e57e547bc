/*
 * Reply with a status code, a message and one DataBean holding the is_renzheng string and the
 * is_type int. The class has only getters, so no code in it writes these fields.
 */
package com.velrerio.gala.event.bean;

public class ActivityRenZhengBean {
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
        private String is_renzheng;
        private int is_type;

        public String getIs_renzheng() {
            return is_renzheng;
        }

        public int getIs_type() {
            return is_type;
        }
    }
}
