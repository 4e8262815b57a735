/*
 * The two HTTP verbs an upload request can use, each with its wire name.
 */
package com.zendarel.uem.crash.net;

public enum HttpMethod {
    GET("GET"), POST("POST");

    private final String name;

    HttpMethod(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
