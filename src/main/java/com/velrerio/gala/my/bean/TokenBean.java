/*
 * Holds a response code and msg plus one QNtoken string, which is null when not filled.
 */
package com.velrerio.gala.my.bean;

public class TokenBean {
    private String code;
    private String msg;
    private String QNtoken;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getQNtoken() {
        return QNtoken;
    }
}
