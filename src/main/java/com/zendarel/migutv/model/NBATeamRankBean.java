/*
 * Holds one team's row in a standings table, with a nested alias holder. Wins and losses arrive as
 * strings, and getWinRate turns them into a percentage rounded up to two decimals.
 */
package com.zendarel.migutv.model;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Explain:NBA球队排名
 */


public class NBATeamRankBean {

    public String  id;
    public long crtTime;
    public long updTime;
    public int      isDelete;
    public int      isFinal;
    public String  seasonId;
    public String  teamId;
    public String  losses;
    public String  wins;
    public String  gameBehind;
    public String  rank;
    public String  rankId;
    public TableMetaBean tableMeta;
    public int     languageType;
    public String  teamName;
    public String  imgUrl;





    /**
     * Holds a single alias string for the row.
     */
    public static class TableMetaBean {

        public String alias;


    }


    //胜率
    public double getWinRate() {
        // A null or non-numeric wins or losses string makes parseInt throw NumberFormatException.
        int wins = Integer.parseInt(this.wins);
        int losses = Integer.parseInt(this.losses);
        if (wins + losses == 0) {
            return 0;
        }
        // The result is a percentage from 0 to 100, not a fraction. For example, 30 wins and 10
        // losses give 3000 / 40 = 75.0.
        double winRate = (double)Math.round(wins * 100)/(wins + losses);
        BigDecimal bd = new BigDecimal(winRate);
        // Rounds away from zero at two decimals, so 1 win and 2 losses give 33.333..., which
        // becomes 33.34 rather than 33.33.
        winRate = bd.setScale(2, RoundingMode.UP).doubleValue();
        return winRate;
    }
















}
