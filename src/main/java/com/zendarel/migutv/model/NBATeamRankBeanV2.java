/*
 * Groups a list of standings rows under one eastOrWest value. Each ListResBean carries its own
 * eastOrWest as well. Each row has the same fields as NBATeamRankBean except tableMeta. It works
 * out its win rate the same way: a percentage rounded up at two decimals.
 */
package com.zendarel.migutv.model;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class NBATeamRankBeanV2 {


    public int eastOrWest;
    public List<ListResBean> listRes;


    /**
     * Each row keeps wins and losses as strings, so they are parsed every time getWinRate is
     * called.
     */
    public static class ListResBean {

        public String id;
        public long crtTime;
        public long updTime;
        public int isDelete;
        public int isFinal;
        public String seasonId;
        public String teamId;
        public String losses;
        public String wins;
        public String gameBehind;
        public String rank;
        public String rankId;
        public int languageType;
        public String teamName;
        public String imgUrl;
        public int eastOrWest;


        //胜率
        public double getWinRate() {
            // A null or non-numeric string here throws NumberFormatException before the zero check
            // is reached.
            int wins = Integer.parseInt(this.wins);
            int losses = Integer.parseInt(this.losses);
            // Same rule as NBATeamRankBean: 30 wins and 10 losses give 75.0. Zero games played
            // give a rate of 0.
            if (wins + losses == 0) {
                return 0;
            }
            double winRate = (double)Math.round(wins * 100)/(wins + losses);
            BigDecimal bd = new BigDecimal(winRate);
            // Rounding goes up, not to nearest. For example, 2 wins and 7 losses give 200 / 9 =
            // 22.222..., which is stored as 22.23.
            winRate = bd.setScale(2, RoundingMode.UP).doubleValue();
            return winRate;
        }
    }
}
