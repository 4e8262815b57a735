/*
 * Describes one ranking tab: its label, one of six TYPE_ codes from 1 to 6, and a flag for showing
 * a triangle.
 */
package com.zendarel.migutv.model;

public class RankNavBean {
    public static final int TYPE_SCORE=1;
    public static final int TYPE_HIT_RATE=2;
    public static final int TYPE_BACKBOARD=3;
    public static final int TYPE_ASSISTS=4;
    public static final int TYPE_STEAL=5;
    public static final int TYPE_BLOCKSHOT=6;

    public String name;

    public int type;

    public boolean isShowTriangle;

    public RankNavBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Leaves type at 0, which matches none of the TYPE_ codes, and name null.
     */
    public RankNavBean() {
    }

}
