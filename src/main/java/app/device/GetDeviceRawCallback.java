/*
 * Passes a get-device reply through as plain text. The body is read as a string without decryption
 * and wrapped in a GetDeviceResponse with status 200. A missing body becomes an empty string and a
 * read error becomes a failure. Other statuses fail with the code as the message, and transport
 * errors are mapped by FileUtils2.mapTimeoutError.
 */
package app.device;

import httpapi.response.GetDeviceResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.cache.FileUtils2;

/**
 * Response wrapper for get device with raw string body (no AES).
 */
public class GetDeviceRawCallback implements Callback<ResponseBody> {

    public final Callback callback;

    public GetDeviceRawCallback(DeviceClient client, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        final int code = response.code();
        if (code == 200) {
            GetDeviceResponse voivon = new GetDeviceResponse();
            voivon.setStateCode(code);
            Object body = response.body(); if (body != null) {
                try {
                    // ResponseBody.string() reads the whole body once and closes it, decoding with
                    // the charset from Content-Type, or UTF-8 if none is given.
                    voivon.setBody(((ResponseBody) body).string());
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(null, e);
                    return;
                }
            } else {
                voivon.setBody("");
            }
            callback.onResponse(null, Response.success(voivon));
        } else {
            callback.onFailure(null, new Throwable(String.valueOf(code)));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        callback.onFailure(null, FileUtils2.mapTimeoutError(t));
    }
}
