/*
 * Holds one row of a player ranking: rank, name, game count and six stat values. All are set once
 * by the constructor and then read from public fields.
 */
package com.zendarel.migutv.model;

/**
 * Explain:球员排名
 */


public class PlayerRankBean {
    public int rank;
    public String name;
    public int session;
    public double score;
    public double hitRate;
    public double backboard;
    public double assists;
    public double steal;
    public double blockShot;

    /**
     *
     * @param session 赛次
     */
    public PlayerRankBean(int rank, String name, int session, double score, double hitRate, double backboard, double assists, double steal, double blockShot) {
        // Every argument is stored as given, with no range or null checks, so a null name stays
        // null.
        this.rank = rank;
        this.name = name;
        this.session = session;
        this.score = score;
        this.hitRate = hitRate;
        this.backboard = backboard;
        this.assists = assists;
        this.steal = steal;
        this.blockShot = blockShot;
    }



}
