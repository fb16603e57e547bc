/*
 * Holds a response whose data is a list of DataBean entries, each with id, qid, qd_goods_name and
 * create_time strings and an int is_have. getData returns the stored list itself, so edits through
 * it change this bean.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class LingquBean {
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
        private String id;
        private String qid;
        private String qd_goods_name;
        private String create_time;
        /**
         * Defaults to 0 when not filled, so a missing is_have looks the same as 0.
         */
        private int is_have;

        public String getId() {
            return id;
        }

        public String getQid() {
            return qid;
        }

        public String getQd_goods_name() {
            return qd_goods_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_have() {
            return is_have;
        }
    }
}
