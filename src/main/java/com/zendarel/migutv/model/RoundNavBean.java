/*
 * Labels one round choice with a name, an optional round number and value, and a checked flag.
 */
package com.zendarel.migutv.model;

public class RoundNavBean {

    public String name;
    public boolean isCheck;
    public String value;

    public int round;

    /**
     * Sets only the name, so round stays 0, value null and isCheck false.
     */
    public RoundNavBean(String name) {
        this.name = name;

    }

    public RoundNavBean(String name,int round) {
        this.name = name;
        this.round=round;
    }
    public RoundNavBean(String name,int round,String value) {
        this.name = name;
        this.round=round;
        this.value=value;
    }

    /**
     * Sets no round number, so round stays 0.
     */
    public RoundNavBean(String name, boolean isCheck, String value) {
        this.name = name;
        this.isCheck = isCheck;
        this.value = value;
    }
}
