/*
 * Flat record of one match. It holds the home and visiting team ids, names, short names, images,
 * scores and side strings, plus competition, season, round, status and timing fields. There is no
 * logic.
 */
package com.zendarel.migutv.model;

public class NBAMatchBean {

    public TableMetaBean tableMeta;
    public String homeTeamName;
    public String contId;
    public String homeTeamId;
    /**
     * Scores are ints, so absent scores read as 0.
     */
    public int homeTeamScore;
    /**
     * crtTime and updTime are longs, while startTime and endTime are strings, so times appear in
     * two forms.
     */
    public long crtTime;
    public String visitingTeamName;
    public String endTime;
    public String id;
    public int visitingTeamScore;
    public int isDelete;
    public int isFinal;
    public long updTime;
    public String phase;
    public String visitingTeamId;
    public String crtUserId;
    public String round;
    public String updUserId;
    public int counts;
    public String thirdTag;
    public String videoUrl;
    public String hEastOrWest;
    /**
     * hEastOrWest and vEastOrWest are strings here, while NBATeamBean keeps eastOrWest as an int.
     */
    public String vEastOrWest;
    public String hShortTeamName;
    public String vShortTeamName;
    public String competitionId;
    public String startTime;
    public String competitionName;
    public String matchName;
    public String matchId;
    public String mgMatchId;
    public String viptype;
    public String visitingTeamImgUrl;
    public String homeTeamImgUrl;
    public String stadium;
    public String vWinsAndLosses;
    public String hWinsAndLosses;
    public int matchType;
    public String itemId;
    public int matchStatus;
    public int dualed;
    public String mvp;
    public String seasonId;
    public String seasonName;
    public String itemName;

    public static class TableMetaBean {

        public String alias;
    }
}
