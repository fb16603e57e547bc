/*
 * Holds a response whose DataBean gathers an int status, the login, friend, qiandao_day and lq_day
 * strings, six nested beans (ReadBean, LookBean, FabuBean, ShareBean, InfoBean, CardBean) and a
 * list of WeekBean days. Each nested bean carries an int flag, and three of them also carry money
 * and a count as strings. Nothing here sets any field, so a nested bean that was not filled is
 * null, and its getter's result must be checked before use.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class QianDaoBean {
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
         * status is an int, so a missing value reads as 0; this class gives its values no meaning.
         */
        private int status;
        private String login;
        private String friend;
        /**
         * qiandao_day and lq_day are strings, so they must be parsed before they are compared as
         * numbers.
         */
        private String qiandao_day;
        private String lq_day;
        /**
         * Each of these six references is null when not filled, unlike the int flags inside them,
         * which default to 0.
         */
        private ReadBean read;
        private LookBean look;
        private FabuBean fabu;
        private ShareBean share;
        private InfoBean info;
        private CardBean card;
        /**
         * Null when week is absent; getWeek returns the stored list itself rather than a copy.
         */
        private List<WeekBean> week;

        public int getStatus() {
            return status;
        }

        public String getLogin() {
            return login;
        }

        public String getFriend() {
            return friend;
        }

        public String getQiandao_day() {
            return qiandao_day;
        }

        public String getLq_day() {
            return lq_day;
        }

        public ReadBean getRead() {
            return read;
        }

        public LookBean getLook() {
            return look;
        }

        public FabuBean getFabu() {
            return fabu;
        }

        public ShareBean getShare() {
            return share;
        }

        public InfoBean getInfo() {
            return info;
        }

        public CardBean getCard() {
            return card;
        }

        public List<WeekBean> getWeek() {
            return week;
        }

        public static class ReadBean {
            private int is_read;
            private String money;
            /**
             * ReadBean names its count number, while LookBean and FabuBean name theirs num, so
             * code that walks these beans together must use each bean's own getter.
             */
            private String number;

            public int getIs_read() {
                return is_read;
            }

            public String getMoney() {
                return money;
            }

            public String getNumber() {
                return number;
            }
        }

        public static class LookBean {
            private int is_look;
            private String money;
            private String num;

            public int getIs_look() {
                return is_look;
            }

            public String getMoney() {
                return money;
            }

            public String getNum() {
                return num;
            }
        }

        public static class FabuBean {
            private int is_fabu;
            private String money;
            private String num;

            public int getIs_fabu() {
                return is_fabu;
            }

            public String getMoney() {
                return money;
            }

            public String getNum() {
                return num;
            }
        }

        /**
         * ShareBean has a flag and a count but no money field.
         */
        public static class ShareBean {
            private int is_share;
            private String num;

            public int getIs_share() {
                return is_share;
            }

            public String getNum() {
                return num;
            }
        }

        /**
         * InfoBean and CardBean each hold only one int flag.
         */
        public static class InfoBean {
            private int is_finish;

            public int getIs_finish() {
                return is_finish;
            }
        }

        public static class CardBean {
            private int is_card;

            public int getIs_card() {
                return is_card;
            }
        }

        public static class WeekBean {
            private String day;
            private String money;
            /**
             * Held for each day in week; an absent value reads as 0.
             */
            private int is_qian;

            public String getDay() {
                return day;
            }

            public String getMoney() {
                return money;
            }

            public int getIs_qian() {
                return is_qian;
            }
        }
    }
}
