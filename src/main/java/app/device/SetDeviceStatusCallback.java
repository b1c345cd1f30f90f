/*
 * Wraps a set-device-status reply as plain text in a SetDeviceStatusResponse, with no decryption,
 * for the wrapped callback. Status 200 gives the body text, or an empty string when there is no
 * body, and an IOException while reading becomes a failure. Every other status fails with the code
 * as the message, and transport errors go through FileUtils2.mapTimeoutError.
 */
package app.device;

import httpapi.response.SetDeviceStatusResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.cache.FileUtils2;

/**
 * Response wrapper for set device status - raw string body (no AES).
 */
public class SetDeviceStatusCallback implements Callback<ResponseBody> {

    public final Callback callback;

    public SetDeviceStatusCallback(DeviceClient client, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        final int code = response.code();
        String ss = Integer.toString(code);
        if (code == 200) {
            SetDeviceStatusResponse voivon = new SetDeviceStatusResponse();
            voivon.setStateCode(code);
            Object body = response.body(); if (body != null) {
                try {
                    voivon.setBody(((ResponseBody) body).string());
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(null, e);
                    // Returning here stops the callback from also getting onResponse after the
                    // read error.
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
