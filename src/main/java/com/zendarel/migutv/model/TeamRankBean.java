/*
 * Holds one team's standings row: the same five season fields as TeamDataBean, then team identity,
 * home and away splits, points, streak and last-ten records. Nearly every value is a String,
 * counts and percentages included, so sorting or arithmetic needs parsing. streaktype,
 * streaknumber, isDelete and isFinal are the only ints. Unlike TeamDataBean, currseason stays a
 * raw code with no label lookup.
 */
package com.zendarel.migutv.model;

/**
 * Explain:球队排名
 */


public class TeamRankBean {

    public String currseason;
    public String conferencerank;
    public String losses;
    public String wins;
    public String cbarank;

    public String leagueid;
    public String teamid;
    public String mgid;
    public String teamcnname;
    public String teamenalias;
    public String teamcnalias;
    public String teamcbaid;
    public String logo;
    public String matchplayed;
    /**
     * Kept as received and not worked out from wins and losses here, so it need not match the
     * percentage from getWinRate in NBATeamRankBean.
     */
    public String winningpercentage;
    public String gamesback;
    public String form;
    public int streaktype;
    public int streaknumber;
    public String awaywins;
    public String awaylosses;
    public String homewins;
    public String homelosses;
    public String points;
    public String pointsagainst;
    public String pointswinorloss;
    public String teamenname;
    public String greaterthan10losses;
    public String greaterthan10win;
    public String id;
    public String integral;
    public int isDelete;
    public int isFinal;
    public String last10losses;
    public String last10win;
    public String leaguecnalias;
    public String leaguecnname;
    public String lessoreq1;
    public String lessoreq10;
    public String lessoreq5;
    public String lessthan100losses;
    public String lessthan100win;
    public String lessthan3losses;
    public String lessthan3win;
    public String more100losses;
    public String more100win;
    public String overtimelosses;



}
