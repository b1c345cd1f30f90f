/*
 * On a 200 reply, stores the server's session on the client as both session and commonSession, and
 * stores the device id too. It then passes a fresh VerifyClientResponse with those values and the
 * status to the wrapped callback. Any other status fails with the code as the message, and
 * transport errors go through FileUtils2.mapTimeoutError.
 */
package app.device;

import android.util.Log;

import httpapi.response.VerifyClientResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.cache.FileUtils2;

/**
 * Response wrapper for verify client.
 */
public class VerifyClientCallback implements Callback<VerifyClientResponse> {

    public final Callback callback;
    public final DeviceClient client;

    public VerifyClientCallback(DeviceClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<VerifyClientResponse> call, Response<VerifyClientResponse> response) {
        final int code = response.code();
        // A new response object is built instead of forwarding the server's, so only the session,
        // deviceId and status code reach the caller.
        VerifyClientResponse voivon = new VerifyClientResponse();
        if (code == 200) {
            client.session = response.body().getSession();
            client.commonSession = client.session;
            Log.i("commonSessionId", "session received");
            client.deviceId = response.body().getDeviceId();
            Log.i("deviceId", client.deviceId);
            voivon.setSession(client.commonSession);
            voivon.setDeviceId(client.deviceId);
            voivon.setStateCode(code);
            callback.onResponse(null, Response.success(voivon));
        } else {
            callback.onFailure(null, new Throwable(String.valueOf(code)));
        }
    }

    @Override
    public void onFailure(Call<VerifyClientResponse> call, Throwable t) {
        callback.onFailure(null, FileUtils2.mapTimeoutError(t));

    }
}
