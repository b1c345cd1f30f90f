/*
 * Single callback that receives the running byte count and the total length.
 */
package com.calsalio.basic.data.http.okhttp.listener;

/**
 * Upload progress: bytes written so far and the total.
 */
public interface UploadProgressListener {
    void onRequestProgress(long bytesWritten, long contentLength);
}
