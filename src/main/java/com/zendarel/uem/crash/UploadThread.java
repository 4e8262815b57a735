/*
 * Thread that sends the request held by a CrashUploader through an HttpFetchTask.
 */
package com.zendarel.uem.crash;

import com.zendarel.uem.crash.net.HttpFetchTask;

/**
 * Sends the crash uploader's request off the calling thread.
 */
final class UploadThread extends Thread {
    private final CrashUploader uploader;

    UploadThread(CrashUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        HttpFetchTask task = new HttpFetchTask(uploader.request);
        try {
            task.fetch();
        } finally {
            task.close();
        }
    }
}
