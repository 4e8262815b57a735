/*
 * Carries one player's season statistics together with player and team identity. Every total,
 * average and percentage is a String, not a number, so any sorting or arithmetic must parse it
 * first. Only number, isDelete, isFinal and isforeignaid are ints.
 */
package com.zendarel.migutv.model;

public class PlayerRankBeanV2 {

    public String id ;
    public long updTime ;
    public String mgid ;
    public String teamid ;
    public String playerid ;
    public String teamcnname ;
    public String cnname ;
    public String teamenalias ;
    public int number ;
    public String position ;
    /**
     * Totals and averages come in pairs, such as assists and assistsaverage. Neither is worked out
     * from the other here, so each keeps whatever value it arrived with.
     */
    public String assists ;
    public String assistsaverage ;
    public String blocked ;
    public String fieldgoalsattempted ;
    public String fieldgoalspercentage ;
    public String freethrows ;
    public String freethrowsattempted ;
    public String games ;
    public String gamesstarted ;
    public String minutesaverage ;
    public String points ;
    public String pointsaverage ;
    public String personalfoulsaverage ;
    public String rebounds ;
    public String reboundsaverage ;
	public String reboundsdefensive ;
    public String reboundsoffensiveaverage ;
    public String steals;
    public String stealsaverage ;
    public String technicalfouls ;
    public String threepointattempted ;
    public String threepointgoals;
    public String threepointpercentage ;
    public String turnovers ;
    public String turnoversaverage;
    public int isDelete ;
    public int isFinal ;
    public  int isforeignaid ;
    public  String logo ;
    public String teamenname ;
    public String firstname;
    public String lastname ;
    public String positiondescription;
}
