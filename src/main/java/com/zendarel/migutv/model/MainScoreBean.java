/*
 * Pairs a viewType with a round number. The no-argument constructor leaves both at 0.
 */
package com.zendarel.migutv.model;

public class MainScoreBean {
    public int viewType;
    public int round;

    public MainScoreBean() {
    }

    public MainScoreBean(int viewType, int round) {
        this.viewType = viewType;
        this.round = round;
    }
}
