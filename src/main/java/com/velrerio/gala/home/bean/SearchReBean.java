/*
 * Read-only holder of a response with a status code, a message and a plain list of strings as its
 * data.
 */
package com.velrerio.gala.home.bean;

import java.util.List;

public class SearchReBean {
    private String code;
    private String msg;
    private List<String> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
