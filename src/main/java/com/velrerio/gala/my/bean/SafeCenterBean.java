/*
 * Holds a response whose DataBean carries a phone string and two int flags, is_phone and is_card.
 * The flags read 0 when absent, while phone stays null and should be checked before it is
 * formatted.
 */
package com.velrerio.gala.my.bean;

public class SafeCenterBean {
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
        private int is_phone;
        private int is_card;

        public String getPhone() {
            return phone;
        }

        public int getIs_phone() {
            return is_phone;
        }

        public int getIs_card() {
            return is_card;
        }
    }
}
