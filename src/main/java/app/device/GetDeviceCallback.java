/*
 * Decrypts a get-device reply with the fixed AES key and IV and gives the plaintext to the wrapped
 * callback inside a GetDeviceResponse. A 200 with a body yields the decrypted text, and a 200
 * without a body yields an empty string. A read or decrypt error yields a failure, and any other
 * status fails with the code as the message. Transport errors go through
 * FileUtils2.mapTimeoutError.
 */
package app.device;

import app.util.crypto.AesUtil;

import httpapi.response.GetDeviceResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.cache.FileUtils2;

/**
 * Response wrapper for get device.
 */
public class GetDeviceCallback implements Callback<ResponseBody> {

    public final Callback callback;

    public GetDeviceCallback(DeviceClient client, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        final int code = response.code();
        String ss = Integer.toString(code);
        if (code == 200) {
            GetDeviceResponse voivon = new GetDeviceResponse();
            voivon.setStateCode(code);
            if (response.body()  != null) {
                try {
                    byte[] data = response.body().bytes();
                    String r = AesUtil.decrypt(data, "0123456789012345", "0123456789012345");

                    voivon.setBody(r);

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(null, e);
                    // Returning here keeps the callback from also getting onResponse after the
                    // failure.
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
