/*
 * Holds a response with a String code and msg and one DataBean carrying a user's icon, nickname,
 * birthday text and an int sex. Nothing here sets the fields, so anything not filled stays null,
 * or 0 for sex.
 */
package com.velrerio.gala.my.bean;

public class InformationIndexBean {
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
        private String user_icon;
        private String nickname;
        private String birthday;
        private int sex;

        public String getUser_icon() {
            return user_icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getSex() {
            return sex;
        }
    }
}
