/*
 * Holds a start time string and a count, with no logic of its own.
 */
package com.zendarel.migutv.model;

public class NBATeamMatchMonthBean  {
    public String startTime;
    public int counts;

}
