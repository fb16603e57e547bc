/*
 * Home reply whose data carries the domin string, a list of columns (int id and name), banners
 * (image, link and content) and xin_article entries (String id and title). Each part is its own
 * static nested class and is read only through its getters.
 */
package com.velrerio.gala.home.bean;

import java.util.List;

public class HomeBean {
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
        private String domin;
        private List<ColumnBean> column;
        private List<BannerBean> banner;
        private List<XinArticleBean> xin_article;

        public String getDomin() {
            return domin;
        }

        public List<ColumnBean> getColumn() {
            return column;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<XinArticleBean> getXin_article() {
            return xin_article;
        }

        public static class ColumnBean {
            /**
             * This id is an int, while ChannelBean's column ids are Strings, so code that matches
             * columns from the two replies has to convert one of them.
             */
            private int id;
            private String column;

            public int getId() {
                return id;
            }

            public String getColumn() {
                return column;
            }
        }

        public static class BannerBean {
            /**
             * banner_image and banner_link are plain strings; no url parsing happens in this
             * class.
             */
            private String banner_image;
            private String banner_link;
            private String banner_content;

            public String getBanner_image() {
                return banner_image;
            }

            public String getBanner_link() {
                return banner_link;
            }

            public String getBanner_content() {
                return banner_content;
            }
        }

        public static class XinArticleBean {
            /**
             * Only id and title are carried for xin_article entries; HomeListBean.DataBean has the
             * fuller set of article fields.
             */
            private String id;
            private String article_title;

            public String getId() {
                return id;
            }

            public String getArticle_title() {
                return article_title;
            }
        }
    }
}
