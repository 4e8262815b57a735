package com.zendarel.unionsdk.api;

/**
 * Keys of the parameter map given to InitMonkeySdk.initParams.
 */
final class KeyConstants {
    /**
     * Map key under which the caller passes the amber key.
     */
    static final String AMBER_KEY = "amberKey";
}
