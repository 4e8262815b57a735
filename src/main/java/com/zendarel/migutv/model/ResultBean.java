/*
 * Wraps a response: data as a raw string, plus message, numeric code and success flag.
 */
package com.zendarel.migutv.model;

public class ResultBean {
    public String data;
    public String message;
    public int code;
    public boolean success;
}
