/*
 * Mutable product record with public fields; the constructor fills only viewType and vipExp, so
 * every other String stays null and productType and chargeChoose stay 0 until assigned.
 */
package com.talbetec.googleplaypaylibrary.model;

public class ProductBean {

    public ProductBean(int viewType, String vipExp) {
        this.viewType = viewType;
        this.vipExp = vipExp;
    }

    public int viewType;
    public String vipExp;



    public String productId;
    public String productName;
    public String enProductNme;
    public String signalPrice;
    public String basePrice;
    public String autoPrice;
    public String remark;
    public String enRemark;
    public int productType;
    public String pomsPackageId;
    public String dateStr;
    public String gpGoodsId;
    public int chargeChoose;

}
