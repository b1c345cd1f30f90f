/*
 * Builds one platform request. The constructors pick the base URL (AppGlobalHost.getHost() by
 * default) and set ParamsMerge's APPID and APP_SECRET from AppConstant. The chained setters return
 * this type, so a chain such as new HetParamsMerge().setPath(p).accessToken(true) keeps its type.
 * getParams adds the token only when the parameters are read, getTimestamp uses TokenManager's
 * platform-synced clock, and buildParts puts the file parts collected by the add methods after
 * ParamsMerge's own parts.
 */
package com.calsalio.basic.data.api.token;

import com.calsalio.basic.constact.AppConstant;
import com.calsalio.basic.http.sample.ParamsMerge;

import com.calsalio.basic.data.http.okhttp.body.UploadProgressRequestBody;
import com.calsalio.basic.data.http.okhttp.listener.UploadProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The platform's request parameters: ParamsMerge (appId, timestamp, sign) with the app's own id and
 * secret and, when asked, the access token from TokenManager.
 */
public class HetParamsMerge extends ParamsMerge {
    /**
     * Set by accessToken and read by getParams to decide whether to add the current access token.
     */
    private boolean withToken;
    private final List<MultipartBody.Part> fileParts = new ArrayList<>();

    public HetParamsMerge() {
        super(com.calsalio.basic.constact.AppGlobalHost.getHost());
        APPID = AppConstant.APPID;
        APP_SECRET = AppConstant.APP_SECRET;
    }

    public HetParamsMerge(String url) {
        super(url);
        APPID = AppConstant.APPID;
        APP_SECRET = AppConstant.APP_SECRET;
    }

    @Override
    public HetParamsMerge accessToken(boolean accessToken) {
        super.accessToken(accessToken);
        // Only the flag is kept, because the token is added when getParams runs; a token refreshed
        // after the request is built but before it is read is the one sent.
        withToken = accessToken;
        return this;
    }

    @Override
    public HetParamsMerge add(String name, String value) {
        super.add(name, value);
        return this;
    }

    @Override
    public HetParamsMerge setPath(String path) {
        super.setPath(path);
        return this;
    }

    @Override
    public HetParamsMerge isHttps(boolean isHttps) {
        super.isHttps(isHttps);
        return this;
    }

    @Override
    public HetParamsMerge sign(boolean sign) {
        super.sign(sign);
        return this;
    }

    @Override
    public HetParamsMerge timeStamp(boolean timeStamp) {
        super.timeStamp(timeStamp);
        return this;
    }

    @Override
    public TreeMap getParams() {
        if (withToken) {
            // Reads the token from TokenManager on every call. Before a login, getAuthModel
            // returns a new AuthModel, so the value added is its null accessToken.
            super.add(Common.ACCESSTOKEN, TokenManager.getInstance().getAuthModel().getAccessToken());
        }
        return super.getParams();
    }

    @Override
    public Long getTimestamp() {
        // Replaces the local clock with TokenManager's offset time, so the timestamp sent follows
        // the platform's clock.
        return TokenManager.getInstance().getTimestamp();
    }

    /** A file part whose upload progress goes to listener. */
    public HetParamsMerge addFile(String name, File file, UploadProgressListener listener) {
        // The body reads the file when the request is written, so the file must still exist at
        // send time.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        fileParts.add(MultipartBody.Part.createFormData(name, file.getName(), new UploadProgressRequestBody(body, listener)));
        return this;
    }

    /** A text file part. */
    public HetParamsMerge addFiles(String name, File file, UploadProgressListener listener) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), file);
        fileParts.add(MultipartBody.Part.createFormData(name, file.getName(), new UploadProgressRequestBody(body, listener)));
        return this;
    }

    /** A stream part (read whole when added). */
    public HetParamsMerge addInputStream(String name, InputStream stream, UploadProgressListener listener) {
        // The whole stream is buffered in memory, e.g. a 20 MB stream holds 20 MB until the
        // request is sent; the stream is not closed here.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), bytes.toByteArray());
            // Every stream part gets the same file name, "streamfile".
            fileParts.add(MultipartBody.Part.createFormData(name, "streamfile", new UploadProgressRequestBody(body, listener)));
        } catch (IOException e) {
            // A read failure becomes an unchecked IllegalStateException, so the chained method
            // needs no throws clause.
            throw new IllegalStateException(e);
        }
        return this;
    }

    @Override
    public List<MultipartBody.Part> buildParts() {
        // Works on a copy, so the list ParamsMerge returned is not changed; the file parts always
        // come after ParamsMerge's parts.
        List<MultipartBody.Part> parts = new ArrayList<>(super.buildParts());
        parts.addAll(fileParts);
        return parts;
    }
}
