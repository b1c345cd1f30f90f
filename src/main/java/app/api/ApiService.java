/*
 * Declares the device service's HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation, and each method returns a lazy Call that sends one POST when executed or
 * enqueued. entryUser and verifyServer exchange Gson-mapped objects, while verifyClient sends raw
 * bytes. Later calls carry a session as a query parameter. The status endpoints come in JSON and
 * binary pairs that hit the same path and differ only in the declared Content-Type.
 */
package app.api;

import httpapi.request.EntryUserDto;
import httpapi.request.VerifyServerDto;
import httpapi.response.EntryUserResponse;
import httpapi.response.VerifyClientResponse;
import httpapi.response.VerifyServerResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Each path starts with a slash, so Retrofit resolves it against the root of the base URL and
     * drops any path the base URL has.
     */
    @Headers("Content-Type: application/json")
    @POST("/EntryUser")
    Call<EntryUserResponse> entryUser(@Body EntryUserDto entryUserDto);

    @Headers("Content-Type: application/json")
    @POST("/DeleteUser")
    Call<Void> deleteUser(@Query("session") String session);

    @Headers("Content-Type: application/json")
    @POST("/VerifyServer")
    Call<VerifyServerResponse> verifyServer(@Body VerifyServerDto verifyServerDto);

    @Headers("Content-Type: binary/octet-stream")
    @POST("/VerifyClient")
    Call<VerifyClientResponse> verifyClient(@Body RequestBody aesDto);

    @Headers("Content-Type: binary/octet-stream")
    @POST("/AESTrans")
    Call<ResponseBody> aesTrans(@Query("session") String session, @Body RequestBody aesDto);

    @Headers("Content-Type: application/json")
    @POST("/GetBodySts")
    Call<ResponseBody> getBodySts(@Query("session") String session, @Body RequestBody aesRequestBody);

    @Headers("Content-Type: binary/octet-stream")
    @POST("/GetBodySts")
    Call<ResponseBody> getBodyStsBinary(@Query("session") String session, @Body RequestBody aesRequestBody);

    @Headers("Content-Type: binary/octet-stream")
    @POST("/SetBodySts")
    Call<ResponseBody> setBodyStsBinary(@Query("session") String session, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("/SetBodySts")
    Call<ResponseBody> setBodySts(@Query("session") String session, @Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("/ControlBodySts")
    Call<ResponseBody> controlBodySts(@Query("session") String session, @Body RequestBody body);

    @Headers("Content-Type: binary/octet-stream")
    @POST("/ControlBodySts")
    Call<ResponseBody> controlBodyStsBinary(@Query("session") String session, @Body RequestBody body);

    // The names BaseDeviceClient uses for the status calls above.
    default Call<ResponseBody> getDevice(String session, RequestBody body) { return getBodySts(session, body); }

    default Call<ResponseBody> getDeviceEncrypted(String session, RequestBody body) { return getBodyStsBinary(session, body); }

    default Call<ResponseBody> setDevice(String session, RequestBody body) { return setBodySts(session, body); }
}
