/*
 * Carries an open flag string, a key and a list of goods ids.
 */
package com.zendarel.migutv.model;

import java.util.List;

public class OpenFlagBean {


    public String isOpenFlag;
    public String key;
    public List<String> mgGoodsIds;

}
