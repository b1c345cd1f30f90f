/*
 * Wraps a set-device reply as plain text in a SetDeviceResponse, with no decryption, and passes it
 * to the wrapped callback. Status 200 gives the body text, or an empty string when there is no
 * body, and a read error becomes a failure. Any other status fails with the code as the message,
 * and transport errors are mapped by FileUtils2.mapTimeoutError.
 */
package app.device;

import httpapi.response.SetDeviceResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.cache.FileUtils2;

/**
 * Response wrapper for set device - raw string body (no AES).
 */
public class SetDeviceCallback implements Callback<ResponseBody> {

    public final Callback callback;

    public SetDeviceCallback(DeviceClient client, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        final int code = response.code();
        String ss = Integer.toString(code);
        if (code == 200) {
            SetDeviceResponse resp = new SetDeviceResponse();
            resp.setStateCode(code);
            Object body = response.body(); if (body != null) {
                try {
                    resp.setBody(((ResponseBody) body).string());
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(null, e);
                    // Returning here stops the success path from also running after a read
                    // failure.
                    return;
                }
            } else {
                resp.setBody("");
            }
            callback.onResponse(null, Response.success(resp));
        } else {
            callback.onFailure(null, new Throwable(String.valueOf(code)));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        callback.onFailure(null, FileUtils2.mapTimeoutError(t));
    }
}
