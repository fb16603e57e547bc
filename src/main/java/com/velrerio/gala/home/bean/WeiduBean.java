/*
 * Response with a code and a message whose data is one plain string rather than an object or a
 * list.
 */
package com.velrerio.gala.home.bean;

public class WeiduBean {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
