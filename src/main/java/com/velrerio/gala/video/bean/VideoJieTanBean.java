/*
 * Holds one response whose data is a single object: a headline video (title, image, path, read
 * count and v_time) followed by a no_zhuanti list of rows. Fields have getters only, so they stay
 * null or 0 unless set by reflection.
 */
package com.velrerio.gala.video.bean;

import java.util.List;

public class VideoJieTanBean {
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
        private String title;
        private String image;
        private String path;
        private String set_read_num;
        private String v_time;
        /**
         * May be null rather than empty when the response omits it.
         */
        private List<NoZhuantiBean> no_zhuanti;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPath() {
            return path;
        }

        public String getSet_read_num() {
            return set_read_num;
        }

        public String getV_time() {
            return v_time;
        }

        public List<NoZhuantiBean> getNo_zhuanti() {
            return no_zhuanti;
        }

        /**
         * One row type carries both the video fields and ad_title, ad_image and ad_link, together
         * with an int is_type; whichever fields a response leaves out stay null.
         */
        public static class NoZhuantiBean {
            /**
             * id and is_type are ints, so a missing value reads as 0 and cannot be told apart from
             * a real 0.
             */
            private int id;
            private int is_type;
            private String title;
            private String image;
            private String path;
            private String nickname;
            private String create_time;
            /**
             * The set_ counts are strings, as in VideoZhuantiBean; parse them before comparing or
             * summing, since as text "9" sorts after "10".
             */
            private String set_read_num;
            private String set_collect_num;
            private String set_send_num;
            private String v_time;
            private String ad_title;
            private String ad_image;
            private String ad_link;

            public int getId() {
                return id;
            }

            public int getIs_type() {
                return is_type;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getPath() {
                return path;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getSet_read_num() {
                return set_read_num;
            }

            public String getSet_collect_num() {
                return set_collect_num;
            }

            public String getSet_send_num() {
                return set_send_num;
            }

            public String getV_time() {
                return v_time;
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
}
