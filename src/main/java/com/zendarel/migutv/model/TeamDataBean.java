/*
 * Holds a team's season record as strings and turns the season code into a label.
 */
package com.zendarel.migutv.model;

public class TeamDataBean {

    public String currseason;
    public String conferencerank;
    public String losses;
    public String wins;
    public String cbarank;

    public String getCurrseason() {
        // Codes 1, 2 and 3 map to regular season, playoffs and preseason, and any other code falls
        // back to regular season. A null currseason makes the string switch throw
        // NullPointerException.
        switch (currseason) {
            case "1":
                return "常规赛";
            case "2":
                return "季后赛";
            case "3":
                return "季前赛";
        }
        return "常规赛";
    }


}
