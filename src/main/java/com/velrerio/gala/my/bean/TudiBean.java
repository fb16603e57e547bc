/*
 * Holds a response whose data is a list of DataBean entries, each with user_icon, nickname,
 * create_time and topmoney, all strings. Nothing here parses them, so callers get the raw text,
 * and null for absent fields.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class TudiBean {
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
        private String user_icon;
        private String nickname;
        private String create_time;
        private String topmoney;

        public String getUser_icon() {
            return user_icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTopmoney() {
            return topmoney;
        }
    }
}
