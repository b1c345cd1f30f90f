package app.device;

import app.cache.LoginIntents;

import httpapi.response.GetDeviceResponse;

import p.ResponseBody;

import s.Call;
import s.Callback;
import s.Response;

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
        final int code = response.a.d;
        String ss = Integer.toString(code);
        if (code == 200) {
            GetDeviceResponse voivon = new GetDeviceResponse();
            voivon.setStateCode(code);
            if (response.b  != null) {
                try {
                    byte[] data = response.b.bytes();
                    String r = LoginIntents.decrypt(data, "0123456789012345", "0123456789012345");

                    voivon.setBody(r);

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(null, e);
                    return;
                }
            } else {
                voivon.setBody("");
            }
            callback.onResponse(null, Response.b(voivon));
        } else {
            callback.onFailure(null, new Throwable(String.valueOf(code)));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        callback.onFailure(null, FileUtils2.mapTimeoutError(t));
    }
}
