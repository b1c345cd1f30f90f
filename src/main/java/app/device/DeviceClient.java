/*
 * Wraps one Retrofit service per gateway base URL and holds the session and key values that the
 * verify, entry and key-transfer callbacks write into it. getOrCreate keeps a static registry, so
 * every caller for the same URL shares one client and its state. setDevice and controlDevice wrap
 * the caller's parameters with an id and a method name and AES-encrypt the JSON with a fixed key
 * and IV. They send it as raw bytes under the dto's session id and decrypt the reply before
 * passing it on. buildRsaPublicKey and rsaEncrypt turn key parts into an RSA key and encrypt with
 * OAEP.
 */
package app.device;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.util.crypto.AesUtil;

import app.api.ApiService;

import httpapi.request.CommonDto;
import httpapi.request.SetDeviceDto;
import httpapi.response.SetDeviceResponse;
import httpapi.response.SetDeviceStatusResponse;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import util.cache.FileUtils2;

/**
 * Device client for device control functionality.
 */
public class DeviceClient {

    /**
     * Registry searched linearly by getOrCreate. The code here only ever adds to it, so a
     * registered client stays for as long as the class is loaded.
     */
    public static ArrayList<DeviceClient> instances = new ArrayList<>();

    public Retrofit retrofit = null;
    public ApiService deviceService;
    public String baseUrl;
    /**
     * Set by EntryUserCallback and VerifyClientCallback on a 200 reply, and null until then.
     */
    public String session;
    public String deviceId;
    /**
     * Copy of session that only VerifyClientCallback takes; EntryUserCallback updates session but
     * leaves this field as it was.
     */
    public String commonSession;
    /**
     * Filled from the key-transfer reply by AesTransCallback and empty until then; setDevice and
     * controlDevice encrypt with the fixed literal, not with these fields.
     */
    public String aesKey = "";
    public String aesIv = "";
    /**
     * The server's RSA exponent and modulus strings, stored by VerifyServerCallback on a 200 reply
     * and empty until then.
     */
    public String serverKeyN = "";
    public String serverKeyE = "";
    public RSAPublicKey publicKey;

    public DeviceClient(String baseUrl) {
        this.baseUrl = baseUrl;

        // Every request and response line, bodies included because of Level.BODY, is forwarded to
        // FileUtils2.notifyOpen under the tag HttpPost.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                FileUtils2.notifyOpen("HttpPost", message);
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        TimeUnit unit = TimeUnit.SECONDS;
        // Ten-second connect, read and write timeouts apply, and only HTTP/1.1 is offered. A
        // timeout arrives in onFailure, where every caller passes it through
        // FileUtils2.mapTimeoutError.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(10L, unit)
                .readTimeout(10L, unit)
                .writeTimeout(10L, unit)
                .protocols(Arrays.asList(Protocol.HTTP_1_1))
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash, so such a URL makes this
        // constructor throw.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                // Replies on the main thread, as Retrofit's Android platform delivers them on a phone.
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Always true here because the field has no initializer, so exactly one service proxy is
        // created for each client.
        if (deviceService == null) {
            deviceService = retrofit.create(ApiService.class);
        }
    }

    /**
     * Reads both parts as base-16, so a modulus and exponent given in hex build the key directly;
     * for example, "10001" becomes exponent 65537. A non-hex character makes BigInteger throw
     * NumberFormatException.
     */
    public static RSAPublicKey buildRsaPublicKey(String nffhexString, String efffhexString) throws NoSuchAlgorithmException, InvalidKeySpecException {
        BigInteger n = new BigInteger(nffhexString, 16);
        BigInteger e = new BigInteger(efffhexString, 16);

        RSAPublicKeySpec spec = new RSAPublicKeySpec(n, e);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        return (RSAPublicKey) factory.generatePublic(spec);
    }

    /**
     * Returns the first registered client whose baseUrl equals the argument exactly. URLs that
     * differ only in case or in a trailing slash therefore get separate clients, each with its own
     * session and keys.
     */
    public static DeviceClient getOrCreate(String baseUrl) {
        for (int i = 0; i < instances.size(); i++) {

            DeviceClient client = instances.get(i);
            if (client.baseUrl.equals(baseUrl)) {
                return client;
            }
        }
        DeviceClient client = new DeviceClient(baseUrl);
        instances.add(client);
        return client;
    }


    /**
     * Builds the request, encrypts it and enqueues it. The throws clause covers work done before
     * sending; failures of the call itself arrive only through callback.onFailure. paramaterJson
     * must be a JSON object, because malformed text makes Gson throw before anything is sent.
     */
    public void setDevice(CommonDto dto, String paramaterJson, Callback<SetDeviceResponse> callback) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        SetDeviceDto params = new SetDeviceDto();
        params.setId(FileUtils2.nextId(dto));
        params.setMethod("set");  //设置方法
        Gson gson = new Gson();
        JsonObject jsnobject1 = gson.fromJson(paramaterJson, JsonObject.class);
        params.setTodoList(jsnobject1);
        // The whole SetDeviceDto is serialized, with the parsed parameters as a nested object, and
        // that text is what gets encrypted.
        String json1 = gson.toJson(params);

        // The reply below is decrypted with this same fixed key and IV pair.
        byte[] encryptData = AesUtil.encrypt(json1, "0123456789012345", "0123456789012345");


        // The ciphertext goes out as raw bytes rather than JSON, hence the octet-stream media
        // type.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("binary/octet-stream"), encryptData);


        // Replies are posted to the main thread by the callbackExecutor set in the constructor, so
        // the caller's callback runs there.
        deviceService.setBodyStsBinary(dto.getSessionId(), jsonBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                        final int code = response.code();
                        String ss = Integer.toString(code);
                        if (code == 200) {
                            SetDeviceResponse voivon = new SetDeviceResponse();
                            voivon.setStateCode(code);
                            try {
                                if (response.body() != null) {
                                    byte[] data = response.body().bytes();
                                    String r = AesUtil.decrypt(data, "0123456789012345", "0123456789012345");
                                    voivon.setBody(r);
                                } else {
                                    // A 200 reply with no body is passed on as an empty string
                                    // rather than as a failure.
                                    voivon.setBody("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onFailure(null, e);
                                // Returning here keeps onResponse from also being called after the
                                // failure has been reported.
                                return;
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
                });

    }

    /**
     * Encrypts with RSA OAEP using SHA-256. Any error, including input too long for the key, is
     * printed and becomes a null return, so callers must check for null. With a 2048-bit key the
     * input can be at most 256 - 2*32 - 2 = 190 bytes.
     */
    public byte[] rsaEncrypt(byte[] data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPwithSHA-256andMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same flow as setDevice, but with method "control" and the controlBodyStsBinary endpoint. The
     * reply gets the same empty-body and decrypt-failure handling and is wrapped as a
     * SetDeviceStatusResponse.
     */
    public void controlDevice(CommonDto dto,String paramaterJson, Callback<SetDeviceStatusResponse> callback) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        SetDeviceDto params = new SetDeviceDto();
        params.setId(FileUtils2.nextId(dto));
        params.setMethod("control");
        Gson gson = new Gson();
        JsonObject jsnobject1 = gson.fromJson(paramaterJson, JsonObject.class);
        params.setTodoList(jsnobject1);
        String json1 = gson.toJson(params);

        // 用AES加密JsonStr
        byte[] encryptData = AesUtil.encrypt(json1, "0123456789012345", "0123456789012345");

        // 发body
        RequestBody jsonBody = RequestBody.create(MediaType.parse("binary/octet-stream"), encryptData);


        deviceService.controlBodyStsBinary(dto.getSessionId(), jsonBody).enqueue
                (new Callback<ResponseBody>() {
                     @Override
                     public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                         final int code = response.code();
                         String ss = Integer.toString(code);
                         if (code == 200) {
                             SetDeviceStatusResponse voivon = new SetDeviceStatusResponse();
                             voivon.setStateCode(code);
                             if (response.body() != null) {
                                 try {
                                     byte[] data = response.body().bytes();
                                     String r = AesUtil.decrypt(data, "0123456789012345", "0123456789012345");

                                     voivon.setBody(r);

                                 } catch (Exception e) {
                                     e.printStackTrace();
                                     callback.onFailure(null, e);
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

                );
    }
}
