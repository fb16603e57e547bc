/*
 * Read-only holder of a response with a status code, a message and a list of DataBean items. Each
 * item carries an id, a title, an image, a path, a nickname, a creation time and three counters.
 * Only getters exist, so nothing in the shown code changes an item once it has been filled.
 */
package com.velrerio.gala.home.bean;

import java.util.List;

public class SearchVideoBean {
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
        /**
         * id is an int here, while the other list beans keep their ids as strings.
         */
        private int id;
        private String title;
        private String image;
        private String path;
        private String nickname;
        private String create_time;
        private String set_read_num;
        /**
         * The three set_ counters are strings, not numbers, so parse them before comparing or
         * adding. Compared as text, "10" sorts before "9".
         */
        private String set_collect_num;
        private String set_send_num;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPath() {
            return path;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getSet_read_num() {
            return set_read_num;
        }

        public String getSet_collect_num() {
            return set_collect_num;
        }

        public String getSet_send_num() {
            return set_send_num;
        }
    }
}
