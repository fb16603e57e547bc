package com.velrerio.gala.home.bean;

import java.util.List;

/**
 * Response holding a code, a message and a list of DataBean items, each with an id, a column and a
 * select string.
 */
public class SelectLanBean {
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
        private int id;
        private String column;
        /**
         * select is a string, not a boolean, so any check on it is a string comparison.
         */
        private String select;

        public int getId() {
            return id;
        }

        public String getColumn() {
            return column;
        }

        public String getSelect() {
            return select;
        }

        /**
         * This is the only setter in the bean, so select is the one value that can change after
         * the list is filled.
         */
        public void setSelect(String select) {
            this.select = select;
        }
    }
}
