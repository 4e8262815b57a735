/*
 * Flat holder of display data for one feature item: titles, several image strings, the int fields
 * vt and isShowCaptionName, and the string fields shown, with no logic.
 */
package com.zendarel.migutv.model;

public class FeatureBean {

    public String menuName;

    public String title;
    public String subTitle;
    public String imgUrl;
    public String bgUrl;
    public String sr;
    public int vt;
    public String vp;
    public String tableType;
    public String tableTitle;
    public String oper;
    public String bgPosterImg;
    public String detailBgImg;
    public String coverWidthImg;
    public int isShowCaptionName;
    public String actors;


}
