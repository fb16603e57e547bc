/*
 * Holds only a response code and msg, both strings, with no data.
 */
package com.velrerio.gala.my.bean;

public class UpIconBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
