/*
 * Holds a response whose DataBean wraps a traces list of TracesBean entries, each a pair of
 * acceptStation and acceptTime strings.
 */
package com.velrerio.gala.my.bean;

import java.util.List;

public class WuliuDetailsBean {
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
        private List<TracesBean> traces;

        public List<TracesBean> getTraces() {
            return traces;
        }

        public static class TracesBean {
            private String acceptStation;
            /**
             * acceptTime is raw text; this class neither parses nor sorts the traces, so they keep
             * their order in the list.
             */
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }
        }
    }
}
