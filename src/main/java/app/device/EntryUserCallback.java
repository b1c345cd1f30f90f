/*
 * Handles the entry-user reply. On 200 it stores the session and device id on the client and
 * forwards the original response. A 401 is also forwarded as a response rather than a failure, so
 * the caller must check the status code itself. Any other code fails with the code as the message.
 */
package app.device;

import httpapi.response.EntryUserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.cache.FileUtils2;

/**
 * Custom callback for entry user responses.
 *
 * Get session ID and device ID.
 */
public class EntryUserCallback implements Callback<EntryUserResponse> {

    public final Callback callback;
    public final DeviceClient client;

    public EntryUserCallback(DeviceClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<EntryUserResponse> call, Response<EntryUserResponse> response) {
        final int code = response.code();
        if (code == 200) {
            client.session = response.body().getSession();
            client.deviceId = response.body().getDeviceId();
            // Unlike the other callbacks, the server's own Response is forwarded, so callers read
            // the EntryUserResponse body directly.
            callback.onResponse(null, response);
        } else if(code == 401){
            callback.onResponse(null, response);
    }
        else {
            callback.onFailure(null, new Throwable(String.valueOf(code)));
        }
    }

    @Override
    public void onFailure(Call<EntryUserResponse> call, Throwable t) {
        callback.onFailure(null, FileUtils2.mapTimeoutError(t));
    }
}
