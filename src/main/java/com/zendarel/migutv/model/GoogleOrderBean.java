/*
 * Groups three order strings, which the only constructor sets. The fields stay public, so they can
 * be changed after construction.
 */
package com.zendarel.migutv.model;

public class GoogleOrderBean {

    public String resourceId;
    public String requestType;
    public String orderId;

    public GoogleOrderBean(String resourceId, String requestType, String orderId) {
        this.resourceId = resourceId;
        this.requestType = requestType;
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null', for example
        // resourceId='null'.
        return "GoogleOrderBean{" +
                "resourceId='" + resourceId + '\'' +
                ", requestType='" + requestType + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
