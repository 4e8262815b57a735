/*
 * Carries one product's data through plain getters and setters that store values as given, with no
 * checks or conversion. crtTime and updTime are longs and prices a double, copied in and out
 * unchanged. getCycle is the only method with logic: it turns the numeric dateType into a Chinese
 * billing-period label.
 */
package com.talbetec.googleplaypaylibrary.model;

public class ProductBeanV2 {

    private long crtTime;
    private String crtUserId;
    /**
     * Only read by getCycle, which maps it to a label; the setter accepts any int.
     */
    private int dateType;
    private String goodsId;
    private String goodsName;
    private String gpGoodsId;
    private String id;
    private int isDelete;
    private int isFinal;
    /**
     * A double, kept exactly as the setter receives it, with no rounding or currency scale applied
     * here.
     */
    private double prices;
    private String remark;
    private int type;
    private long updTime;
    private String updUserId;

    public long getCrtTime() {
        return crtTime;
    }

    public String getCrtUserId() {
        return crtUserId;
    }

    public int getDateType() {
        return dateType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGpGoodsId() {
        return gpGoodsId;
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

    public double getPrices() {
        return prices;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public long getUpdTime() {
        return updTime;
    }

    public String getUpdUserId() {
        return updUserId;
    }

    public void setCrtTime(long crtTime) {
        this.crtTime = crtTime;
    }

    public void setCrtUserId(String crtUserId) {
        this.crtUserId = crtUserId;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGpGoodsId(String gpGoodsId) {
        this.gpGoodsId = gpGoodsId;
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


    public void setPrices(double prices) {
        this.prices = prices;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public void setUpdUserId(String updUserId) {
        this.updUserId = updUserId;
    }


    /**
     * Switches on dateType and returns a fixed label. Any code outside 0 to 3, such as -1 or 7,
     * falls to the default and gets the same label as 0, so the result alone cannot tell an
     * unknown code from a monthly one.
     */
    public String getCycle() {
        /** 计费周期（0：月包，1：季包，2：年包 3半年包)*/
        switch (dateType) {
            case 0:
                return "月";
            case 1:
                return "季度";
            case 2:
                return "年";
            case 3:
                return "半年";
            default:
                return "月";
        }
    }
}
