/*
 * Wraps a list of word entries in code, message and success fields.
 */
package com.zendarel.migutv.model;

import java.util.List;

public class HotWordBean {

    public int code;
    public String message;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public int isFinal;
        /**
         * orderStr and languageId are typed Object, so their shape is left to whatever fills them.
         */
        public Object orderStr;
        public String id;
        public String wordId;
        public String wordMane;
        public String updUserId;
        public int sortNum;
        public String wordManeLng;
        public Object languageId;
        public int isDelete;

    }
}
