/*
 * Pairs a time string with its time_en counterpart.
 */
package com.zendarel.migutv.model;

public class NBATeamDetailTimeBean {
    public String time;
    public String time_en;

    /**
     * The constructor takes time_en first and time second, the reverse of the field order, so the
     * arguments are easy to swap by mistake.
     */
    public NBATeamDetailTimeBean(String time_en, String time) {
        this.time_en = time_en;
        this.time = time;
    }
}
