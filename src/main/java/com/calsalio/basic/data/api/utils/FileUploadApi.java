/*
 * Retrofit interface whose methods take the full URL or path in @Url. The upload sends a multipart
 * list such as the one HetParamsMerge.buildParts() returns.
 */
package com.calsalio.basic.data.api.utils;

import com.calsalio.basic.model.ApiResult;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Uploads to and downloads from the vendor platform.
 */
public interface FileUploadApi {
    @Multipart
    @POST
    Observable<ApiResult<String>> uploadFilesWithParts(@Url String path, @Part List<MultipartBody.Part> parts);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> Rxdownload(@Url String url);
}
