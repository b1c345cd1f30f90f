package app.device;

import httpapi.response.VerifyServerResponse;

import java.util.Objects;

import s.Call;
import s.Callback;
import s.Response;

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
        final int code = response.a.d;
        VerifyServerResponse voivon = new VerifyServerResponse();
        if (code == 200) {
            voivon.setSign(response.b.getSign());
            voivon.setKeyE(response.b.getKeyE());
            voivon.setKeyN(response.b.getKeyN());
            client.serverKeyE = response.b.getKeyE();
            client.serverKeyN = response.b.getKeyN();
            // the sign is read but not verified
            response.b.getSign();
            Objects.requireNonNull(client);
            voivon.setStateCode(code);
            callback.onResponse(null, Response.b(voivon));
        } else {
            callback.onFailure(null, new Throwable(String.valueOf(code)));
        }
    }

    @Override
    public void onFailure(Call<VerifyServerResponse> call, Throwable t) {
        callback.onFailure(null, FileUtils2.mapTimeoutError(t));

    }
}
