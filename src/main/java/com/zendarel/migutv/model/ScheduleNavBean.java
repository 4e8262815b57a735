/*
 * Names one schedule tab and its int type. The empty constructor leaves name null and type 0.
 */
package com.zendarel.migutv.model;

public class ScheduleNavBean {

    public String name;
    public int    type;

    public ScheduleNavBean() {
    }

    public ScheduleNavBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

}
