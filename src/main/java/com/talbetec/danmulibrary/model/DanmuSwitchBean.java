/*
 * Holds two String values, an open flag and a time, through plain getters and setters; both stay
 * null until set and nothing parses or checks them.
 */
package com.talbetec.danmulibrary.model;

public class DanmuSwitchBean {

    /***
     * 是否打开
     **/
    private String isOpen;

    /***
     * 时间
     **/
    private String time;

    public String getIsOpen() {
        return isOpen;
    }

    public String getTime() {
        return time;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
