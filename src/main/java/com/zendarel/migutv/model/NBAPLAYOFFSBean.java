/*
 * Holds one playoff round: counts, phase, round, start time and language type, plus the list of
 * series in listMatch. Each series carries both teams' ids, names, images, scores and sides. It
 * also derives short names and the winning team id through getters.
 */
package com.zendarel.migutv.model;

import java.util.List;

public class NBAPLAYOFFSBean {

    public int counts;
    public String phase;
    public String round;
    public String startTime;
    public int languageType;
    public List<ListMatchBean> listMatch;

    public static class ListMatchBean {

        public int counts;
        public String hEastOrWest;
        public String homeTeamId;
        public String homeTeamImgUrl;
        public String homeTeamName;
        public String hShortTeamName;
        public String vShortTeamName;

        /**
         * getHName and getVName return the short names, not homeTeamName or visitingTeamName.
         */
        public String getHName() {
            return hShortTeamName;
        }
        public String getVName() {
            return vShortTeamName;
        }
        public int homeTeamScore;
        public String vEastOrWest;
        public String visitingTeamId;
        public String visitingTeamImgUrl;
        public String visitingTeamName;
        public int visitingTeamScore;
        public String winTeamId;


        /**
         * Picks the winner from the two scores and does not read the winTeamId field. A tie goes
         * to the visitor: 100 to 100 returns visitingTeamId, while 101 to 99 returns homeTeamId.
         * With neither score set, both are 0, so the visitor is returned.
         */
        public String getWinTeamId() {
            if (homeTeamScore > visitingTeamScore) {
                return homeTeamId;
            } else {
                return visitingTeamId;
            }
        }

    }

}
