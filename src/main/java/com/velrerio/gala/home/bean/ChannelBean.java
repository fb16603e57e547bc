/*
 * Column reply whose data holds two lists, yes_column and no_column, both made of YesColumnBean
 * entries. Here each column's id is a String, while HomeBean.ColumnBean keeps its id as an int.
 */
package com.velrerio.gala.home.bean;

import java.util.List;

public class ChannelBean {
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
        private List<YesColumnBean> yes_column;
        /**
         * no_column reuses YesColumnBean, so both lists can feed one ChannelAdapter, which moves
         * beans between them.
         */
        private List<YesColumnBean> no_column;

        public List<YesColumnBean> getYes_column() {
            return yes_column;
        }

        public List<YesColumnBean> getNo_column() {
            return no_column;
        }

        /**
         * A column: its id and its name (key "column", as in HomeBean.ColumnBean).
         */
        public static class YesColumnBean {
            private String id;
            private String column;

            public String getId() {
                return id;
            }

            public String getColumn() {
                return column;
            }
        }
    }
}
