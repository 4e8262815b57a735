/*
 * Plain holder for three image strings, with public fields and no logic.
 */
package com.zendarel.migutv.model;

public class ADImageBean {
    public String movieDetailImg;
    public String flImg;
    public String movieStopImg;
}
