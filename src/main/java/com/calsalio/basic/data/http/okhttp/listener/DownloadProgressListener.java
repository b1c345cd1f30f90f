/*
 * Callback set for one download. ApiFileUtil calls update and onFailed; onStart and onComplete are
 * left to the caller.
 */
package com.calsalio.basic.data.http.okhttp.listener;

/**
 * A download's progress: start, bytes read so far (total -1 when unknown, done at the end), the
 * saved file's path, or the failure.
 */
public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);

    void onStart();

    void onComplete(String filePath);

    void onFailed(Throwable throwable);
}
