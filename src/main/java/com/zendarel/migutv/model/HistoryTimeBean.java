/*
 * Pairs a name with an isShow flag. The only constructor sets both, and both fields stay public.
 */
package com.zendarel.migutv.model;

public class HistoryTimeBean {
    public String name;
    public boolean isShow;

    public HistoryTimeBean(String name, boolean isShow) {
        this.name = name;
        this.isShow = isShow;
    }
}
