/*
 * Holds a response whose DataBean has a goldCoin string and a list of CoinLogBean entries, each
 * with remarks, a create_time string, an int is_income and a money string. Only getters exist, so
 * absent values stay null or 0.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class JibiBean {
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
        private String goldCoin;
        private List<CoinLogBean> coinLog;

        public String getGoldCoin() {
            return goldCoin;
        }

        public List<CoinLogBean> getCoinLog() {
            return coinLog;
        }

        public static class CoinLogBean {
            private String remarks;
            private String create_time;
            /**
             * An absent is_income reads as 0, the same as an explicit 0.
             */
            private int is_income;
            private String money;

            public String getRemarks() {
                return remarks;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getIs_income() {
                return is_income;
            }

            public String getMoney() {
                // money is text, so it must be parsed before any arithmetic.
                return money;
            }
        }
    }
}
