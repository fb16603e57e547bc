/*
 * Reply with a status code, a message and a DataBean whose single field is the is_collect string.
 * All of it is read through getters only.
 */
package com.velrerio.gala.event.bean;

public class EventDetailsCollectBean {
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
        private String is_collect;

        public String getIs_collect() {
            return is_collect;
        }
    }
}
