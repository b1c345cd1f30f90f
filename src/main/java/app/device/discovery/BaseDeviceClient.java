/*
 * Talks to devices on the local network with a JSON "get"/"set" protocol over HTTP to each
 * device's host and port, and leaves device discovery to subclasses. The request methods wrap the
 * caller's params JSON in a GetDeviceDto or SetDeviceDto and send it either plain or
 * AES-encrypted, chosen by CommonDto.getAesType. Replies come back through Retrofit callbacks. A
 * settings file is fetched in numbered segments: downloadAndUnzip registers a per-device
 * DLFileInfoDto, requestSegment asks for one segment, and handleSegmentResponse appends it and
 * asks for the next until the last one arrives. The joined archive is then unzipped and the text
 * of one file is returned.
 */
package app.device.discovery;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import app.device.DeviceClient;
import app.device.GetDeviceCallback;
import app.device.GetDeviceRawCallback;
import app.device.SetDeviceCallback;
import app.util.crypto.AesUtil;

import httpapi.request.CommonDto;
import httpapi.request.DLFileInfoDto;
import httpapi.request.DeviceInfo;
import httpapi.request.GetDeviceDto;
import httpapi.request.PhoneDeviceDto;
import httpapi.request.RegistDeviceDto;
import httpapi.request.SetDeviceDto;
import httpapi.request.SysSettingFileDto;
import httpapi.request.VersionInfoDto;
import httpapi.response.GetDeviceResponse;
import httpapi.response.SetDeviceResponse;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.cache.FileUtils2;

public abstract class BaseDeviceClient {
    /**
     * Maps a device id to the DLFileInfoDto that collects that device's segmented download. It is
     * created lazily by downloadAndUnzip. It must hold an entry for the device before
     * requestSegment or handleSegmentResponse run, because both use the lookup result with no null
     * check.
     */
    public Map downloadInfos;

    /**
     * These are static fields, so the last client constructed sets the context and cache directory
     * for every client. The context is held weakly, so FileUtils2.appContext.get() can return null
     * once it has been collected.
     */
    public BaseDeviceClient(Context context, String dirPath) {
        FileUtils2.appContext = new WeakReference<>(context);
        FileUtils2.cacheDir = dirPath;
    }

    /**
     * Handles one segment reply. Only HTTP 200 is parsed; any other status goes straight to
     * onResponse. Example: with segTotal 3, the replies for segments 1 and 2 each request the next
     * index, and the reply with segIndex 3 delivers the whole joined string.
     */
    public static void handleSegmentResponse(BaseDeviceClient client, DeviceInfo deviceInfo, CommonDto commonDto, Call call, Response response, Callback responseCallback) {
        if (response.code() == 200) {
            try {
                // The body string must nest as params.ret. A missing key or a wrong type throws
                // here and ends in the generic catch below as onFailure.
                JsonObject jsonObject = new Gson().fromJson(((GetDeviceResponse) response.body()).getBody(), JsonObject.class).getAsJsonObject("params").getAsJsonObject("ret");
                int code = jsonObject.get("code").getAsInt();
                if (code == 200) {
                    DLFileInfoDto fileInfo = (DLFileInfoDto) client.downloadInfos.get(commonDto.getDeviceId());
                    fileInfo.setBase64(fileInfo.getBase64() + jsonObject.get("segContent").getAsString());
                    int segIndex = jsonObject.get("segIndex").getAsInt();
                    int segTotal = jsonObject.get("segTotal").getAsInt();
                    fileInfo.setSegIndex(segIndex);
                    fileInfo.setSegTotal(segTotal);
                    // The download is complete when segIndex reaches segTotal. The response body
                    // is then replaced with the full base64, so the caller sees the whole file and
                    // not just the last piece.
                    if (segIndex >= segTotal) {
                        jsonObject.addProperty("segContent", fileInfo.getBase64());
                        ((GetDeviceResponse) response.body()).setBody(fileInfo.getBase64());
                        responseCallback.onResponse(call, response);
                    } else {
                        // a failure while requesting the next segment is only logged
                        try {
                            client.requestSegment(deviceInfo, commonDto, segIndex + 1, responseCallback);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A device-level code other than 200 is reported with the numeric code as the
                    // failure message.
                    responseCallback.onFailure(call, new Throwable(String.valueOf(code)));
                }
                return;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                responseCallback.onFailure(call, new Throwable(e.getMessage()));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                responseCallback.onFailure(call, new Throwable(e.getMessage()));
                return;
            }
        }
        // Reached only for non-200 HTTP statuses.
        responseCallback.onResponse(call, response);
    }

    /**
     * Sends an unencrypted "get". paramsJson must be a JSON object string, because it is parsed
     * into the params object. The wrapping callback turns a ret.code other than 200 into
     * onFailure, so the caller gets onResponse only when both the HTTP layer and the device layer
     * succeed.
     */
    public final void sendGetRequest(DeviceInfo deviceInfo, CommonDto commonDto, String paramsJson, final Callback<GetDeviceResponse> responseCallback) {
        DeviceClient client = DeviceClient.getOrCreate(buildBaseUrl(deviceInfo));
        Callback<GetDeviceResponse> checkedCallback = new Callback<GetDeviceResponse>() {
            @Override
            public void onFailure(Call<GetDeviceResponse> call, Throwable error) {
                responseCallback.onFailure(call, error);
            }

            @Override
            public void onResponse(Call<GetDeviceResponse> call, Response<GetDeviceResponse> response) {
                try {
                    GetDeviceResponse getDeviceResponse = response.body();
                    Gson gson = new Gson();
                    // Each level (the body, params, ret) is re-parsed through Gson. A null body or
                    // a missing key throws and is reported through onFailure.
                    JsonObject jsonObject = gson.fromJson(gson.fromJson(gson.fromJson(getDeviceResponse.getBody(), JsonObject.class).get("params"), JsonObject.class).get("ret"), JsonObject.class);
                    if (jsonObject.get("code").getAsInt() == 200) {
                        responseCallback.onResponse(call, response);
                    } else {
                        responseCallback.onFailure(call, new Throwable(jsonObject.get("code").getAsString()));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    responseCallback.onFailure(call, new Throwable(e.getMessage()));
                } catch (Exception e) {
                    e.printStackTrace();
                    responseCallback.onFailure(call, new Throwable(e.getMessage()));
                }
            }
        };
        GetDeviceDto getDeviceDto = new GetDeviceDto();
        getDeviceDto.setId(FileUtils2.nextId(commonDto));
        getDeviceDto.setMethod("get");
        Gson gson = new Gson();
        getDeviceDto.setParams(gson.fromJson(paramsJson, JsonObject.class));
        String body = gson.toJson(getDeviceDto);
        client.deviceService.getDevice(commonDto.getSessionId(), RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body)).enqueue(new GetDeviceRawCallback(client, checkedCallback));
    }

    /**
     * Builds the same request as sendGetRequest, but AesUtil encrypts the serialized DTO and it is
     * sent as an octet stream. Encryption exceptions reach the caller before anything is enqueued.
     * No wrapper checking ret.code is added here; the caller's callback goes directly to
     * GetDeviceCallback.
     */
    public final void sendEncryptedGetRequest(DeviceInfo deviceInfo, CommonDto commonDto, String paramsJson, Callback<GetDeviceResponse> responseCallback) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        DeviceClient client = DeviceClient.getOrCreate(buildBaseUrl(deviceInfo));
        GetDeviceDto getDeviceDto = new GetDeviceDto();
        getDeviceDto.setId(FileUtils2.nextId(commonDto));
        getDeviceDto.setMethod("get");
        Gson gson = new Gson();
        getDeviceDto.setParams(gson.fromJson(paramsJson, JsonObject.class));
        client.deviceService.getDeviceEncrypted(commonDto.getSessionId(), RequestBody.create(MediaType.parse("binary/octet-stream"), AesUtil.encrypt(gson.toJson(getDeviceDto), "0123456789012345", "0123456789012345"))).enqueue(new GetDeviceCallback(client, responseCallback));
    }

    /**
     * Downloads the segmented settings file for commonDto's device, unzips it and replaces the
     * response body with the text of fileName. Putting a fresh DLFileInfoDto in the map first
     * discards any earlier partial download for the same device id.
     */
    public void downloadAndUnzip(final DeviceInfo deviceInfo, final CommonDto commonDto, final String fileName, final Callback<GetDeviceResponse> responseCallback) {
        final Date date = new Date();
        DLFileInfoDto fileInfo = new DLFileInfoDto();
        if (this.downloadInfos == null) {
            this.downloadInfos = new HashMap();
        }
        this.downloadInfos.put(commonDto.getDeviceId(), fileInfo);
        try {
            requestSegment(deviceInfo, commonDto, 1, new Callback<GetDeviceResponse>() {
                @Override
                public void onFailure(Call<GetDeviceResponse> call, Throwable error) {
                    responseCallback.onFailure(call, FileUtils2.mapTimeoutError(error));
                }

                @Override
                public void onResponse(Call<GetDeviceResponse> call, Response<GetDeviceResponse> response) {
                    GetDeviceResponse getDeviceResponse = response.body();
                    // Only a state code of 200 triggers unzipping. Other codes pass the response
                    // through unchanged.
                    if (getDeviceResponse.getStateCode() == 200) {
                        try {
                            String body = getDeviceResponse.getBody();
                            // Each download gets its own directory under the cache path's unZip
                            // folder, named by its start time in milliseconds. The directory is
                            // deleted after reading, but it is left in place if unzipping or
                            // reading throws first.
                            String unzipDir = FileUtils2.getCachePath(FileUtils2.appContext.get()) + "unZip/" + String.valueOf(date.getTime());
                            FileUtils2.unzipBase64(body, unzipDir);
                            String content = FileUtils2.readFile(unzipDir, fileName);
                            response.body().setBody(content);
                            FileUtils2.deleteRecursive(unzipDir);
                        } catch (Exception e) {
                            e.printStackTrace();
                            responseCallback.onFailure(call, e);
                            return;
                        }
                    }
                    responseCallback.onResponse(call, response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            responseCallback.onFailure(null, e);
        }
    }

    public String buildBaseUrl(DeviceInfo deviceInfo) {
        StringBuilder url = new StringBuilder("http://");
        url.append(deviceInfo.getHost());
        url.append(":");
        url.append(deviceInfo.getPort());
        return url.toString();
    }

    /**
     * Sends a sys_set_ver query with the session id and empty params, using the encrypted or plain
     * get as chosen by getAesType. The caller's versionInfoDto is modified in place.
     */
    public void sendVersionInfo(final DeviceInfo deviceInfo, final CommonDto commonDto, VersionInfoDto versionInfoDto, Callback<GetDeviceResponse> responseCallback) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Gson gson = new Gson();
        versionInfoDto.setQtype("sys_set_ver");
        versionInfoDto.setS_id(commonDto.getSessionId());
        versionInfoDto.setParams(new VersionInfoDto.Params());
        String json = gson.toJson(versionInfoDto);
        if (commonDto.getAesType()) {
            sendEncryptedGetRequest(deviceInfo, commonDto, json, responseCallback);
        } else {
            sendGetRequest(deviceInfo, commonDto, json, responseCallback);
        }
    }

    /**
     * Requests one 1-based segment of the latest sys_set_file. downloadAndUnzip starts at 1, and
     * handleSegmentResponse continues at segIndex + 1. Both transport branches hand replies to
     * handleSegmentResponse, which may call this method again, and that forms the download loop.
     */
    public final void requestSegment(final DeviceInfo deviceInfo, final CommonDto commonDto, int segIndex, final Callback<GetDeviceResponse> responseCallback) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SysSettingFileDto sysSettingFileDto = new SysSettingFileDto();
        sysSettingFileDto.setQtype("sys_set_file");
        sysSettingFileDto.setS_id(commonDto.getSessionId());
        SysSettingFileDto.Params params = new SysSettingFileDto.Params();
        params.setSegIndex(segIndex);
        params.setVersion("latest");
        sysSettingFileDto.setParams(params);
        String json = new Gson().toJson(sysSettingFileDto);
        ((DLFileInfoDto) this.downloadInfos.get(commonDto.getDeviceId())).setSegIndex(1);
        if (commonDto.getAesType()) {
            sendEncryptedGetRequest(deviceInfo, commonDto, json, new Callback<GetDeviceResponse>() {
                @Override
                public void onFailure(Call<GetDeviceResponse> call, Throwable error) {
                    responseCallback.onFailure(call, error);
                }

                @Override
                public void onResponse(Call<GetDeviceResponse> call, Response<GetDeviceResponse> response) {
                    BaseDeviceClient.handleSegmentResponse(BaseDeviceClient.this, deviceInfo, commonDto, call, response, responseCallback);
                }
            });
        } else {
            sendGetRequest(deviceInfo, commonDto, json, new Callback<GetDeviceResponse>() {
                @Override
                public void onFailure(Call<GetDeviceResponse> call, Throwable error) {
                    // Only failures on the plain transport go through mapTimeoutError. Failures on
                    // the encrypted branch are passed on unchanged.
                    responseCallback.onFailure(call, FileUtils2.mapTimeoutError(error));
                }

                @Override
                public void onResponse(Call<GetDeviceResponse> call, Response<GetDeviceResponse> response) {
                    BaseDeviceClient.handleSegmentResponse(BaseDeviceClient.this, deviceInfo, commonDto, call, response, responseCallback);
                }
            });
        }
    }

    public final void sendSetRequest(DeviceInfo deviceInfo, CommonDto commonDto, PhoneDeviceDto phoneDeviceDto, Callback<SetDeviceResponse> responseCallback) {
        String json = new Gson().toJson(phoneDeviceDto);
        DeviceClient client = DeviceClient.getOrCreate(buildBaseUrl(deviceInfo));
        SetDeviceDto setDeviceDto = new SetDeviceDto();
        setDeviceDto.setId(FileUtils2.nextId(commonDto));
        setDeviceDto.setMethod("set");
        Gson gson = new Gson();
        setDeviceDto.setTodoList(gson.fromJson(json, JsonObject.class));
        json = gson.toJson(setDeviceDto);
        client.deviceService.setDevice(commonDto.getSessionId(), RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)).enqueue(new SetDeviceCallback(client, responseCallback));
    }

    /**
     * Encrypted set that delegates to DeviceClient.setDevice. An exception thrown there is only
     * printed, so in that case responseCallback is never called.
     */
    public final void sendEncryptedSetRequest(DeviceInfo deviceInfo, CommonDto commonDto, PhoneDeviceDto phoneDeviceDto, Callback<SetDeviceResponse> responseCallback) {
        String json = new Gson().toJson(phoneDeviceDto);
        DeviceClient client = DeviceClient.getOrCreate(buildBaseUrl(deviceInfo));
        try {
            client.setDevice(commonDto, json, responseCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts discovery and reports each device through the listener. Neither subclass here reads
     * mode or param.
     */
    public abstract void startDiscovery(DeviceFoundListener deviceFoundListener, int mode, Context context, String param);

    public abstract void stopDiscovery();

    public interface RegistDeviceCallback {
        void onMessage(String message);

        void onResult(int code, RegistDeviceDto device);
    }

    /**
     * Called once for each device that a discovery implementation finds and fills in.
     */
    public interface DeviceFoundListener {
        void onDeviceFound(DeviceInfo deviceInfo);
    }
}
