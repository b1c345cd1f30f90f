/*
 * Handles the reply to a key-transfer request. A 200 body is AES-decrypted with a fixed key and IV
 * and parsed as JSON. Its AES-KEY and AES-IV fields are stored on the shared DeviceClient, and a
 * multicast listener service is started with them. The wrapped callback then gets an
 * AesTransResponse, or a failure that carries the HTTP status code or the caught exception.
 * Transport errors are passed through FileUtils2.mapTimeoutError before they reach the wrapped
 * callback.
 */
package app.device;

import android.content.Context;
import android.content.Intent;

import com.zennolor.healthyhousingsystem.repository.Repository;

import udp.MultiCastService;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.util.crypto.AesUtil;

import httpapi.response.AesTransResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.cache.FileUtils2;

/**
 * Custom callback for AES transfer responses.
 */
public class AesTransCallback implements Callback<ResponseBody> {

    /**
     * The caller's raw callback. It gets a null Call on every path, so it must not use its Call
     * argument.
     */
    public final Callback callback;
    /**
     * The shared client whose aesKey and aesIv are overwritten on success, so every later user of
     * this client sees the new pair.
     */
    public final DeviceClient client;

    public AesTransCallback(DeviceClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        int code = response.code();
        if (code == 200) {
            try {

                // Any failure from here on, such as a null body, a missing JSON field, a decrypt
                // error or a failed service start, lands in the catch and becomes onFailure. If
                // AES-IV is missing, aesKey has already been overwritten by then.
                byte[] data = response.body().bytes();
                String r = AesUtil.decrypt(data, "0123456789012345", "0123456789012345");
                Gson gson = new Gson();
                JsonObject jsnobject = gson.fromJson(r, JsonObject.class);
                Log.i("TAG", "AES-KEY received");
                Log.i("TAG", "AES-IV received");
                client.aesKey = jsnobject.get("AES-KEY").getAsString();
                client.aesIv = jsnobject.get("AES-IV").getAsString();
                AesTransResponse voivon = new AesTransResponse();
                voivon.setAesKey(client.aesKey);
                voivon.setAesLv(client.aesIv);
                voivon.setStateCode(code);
                // The gateway's notices come by multicast, encrypted with the key and IV just received.
                Context context = Repository.getInstance().context;
                context.startService(new Intent(context, MultiCastService.class).putExtra("encryptFlag", true)
                        .putExtra("sAesKey", client.aesKey).putExtra("sAesIV", client.aesIv));
                callback.onResponse(null, Response.success(voivon));
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure(null, e.fillInStackTrace());
            }
        } else {
            // Non-200 statuses pass only the code as the message; a 401, for example, yields a
            // Throwable whose message is "401".
            callback.onFailure(null, new Throwable(String.valueOf(code)));
        }
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        callback.onFailure(null, FileUtils2.mapTimeoutError(t));
    }
}
