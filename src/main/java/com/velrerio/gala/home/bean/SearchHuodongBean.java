/*
 * Search reply listing DataBean items. Each item has the same seven event fields, with the same
 * names and types, as the first seven of EventListBean.DataBean, but without is_type or the ad
 * fields.
 */
package com.velrerio.gala.home.bean;

import java.util.List;

public class SearchHuodongBean {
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
         * id is a String, as in EventListBean.
         */
        private String id;
        private String activity_title;
        private String activity_cover;
        private String activity_start_time;
        private String week;
        private String activity_address;
        /**
         * is_pass is a String, as in EventListBean, so any flag value comes as text, not as a
         * number or a boolean.
         */
        private String is_pass;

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
    }
}
