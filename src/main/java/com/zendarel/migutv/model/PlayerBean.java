/*
 * Describes a single player and their team: ids, team names in several forms, shirt number,
 * position, size, birth date and name parts. It has no behaviour.
 */
package com.zendarel.migutv.model;

public class PlayerBean {

    public String playerid;
    public String teamid;
    public String mgid;
    public String teamcnname;
    public String teamenalias;
    public String teamcnalias;
    public String teamcbaid;
    public int number;
    public String position;
    public String positiondescription;
    public String height;
    public String weight;
    /**
     * Held as a long, while height and weight are kept as text.
     */
    public long    birthdate;
    public String  firstname;
    public String  lastname;
    public String  cnname;
    public String logo;
    public int     isDelete;
    public int     isFinal;
    public String  id;
    public long    updTime;
    public String playercbaid;
    public String  nationality;
    public String season;
}
