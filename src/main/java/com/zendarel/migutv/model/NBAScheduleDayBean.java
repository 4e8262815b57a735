/*
 * Holds one page of schedule results. The top level has paging counts plus preTime and postTime
 * strings, and result has one ResultBean per match with teams, images, scores, status, season,
 * stadium and timing. All types are plain public fields.
 */
package com.zendarel.migutv.model;

import java.util.List;

public class NBAScheduleDayBean {

    public int totalCount;
    public int draw;
    public int pageSize;
    public int thisPageNumber;
    public int totalPageNumber;
    public String postTime;
    public String preTime;
    /**
     * null until assigned; no empty default is provided.
     */
    public List<ResultBean> result;

    public static class ResultBean {
        public TableMetaBean tableMeta;
        public String contId;
        public String visitingTeamId;
        public String hEastOrWest;
        public String vEastOrWest;
        public String phase;
        public int counts;
        public long crtTime;
        public String homeTeamImgUrl;
        public String round;
        public String homeTeamId;
        public long updTime;
        public int isFinal;
        public String visitingTeamImgUrl;
        public String matchId;
        /**
         * Scores are ints, so a match without scores reads 0 to 0.
         */
        public int homeTeamScore;
        public String startTime;
        public int isDelete;
        public String seasonName;
        public String seasonId;
        public String stadium;
        public String mgMatchId;
        public String visitingTeamName;
        /**
         * An int status code; this class defines no named values for it.
         */
        public int matchStatus;
        public String homeTeamName;
        public String id;
        public int visitingTeamScore;
        public String matchName;
        public int matchType;
        public String vWinsAndLosses;
        public String hWinsAndLosses;
        public int languageType;
        public String mvp;

        public static class TableMetaBean {

            public String alias;
        }
    }
}
