/*
 * Reply listing event columns. EventFragment checks that code is "200" and otherwise toasts msg.
 * It then builds one pager page per DataBean, titled by activity_column and keyed by its id.
 */
package com.velrerio.gala.event.bean;

import java.util.List;

public class EventCloumBean {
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
        private int id;
        private String activity_column;
        private int type;

        public int getId() {
            return id;
        }

        public String getActivity_column() {
            return activity_column;
        }

        public int getType() {
            return type;
        }

        /**
         * The only setter in the class; id and activity_column can only be read.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
