/*
 * Holds a response whose data is a list of DataBean entries, each a title with a url string; the
 * url is kept as given, with no parsing or checking.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class XieYiBean {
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
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
