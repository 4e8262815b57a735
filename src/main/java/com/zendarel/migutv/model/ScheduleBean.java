/*
 * Holds one scheduled game: teams, ids, scores kept as strings, status, quarter, times and logos.
 * viewType, and optionally round, mark what kind of entry it is. The one- and two-argument
 * constructors set only those fields and leave every game field null or 0.
 */
package com.zendarel.migutv.model;

/**
 * Explain:赛程
 */


public class ScheduleBean {

    //赛事ID:
    public String  scheduleid;
    //比赛时间
    public long  time;
    //日期
    public long  dates;
    //时间戳
    public long timestied;
    //客场球队名:
    public String visitingteamname;
    //主场球队名:
    public String hometeamname;
    //主场Id:
    public String hometeamid;
    //主场得分:
    public String hometeamscore;
    //客场得分:
    public String visitingteamscore;
    //客场Id:
    public String visitingteamid;
    //比赛状态
    public String  status;
    //节赛:
    public String  quarter;
    //播放地址:
    public String livePath;
    //展示的比赛时间
    public String  timeStr;
    //mgid:
    public String  mgid;
    /**
     * Record bookkeeping fields; isDelete and isFinal are ints, not booleans.
     */
    public String id;
    public long crtTime;
    public long updTime;
    public int isDelete;
    public int isFinal;

    //主场图
    public String homeLogo;
    //客场图
    public String  visitLogo;
    //标志轮次
    public String round;
    //标记赛程类型
    public int viewType;

    public ScheduleBean() {
    }

    /**
     * Gives an entry with a view type but no game data, so team names and scores stay null.
     */
    public ScheduleBean(int viewType) {
        this.viewType = viewType;
    }

    public ScheduleBean(String round, int viewType) {
        this.round = round;
        this.viewType = viewType;
    }

}
