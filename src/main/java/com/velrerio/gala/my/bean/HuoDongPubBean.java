/*
 * Read-only response listing DataBean items with an activity id, a title, an image, a start time,
 * an address and two flags. is_pass is an int while is_guoqi is a string.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class HuoDongPubBean {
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
         * The id is named activity_id here rather than id as in BaoMingBean and HuoDongColBean.
         */
        private String activity_id;
        private String tg_title;
        private String image;
        private String start_time;
        private String tg_address;
        /**
         * is_pass is an int, so a value that is never set reads as 0, while is_guoqi is a string
         * and must be compared as text.
         */
        private int is_pass;
        private String is_guoqi;

        public String getActivity_id() {
            return activity_id;
        }

        public String getTg_title() {
            return tg_title;
        }

        public String getImage() {
            return image;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTg_address() {
            return tg_address;
        }

        public int getIs_pass() {
            return is_pass;
        }

        public String getIs_guoqi() {
            return is_guoqi;
        }
    }
}
