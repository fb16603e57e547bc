/*
 * Reply wrapping a list of DataBean items. Each item holds one event's id, title, cover, start
 * time, week, address, is_pass and is_type, plus the ad_title, ad_image and ad_link strings. Every
 * field is private and read only through its getter.
 */
package com.velrerio.gala.event.bean;

import java.util.List;

public class EventListBean {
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
        /**
         * Every field but is_type is a String, id and start time included, and this class does no
         * parsing; a numeric id or a time stays text here.
         */
        private String id;
        private String activity_title;
        private String activity_cover;
        private String activity_start_time;
        private String week;
        private String activity_address;
        private String is_pass;
        /**
         * The one int of DataBean; it stays 0 when the reply never sets it.
         */
        private int is_type;
        private String ad_title;
        private String ad_image;
        private String ad_link;

        public String getId() {
            return id;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public String getActivity_cover() {
            return activity_cover;
        }

        public String getActivity_start_time() {
            return activity_start_time;
        }

        public String getWeek() {
            return week;
        }

        public String getActivity_address() {
            return activity_address;
        }

        public String getIs_pass() {
            return is_pass;
        }

        public int getIs_type() {
            return is_type;
        }

        public String getAd_title() {
            return ad_title;
        }

        public String getAd_image() {
            return ad_image;
        }

        public String getAd_link() {
            return ad_link;
        }
    }
}
