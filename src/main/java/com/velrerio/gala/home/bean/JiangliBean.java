/*
 * Reply with a status code and a DataBean holding a single num string. Unlike the other replies
 * here, it has no msg field.
 */
package com.velrerio.gala.home.bean;

public class JiangliBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String num;

        public String getNum() {
            return num;
        }
    }
}
