/*
 * Holds a response whose data is a list of DataBean entries, each with video_id, title and
 * video_image strings and an int is_check.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class VideoPubBean {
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
        private String video_id;
        private String title;
        private String video_image;
        /**
         * An absent is_check reads as 0, the same as an explicit 0.
         */
        private int is_check;

        public String getVideo_id() {
            return video_id;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo_image() {
            return video_image;
        }

        public int getIs_check() {
            return is_check;
        }
    }
}
