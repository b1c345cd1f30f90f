/*
 * Builds OkHttp request bodies that stream from an InputStream, and keeps a markdown media type as
 * a ready constant.
 */
package com.calsalio.basic.data.http.okhttp.util;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class RequestBodyUtils {
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    public static RequestBody create(final MediaType mediaType, final InputStream inputStream) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            // With a length of -1, OkHttp sends no Content-Length header and streams the body
            // instead.
            @Override
            public long contentLength() {
                // available() only estimates the bytes readable without blocking and may be
                // less than the full length, so the length is reported as unknown.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // writeTo reads the stream to its end and then closes it, even on failure. The
                // body can therefore be written only once, and a repeated or retried write finds
                // the stream consumed.
                Source source = null;
                try {
                    source = Okio.source(inputStream);
                    sink.writeAll(source);
                } finally {
                    Util.closeQuietly(source);
                }
            }
        };
    }
}
