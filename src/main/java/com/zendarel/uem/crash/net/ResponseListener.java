package com.zendarel.uem.crash.net;

import com.zendarel.uem.crash.HttpRequest;

/**
 * Answer of an upload request.
 */
public interface ResponseListener {
    void onUploadResponse(byte[] data, HttpRequest request);

    /**
     * A failure gets only a text, not the request.
     */
    void onUploadFailure(String response);
}
