/*
 * Describes one team: ids from several sources, city, Chinese and English names and aliases, logo,
 * match type, delete and final flags, and update time. It can be filled three ways: the full
 * constructor, the empty constructor plus setters, or the public fields directly. All three write
 * the same fields. Each of the sixteen fields has a getter that returns it as is and a setter that
 * overwrites it without checks.
 */
package com.zendarel.migutv.model;

public class TeamDetailBean {

    /**
     * Boxed Long, so it can hold null. Unboxing a null value into a long elsewhere throws
     * NullPointerException.
     */
    public Long _id;
    public String citycnname;
    public String id;
    public int isDelete;
    public int isFinal;
    public String logo;
    public int matchtypeid;
    public String mgid;
    public String teamcbaid;
    public String teamcity;
    public String teamcnalias;
    public String teamcnname;
    public String teamenalias;
    public String teamenname;
    public String teamid;
    public long updTime;


    /**
     * Parameter order differs from field order. logo comes after teamid, just before updTime,
     * while the field sits between isFinal and matchtypeid. Positional calls must follow this
     * signature, because swapping two String arguments still compiles and silently stores values
     * in the wrong fields.
     */
    public TeamDetailBean(Long _id, String citycnname, String id, int isDelete, int isFinal, int matchtypeid, String mgid, String teamcbaid, String teamcity, String teamcnalias, String teamcnname, String teamenalias, String teamenname, String teamid, String logo, long updTime) {
        this._id = _id;
        this.citycnname = citycnname;
        this.id = id;
        this.isDelete = isDelete;
        this.isFinal = isFinal;
        this.matchtypeid = matchtypeid;
        this.mgid = mgid;
        this.teamcbaid = teamcbaid;
        this.teamcity = teamcity;
        this.teamcnalias = teamcnalias;
        this.teamcnname = teamcnname;
        this.teamenalias = teamenalias;
        this.teamenname = teamenname;
        this.teamid = teamid;
        this.logo = logo;
        this.updTime = updTime;
    }

    /**
     * Leaves every reference field null and every number 0, ready for setters or direct field
     * writes.
     */
    public TeamDetailBean() {
    }

    /**
     * Getters return the field values directly. Writing a public field changes what they return
     * straight away, because nothing is cached.
     */
    public String getCitycnname() {
        return citycnname;
    }

    public String getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsFinal() {
        return isFinal;
    }

    public String getLogo() {
        return logo;
    }

    public int getMatchtypeid() {
        return matchtypeid;
    }

    public String getMgid() {
        return mgid;
    }

    public String getTeamcbaid() {
        return teamcbaid;
    }

    public String getTeamcity() {
        return teamcity;
    }

    public String getTeamcnalias() {
        return teamcnalias;
    }

    public String getTeamcnname() {
        return teamcnname;
    }

    public String getTeamenalias() {
        return teamenalias;
    }

    public String getTeamenname() {
        return teamenname;
    }

    public String getTeamid() {
        return teamid;
    }

    public long getUpdTime() {
        return updTime;
    }

    /**
     * Returns the boxed value, which is null when no id was set.
     */
    public Long get_id() {
        return _id;
    }

    public void setCitycnname(String citycnname) {
        this.citycnname = citycnname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsFinal(int isFinal) {
        this.isFinal = isFinal;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMatchtypeid(int matchtypeid) {
        this.matchtypeid = matchtypeid;
    }

    public void setMgid(String mgid) {
        this.mgid = mgid;
    }

    public void setTeamcbaid(String teamcbaid) {
        this.teamcbaid = teamcbaid;
    }

    public void setTeamcity(String teamcity) {
        this.teamcity = teamcity;
    }

    public void setTeamcnalias(String teamcnalias) {
        this.teamcnalias = teamcnalias;
    }

    public void setTeamcnname(String teamcnname) {
        this.teamcnname = teamcnname;
    }

    public void setTeamenalias(String teamenalias) {
        this.teamenalias = teamenalias;
    }

    public void setTeamenname(String teamenname) {
        this.teamenname = teamenname;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    /**
     * Accepts null, unlike the primitive setters next to it.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }
}
