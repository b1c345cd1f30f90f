/*
 * Takes the sign and the RSA key parts from a 200 verify-server reply and copies the exponent and
 * modulus onto the client's serverKeyE and serverKeyN. It then passes a new VerifyServerResponse
 * with the sign, key parts and status to the wrapped callback. Other statuses fail with the code
 * as the message, and transport errors are mapped by FileUtils2.mapTimeoutError.
 */
package app.device;

import httpapi.response.VerifyServerResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.cache.FileUtils2;

/**
 * Response wrapper for verify server.
 */
public class VerifyServerCallback implements Callback<VerifyServerResponse> {

    public final Callback callback;
    public final DeviceClient client;

    public VerifyServerCallback(DeviceClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<VerifyServerResponse> call, Response<VerifyServerResponse> response) {
        final int code = response.code();
        VerifyServerResponse voivon = new VerifyServerResponse();
        if (code == 200) {
            voivon.setSign(response.body().getSign());
            voivon.setKeyE(response.body().getKeyE());
            voivon.setKeyN(response.body().getKeyN());
            client.serverKeyE = response.body().getKeyE();
            client.serverKeyN = response.body().getKeyN();
            // the sign is read but not verified
            response.body().getSign();
            Objects.requireNonNull(client);
            voivon.setStateCode(code);
            callback.onResponse(null, Response.success(voivon));
        } else {
            callback.onFailure(null, new Throwable(String.valueOf(code)));
        }
    }

    @Override
    public void onFailure(Call<VerifyServerResponse> call, Throwable t) {
        callback.onFailure(null, FileUtils2.mapTimeoutError(t));

    }
}
