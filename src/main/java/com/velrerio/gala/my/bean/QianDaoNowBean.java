/*
 * Holds a response whose DataBean has gid, qid, qd_name and ad strings and money as an int. Unlike
 * the money fields of the other beans in this package, this one is numeric, so it needs no parsing
 * and reads 0 when absent.
 */
package com.velrerio.gala.my.bean;

public class QianDaoNowBean {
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
        private String gid;
        private String qid;
        private String qd_name;
        private int money;
        private String ad;

        public String getGid() {
            return gid;
        }

        public String getQid() {
            return qid;
        }

        public String getQd_name() {
            return qd_name;
        }

        public int getMoney() {
            return money;
        }

        public String getAd() {
            return ad;
        }
    }
}
