/*
 * Holds counts and type from the constructor. startTime is not set there and stays null until
 * assigned.
 */
package com.zendarel.migutv.model;

public class NBAScheduleMonthBean {
    public String startTime;
    public int counts;
    public int type;

    public NBAScheduleMonthBean(int counts, int type) {
        this.counts = counts;
        this.type = type;
    }
}
