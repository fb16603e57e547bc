/*
 * Response whose list sits one level down, under data.page, so callers reach the items through
 * getData().getPage(). Each PageBean holds an activity id, title, cover, start time, week, address
 * and an is_pass string as received. The bean also carries an int type that has the only setter in
 * the file. Apart from type, nothing in the shown code changes an item after it is filled.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class HuoDongColBean {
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
        /**
         * Nesting the list inside a DataBean object differs from BaoMingBean and HuoDongPubBean,
         * whose data is the list itself.
         */
        private List<PageBean> page;

        public List<PageBean> getPage() {
            return page;
        }

        public static class PageBean {
            private String id;
            private String activity_title;
            private String activity_cover;
            private String activity_start_time;
            private String week;
            private String activity_address;
            /**
             * is_pass is a string here but an int in HuoDongPubBean, so the same check is written
             * differently in each.
             */
            private String is_pass;
            /**
             * type is an int with a setter, so it can be changed after the list is filled, and a
             * value that is never set reads as 0.
             */
            private int type;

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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
