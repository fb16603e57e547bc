/*
 * Read-only response listing DataBean items with a goods name, picture, creation time, a mode and
 * a few status fields. Most values are strings, but mode, is_ziqu and is_wl_status are ints.
 * wl_company and wl_code are strings read only through getters.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class DuihuanBean {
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
        private String goods_name;
        private String goods_pic;
        private String create_time;
        /**
         * mode, is_ziqu and is_wl_status are plain ints, so a value that is never set reads as 0
         * rather than null.
         */
        private int mode;
        /**
         * is_ziqu is an int here, while W_RequestParams.dizhi sends is_ziqu as a string such as
         * "1", so compare it with 1, not "1".
         */
        private int is_ziqu;
        private int is_wl_status;
        private String wl_company;
        private String wl_code;

        public String getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getMode() {
            return mode;
        }

        public int getIs_ziqu() {
            return is_ziqu;
        }

        public int getIs_wl_status() {
            return is_wl_status;
        }

        public String getWl_company() {
            return wl_company;
        }

        public String getWl_code() {
            return wl_code;
        }
    }
}
