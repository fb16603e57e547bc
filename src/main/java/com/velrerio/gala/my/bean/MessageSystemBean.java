/*
 * Holds a response whose data is a list of DataBean notices, each only a content string and a time
 * string; with no setters here, absent fields stay null.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class MessageSystemBean {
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
        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
