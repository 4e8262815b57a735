/*
 * One upload request: address, HTTP method, listener for the reply, form parameters added one at a
 * time, and two settable tags, a timestamp and a record id. Address, method and listener are fixed
 * at construction; parameters and tags may change afterwards.
 */
package com.zendarel.uem.crash;

import com.zendarel.uem.crash.net.HttpMethod;
import com.zendarel.uem.crash.net.ResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * One upload request: address, method, form parameters and the listener of its answer.
 */
public final class HttpRequest {
    private final String url;
    private final ResponseListener listener;
    private final HttpMethod method;
    /**
     * A HashMap, so adding a key twice keeps the last value and parameter order is not kept.
     */
    private final Map<String, String> params = new HashMap<>();
    /**
     * Zero until setTimestamp is called.
     */
    private long timestamp;
    private String recordId;

    public HttpRequest(String url, ResponseListener listener, HttpMethod method) {
        this.url = url;
        this.listener = listener;
        this.method = method;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public String getUrl() {
        return url;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public ResponseListener getListener() {
        return listener;
    }

    /**
     * Returns the live map as a raw Map, so changes made through it show up in this request.
     */
    public Map getParams() {
        return params;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
