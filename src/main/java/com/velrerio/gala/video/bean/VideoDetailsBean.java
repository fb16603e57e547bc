/*
 * Holds one parsed video details response: a code and msg string and a data object that groups the
 * video itself, one ad, a comment list and a tuijian list. Every field is private with a getter
 * only, and there are no setters or constructors, so values can only arrive by reflection and any
 * field the source lacks stays null. Counts, times and flags are all kept as strings, so callers
 * parse them before doing arithmetic.
 */
package com.velrerio.gala.video.bean;

import java.util.List;

public class VideoDetailsBean {
    private String code;
    private String msg;
    /**
     * Null when the response carries no data, so check it before reaching into video or the lists.
     */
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
        private VideoBean video;
        private AdBean ad;
        /**
         * Either list may be null rather than empty when the response omits it, so guard before
         * calling size() or iterating.
         */
        private List<CommentBean> comment;
        private List<TuijianBean> tuijian;

        public VideoBean getVideo() {
            return video;
        }

        public AdBean getAd() {
            return ad;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public List<TuijianBean> getTuijian() {
            return tuijian;
        }

        public static class VideoBean {
            private String title;
            private String image;
            private String path;
            private String content;
            private String nickname;
            private String user_icon;
            private String create_time;
            /**
             * Numbers arrive as text, and Integer.parseInt throws NumberFormatException on a blank
             * or non-numeric value, so wrap the parse wherever the value may be missing.
             */
            private String read_num;
            private String collect_num;
            private String send_num;
            private String comment_num;
            /**
             * A String flag, so compare it with equals, not ==; its possible values are not
             * defined here.
             */
            private String is_collect;

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getPath() {
                return path;
            }

            public String getContent() {
                return content;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUser_icon() {
                return user_icon;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getRead_num() {
                return read_num;
            }

            public String getCollect_num() {
                return collect_num;
            }

            public String getSend_num() {
                return send_num;
            }

            public String getComment_num() {
                return comment_num;
            }

            public String getIs_collect() {
                return is_collect;
            }
        }

        /**
         * The ad has only an image and a link and no title, unlike the ad fields on the rows of
         * VideoJieTanBean.
         */
        public static class AdBean {
            private String ad_image;
            private String ad_link;

            public String getAd_image() {
                return ad_image;
            }

            public String getAd_link() {
                return ad_link;
            }
        }

        /**
         * Unlike the int ids of the other video beans, comment and tuijian ids are strings, so
         * compare them with equals.
         */
        public static class CommentBean {
            private String id;
            private String user_icon;
            private String nickname;
            private String content;
            private String like_num;
            private String time;
            private String huifu_num;

            public String getId() {
                return id;
            }

            public String getUser_icon() {
                return user_icon;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getLike_num() {
                return like_num;
            }

            public String getTime() {
                return time;
            }

            public String getHuifu_num() {
                return huifu_num;
            }
        }

        /**
         * Tuijian rows have an id, title, image and counts but no path or content, unlike
         * VideoBean.
         */
        public static class TuijianBean {
            private String id;
            private String title;
            private String image;
            private String create_time;
            private String collect_num;
            private String send_num;
            private String is_collect;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCollect_num() {
                return collect_num;
            }

            public String getSend_num() {
                return send_num;
            }

            public String getIs_collect() {
                return is_collect;
            }
        }
    }
}
