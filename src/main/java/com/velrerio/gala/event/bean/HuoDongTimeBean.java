package com.velrerio.gala.event.bean;

public class HuoDongTimeBean {
    /**
     * A time filter built on the client (name and selection state); never read from JSON.
     */
    public static class DataBean {
        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
