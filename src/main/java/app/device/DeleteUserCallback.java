/*
 * Turns a delete-user reply that has no body into a DeleteUserResponse for the wrapped callback.
 * Status 200 succeeds with that code set, and any other status fails with the code as the message.
 * Transport errors are first mapped by FileUtils2.mapTimeoutError.
 */
package app.device;

import httpapi.response.DeleteUserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.cache.FileUtils2;

/**
 * Response wrapper for delete user.
 *
 */
public class DeleteUserCallback implements Callback<Void> {

    public final Callback callback;

    public DeleteUserCallback(DeviceClient client, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        DeleteUserResponse voivon = new DeleteUserResponse();
        final int code = response.code();
        if (code == 200) {
            voivon.setStateCode(code);
            // Void return param have no body
            callback.onResponse(null, Response.success(voivon));
        } else {
            callback.onFailure(null, new Throwable(String.valueOf(code)));
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        callback.onFailure(null, FileUtils2.mapTimeoutError(t));
    }
}
