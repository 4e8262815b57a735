/*
 * One team slot with id, image, name and win flag, all set by the constructor. The constructor
 * takes isWin last although the field is declared first.
 */
package com.zendarel.migutv.model;

public class NBAPLAYOFFS16Bean {
    public boolean isWin;
    public String teamId;
    public String teamImgUrl;
    public String teamName;

    public NBAPLAYOFFS16Bean(String teamId, String teamImgUrl, String teamName, boolean isWin) {
        this.teamId = teamId;
        this.teamImgUrl = teamImgUrl;
        this.teamName = teamName;
        this.isWin = isWin;
    }
}
