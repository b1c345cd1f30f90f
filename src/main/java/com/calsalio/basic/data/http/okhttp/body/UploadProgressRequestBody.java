/*
 * Wraps a request body and reports bytes written to an UploadProgressListener while OkHttp sends
 * it. writeTo routes the delegate's output through a buffered CountingSink, which adds each chunk
 * to a running total and reports it together with contentLength.
 */
package com.calsalio.basic.data.http.okhttp.body;

import com.calsalio.basic.data.http.okhttp.listener.UploadProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * description：上传监听
 */
public class UploadProgressRequestBody extends RequestBody {
    public RequestBody delegate;
    public UploadProgressListener listener;
    public CountingSink countingSink;

    public UploadProgressRequestBody(RequestBody delegate, UploadProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    public void setRequestBody(RequestBody body){
        this.delegate = body;
    }

    /**
     * Leaves delegate null, so setRequestBody must be called before contentType, contentLength or
     * writeTo are used.
     */
    public UploadProgressRequestBody(UploadProgressListener listener) {
        this.listener = listener;
    }



    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    /**
     * An IOException from the delegate is printed and turned into -1, the value OkHttp treats as
     * an unknown length.
     */
    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new sink per call restarts the count at zero, so if the body is written again,
        // progress starts over.
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        // Flushing afterwards pushes the last buffered bytes into the counting sink, so the final
        // report reaches the full length.
        delegate.writeTo(bufferedSink);
        //确保所有的字节被写入给定的写入器
        bufferedSink.flush();
    }

    public final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // A 10000-byte body written as 8192 then 1808 bytes yields (8192, 10000) then (10000,
            // 10000); contentLength is queried again for every chunk.
            bytesWritten += byteCount;
            listener.onRequestProgress(bytesWritten, contentLength());

        }
    }
}
