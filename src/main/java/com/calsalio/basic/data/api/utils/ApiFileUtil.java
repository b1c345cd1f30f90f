/*
 * Copies the body's byte stream to dir/fileName in 8 KB chunks. It calls update after each chunk
 * and once more with done set to true, or calls onFailed on any exception. It never calls onStart
 * or onComplete; the caller gets the path from the return value.
 */
package com.calsalio.basic.data.api.utils;

import android.content.Context;

import com.calsalio.basic.data.http.okhttp.listener.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Saves a downloaded body to a file, reporting progress; returns the file's path, or null when it
 * could not be written.
 */
public final class ApiFileUtil {
    private ApiFileUtil() {
    }

    public static String writeResponseBodyToDisk(String savePath, String fileName, ResponseBody body, DownloadProgressListener listener) {
        // Without a context, a relative savePath is resolved against the process's working
        // directory.
        return writeResponseBodyToDisk(null, savePath, fileName, body, listener);
    }

    /** A relative savePath is taken under the app's files directory. */
    public static String writeResponseBodyToDisk(Context context, String savePath, String fileName, ResponseBody body, DownloadProgressListener listener) {
        if (body == null) {
            return null;
        }
        File dir = new File(savePath);
        if (!dir.isAbsolute() && context != null) {
            dir = new File(context.getFilesDir(), savePath);
        }
        // mkdirs also creates missing parent directories; if the directory still cannot be made,
        // null is returned and the listener is not told.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        // contentLength is -1 when the length is unknown, and that value is passed on to update
        // unchanged.
        long total = body.contentLength();
        long read = 0;
        // try-with-resources closes both streams on success and on failure; a partly written file
        // stays on disk after an exception.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                read += n;
                if (listener != null) {
                    listener.update(read, total, false);
                }
            }
            if (listener != null) {
                listener.update(read, total, true);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed(e);
            }
            return null;
        }
    }
}
