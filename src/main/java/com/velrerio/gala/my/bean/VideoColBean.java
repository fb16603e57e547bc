/*
 * Holds a response whose DataBean wraps a page list of PageBean items, each with id, title, image,
 * nickname and create_time strings and an int type.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class VideoColBean {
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
        private List<PageBean> page;

        public List<PageBean> getPage() {
            return page;
        }

        public static class PageBean {
            private String id;
            private String title;
            private String image;
            private String nickname;
            private String create_time;
            /**
             * type is the only field with a setter, so code holding a PageBean may change it after
             * the bean is filled, while every other field keeps its loaded value; it reads 0 until
             * it is filled or set.
             */
            private int type;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
