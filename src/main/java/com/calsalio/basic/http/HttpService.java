package com.calsalio.basic.http;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * description：上传文件，同步异步请求
 */
public interface HttpService {
    //=================方法-------------------------------

    /**
     * @param path
     * @param params 用于修饰字符串形式的数据
     * @return
     */
    @GET("{path}")
    Call<ResponseBody> doGetSync(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> params);

    /**
     * encoded = true inserts the path as given, so slashes and query text are not escaped. Encoded
     * query map values are also appended as given, so callers must escape them first.
     */
    @GET("{path}")
    Observable<ResponseBody> doGet(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> params);

    //-----------上传文件--------------------------------------------------------------------------------//

    @Multipart
    @POST("{path}")
    Observable<ResponseBody> uploadFilesWithPartsAsync(@Path(encoded = true, value = "path") String path, @Part List<MultipartBody.Part> parts);

    /**
     * Unlike the other path methods, this path is not marked encoded. Retrofit therefore escapes
     * it, and a "/" inside becomes "%2F".
     */
    @Multipart
    @POST("{path}")
    Call<ResponseBody> uploadFilesWithParts(@Path("path") String path, @Part List<MultipartBody.Part> parts);

    //-----------get and post

    @FormUrlEncoded  //需要添加头
    @POST("{path}")
    //这里使用Call，而不是Observable
    Call<ResponseBody> doPostSync(@Path(encoded = true, value = "path") String path, @FieldMap Map<String, String> params);

    /**
     * The Call variants run on the calling thread through execute(). The Observable variants
     * depend on the Rx call adapter that HttpApi adds.
     */
    @FormUrlEncoded  //需要添加头
    @POST("{path}")
    Observable<ResponseBody> doPost(@Path(encoded = true, value = "path") String path, @FieldMap Map<String, String> params);

    //----------url-------------------------------------------------------------------------------//

    /**
     * The {@code @Url} annotation and {@link Call} treatment is independent of
     * its presence in the method signature. It may appear as the interface
     * relative URL {@link GET#value()}, the full URL using the last
     * {@linkplain Call} argument, or the full URL using the {@code @Url}
     * parameter.
     * <pre class="prettyprint">
     * \@GET("/list")
     * Call<List<Car>> listCars(@Url String url);
     * </pre>
     * <p>
     * When the {@link Retrofit} instance has a non-null base URL it treats all
     * relative URLs as though they are actually full URLs. This means that they
     * must include a scheme and always replace the entirely of the base URL.
     * Furthermore, URLs have well-defined rules on how they are resolved
     * against one another. The following examples demonstrate some of the
     * subtle cases to be cautious of.
     * <pre class="prettyprint">
     * <code>
     * baseUrl                   URL                Result
     * --------------------  ---------------    ----------------------------
     * http://example.com    foo                http://example.com/foo
     * http://example.com/   foo                http://example.com/foo
     * http://example.com    /foo               http://example.com/foo
     * http://example.com/   /foo               http://example.com/foo
     * http://example.com/a  foo                http://example.com/foo
     * http://example.com/a/ foo                http://example.com/a/foo
     * http://example.com    //foo              http://foo
     * http://example.com/   http://foo         http://foo
     * http://example.com/a  http://foo         http://foo
     * http://example.com    https://foo        https://foo
     * </code>
     * </pre>
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> doPostUrlSync(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> doPostUrl(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Nothing is sent until the caller executes or enqueues the Call.
     */
    @GET
    Call<ResponseBody> doGetUrlSync(@Url String url);

    @GET
    Observable<ResponseBody> doGetUrl(@Url String url);

    //----------json------------------------------------------------------------------------------//

    @Headers("Content-Type: application/json")
    @POST("{path}")
    Observable<ResponseBody> doPostJson(@Path(encoded = true, value = "path") String path, @Body RequestBody jsonStr);

    /**
     * This header and the media type of the body both declare JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("{path}")
    Call<ResponseBody> doPostJsonSync(@Path(encoded = true, value = "path") String path, @Body RequestBody jsonStr);

}
