package com.talbetec.danmulibrary.model;

import java.util.List;

/**
 * The blessing (danmu) feed.
 */
public class DanmuBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One blessing and its sending time in seconds. */
    public static class DataBean {
        private String blessingsContent;
        private String sendingTime;

        public String getBlessingsContent() {
            return blessingsContent;
        }

        /**
         * A string, not a number; turning it into seconds is left to the caller.
         */
        public String getSendingTime() {
            return sendingTime;
        }
    }
}
