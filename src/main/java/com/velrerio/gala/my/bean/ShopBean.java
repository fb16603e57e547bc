/*
 * Holds a response whose DataBean pairs one User_infoBean (money and user_icon strings) with a
 * list of GoodsBean entries, each with id, goods_name, goods_pic, goods_money and goods_kucun
 * strings. The getters return the stored objects, so edits through them change this bean.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class ShopBean {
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
        private User_infoBean user_info;
        private List<GoodsBean> goods;

        public User_infoBean getUser_info() {
            return user_info;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class User_infoBean {
            /**
             * This money and goods_money below are both text, so comparing them means parsing both
             * to numbers first.
             */
            private String money;
            private String user_icon;

            public String getMoney() {
                return money;
            }

            public String getUser_icon() {
                return user_icon;
            }
        }

        public static class GoodsBean {
            private String id;
            private String goods_name;
            private String goods_pic;
            private String goods_money;
            /**
             * goods_kucun is a string too, so an empty or non-numeric value reaches callers
             * unchanged.
             */
            private String goods_kucun;

            public String getId() {
                return id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_pic() {
                return goods_pic;
            }

            public String getGoods_money() {
                return goods_money;
            }

            public String getGoods_kucun() {
                return goods_kucun;
            }
        }
    }
}
