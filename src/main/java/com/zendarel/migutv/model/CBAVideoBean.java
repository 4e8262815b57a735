/*
 * Holds one page of video entries. totalCount, pageSize and thisPageNumber describe the paging,
 * and result lists the entries, each with movie ids, names, actors, image strings, team and
 * creation data. Every nested type has only public fields and no logic.
 */
package com.zendarel.migutv.model;

import java.util.List;

public class CBAVideoBean {

    public int totalCount;
    public int draw;
    public int pageSize;
    public int thisPageNumber;
    /**
     * Nothing here gives the list a default value, so it is null until assigned.
     */
    public List<ResultBean> result;

    public static class ResultBean {
        public TableMetaBean tableMeta;
        public String actors;
        public String imageUrl;
        public String relid;
        public long crtTime;
        public String imageUrl_;
        public String crtUserId;
        public String imageBigUrl_;
        public String imageBigUrl;
        public String movieId;
        public String movieName;
        public String id;
        public String teamid;
        public int movieType;
        public String mgid;
        public int isFinal;

        /**
         * Holds only an alias string.
         */
        public static class TableMetaBean {

            public String alias;
        }

    }
}
