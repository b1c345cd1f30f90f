/*
 * Wraps an OkHttp response body so that each read through source() adds the bytes read to a
 * running count and reports progress to an optional listener. The count starts at the resume
 * offset given to the constructor. The percentage is taken against totalLength when it is
 * positive, otherwise against the wrapped body's own length.
 */
package com.calsalio.basic.data.api.down;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class DownResponseBody extends ResponseBody {

    private Response originalResponse;
    private IDownProgress progress;
    private long bytesReaded = 0;
    private long contentLength = 0;


    public DownResponseBody(final Response originalResponse, long startByte, long totalLength, IDownProgress progress) {
        this.originalResponse = originalResponse;
        this.progress = progress;
        bytesReaded += startByte;
        // Must run after originalResponse is set, since contentLength() reads through it; a
        // positive totalLength then replaces this value.
        contentLength = contentLength();
        if (totalLength > 0) {
            contentLength = totalLength;
        }
    }

    public interface IDownProgress {
        void onProgress(long total, long oldSize, float progress, boolean done);
    }


    @Override
    public long contentLength() {
        return originalResponse.body().contentLength();
    }

    @Override
    public MediaType contentType() {
        return originalResponse.body().contentType();
    }

    @Override
    public BufferedSource source() {
        ForwardingSource source = new ForwardingSource(originalResponse.body().source()) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long readCnt = super.read(sink, byteCount);
                if (readCnt != -1) {
                    long size = readCnt == -1 ? 0 : readCnt;
                    bytesReaded += size;
                    // Example: startByte 500 and contentLength 1000, then a 100-byte read gives
                    // bytesReaded 600, format 0.6 and progress 60.0.
                    float format = (float) bytesReaded / contentLength;
                    float progress = format * 100;
                    if (DownResponseBody.this.progress != null) {
                        DownResponseBody.this.progress.onProgress(bytesReaded, contentLength, progress, readCnt == -1);
                    }
                }
                return readCnt;
            }
        };
        return Okio.buffer(source);
    }
}
