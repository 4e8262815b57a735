/*
 * Holds one team's details: ids, name, image, rank, wins and losses as strings, and its side as an
 * int. It also has two lists, matchList with the team's matches and playerList with its players.
 * All nested types have only public fields.
 */
package com.zendarel.migutv.model;

import java.util.List;

public class NBATeamDetailBean {

    public long crtTime;
    public int languageType;
    public int isDelete;
    /**
     * wins, losses and rank are strings, so any arithmetic on them needs parsing first.
     */
    public String losses;
    public String teamId;
    public long updTime;
    public String teamName;
    public int isFinal;
    public String imgUrl;
    public String rank;
    public String wins;
    public int eastOrWest;
    public String mgTeamId;
    public String id;
    /**
     * Both lists are null until assigned; nothing here creates empty lists.
     */
    public List<MatchListBean> matchList;
    public List<PlayerListBean> playerList;

    public static class MatchListBean {

        public int matchType;
        public String contId;
        public long crtTime;
        /**
         * An int, so it reads 0 when absent.
         */
        public int homeOrAway;
        public String homeTeamId;
        public String imgUrl;
        public long updTime;
        public String visitingTeamId;
        public int isFinal;
        public String matchId;
        public int homeTeamScore;
        public String seasonId;
        public String videoUrl;
        public String startTime;
        public int isDelete;
        public String seasonName;
        public String stadium;
        public String mgMatchId;
        public int matchStatus;
        public String teamName;
        public String id;
        public int visitingTeamScore;
        public int languageType;
        public String shortTeamName;
        public String round;
        public String matchName;
        public String phase;
        public int counts;
    }

    public static class PlayerListBean {

        public long crtTime;
        public String seasonId;
        public int languageType;
        public int isDelete;
        /**
         * jerseyNum is a String, while weight below is an int.
         */
        public String jerseyNum;
        public String sportsType;
        public String playerId;
        public String teamId;
        public long updTime;
        public int isFinal;
        public String position;
        public String imgUrl;
        public String id;
        public String figureRole;
        public int weight;
        public String figureName;
        public String figureId;
    }
}
