/*
 * Holds three background image strings as public fields, with no logic.
 */
package com.zendarel.migutv.model;

public class NBABgImageBean {
    public String areaIndexImg;//球队赛区背景图
    public String raceBackImg;//赛区背景
    public String teamBackImg;//头部背景图

}
