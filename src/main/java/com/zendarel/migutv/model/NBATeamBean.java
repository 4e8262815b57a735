/*
 * Flat record of one team: ids, name, image string, language type, timestamps and eastOrWest,
 * which is an int here.
 */
package com.zendarel.migutv.model;

public class NBATeamBean {

    public long crtTime;
    public int languageType;
    public int isDelete;
    public TableMetaBean tableMeta;
    public int eastOrWest;
    public String teamId;
    public long updTime;
    public String teamName;
    public int isFinal;
    public String imgUrl;
    public String mgTeamId;
    public String id;

    public static class TableMetaBean {

        public String alias;
    }
}
