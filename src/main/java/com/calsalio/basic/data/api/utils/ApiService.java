/*
 * Retrofit interface. Each method takes its path in @Url, so the path from ComParamContact
 * replaces the path of the base URL, and sends the signed parameters as a form, or as a query for
 * doGet. The caller executes the Call variants synchronously or queues them; the Observable
 * variants run when subscribed and can be unwrapped with RxSchedulers._io_main.
 */
package com.calsalio.basic.data.api.utils;

import com.calsalio.basic.data.api.token.model.AuthModel;
import com.calsalio.basic.model.ApiResult;
import com.calsalio.basic.model.StrategyBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The vendor platform's account calls (form posts of the signed parameters; paths from
 * ComParamContact) as Api uses them.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST
    Call<ApiResult<AuthModel>> login(@Url String path, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<ApiResult<AuthModel>> login1(@Url String path, @FieldMap Map<String, String> params);

    /**
     * Uses a raw ApiResult, so the data comes back untyped, unlike login's AuthModel.
     */
    @FormUrlEncoded
    @POST
    Call<ApiResult> getUser(@Url String path, @FieldMap Map<String, String> params);

    /**
     * The Observable form of the same raw result, for any path.
     */
    @FormUrlEncoded
    @POST
    Observable<ApiResult> get(@Url String path, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<ApiResult<AuthModel>> refreshToken(@Url String path, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<ApiResult<AuthModel>> refreshTokenSync(@Url String path, @FieldMap Map<String, String> params);

    /**
     * GET sends the map as a query string instead of a form body.
     */
    @GET
    Observable<ApiResult<String>> doGet(@Url String path, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<ApiResult<StrategyBean>> getStrategy(@Url String path, @FieldMap Map<String, String> params);

    /**
     * Declared with the same StrategyBean result type as getStrategy.
     */
    @FormUrlEncoded
    @POST
    Observable<ApiResult<StrategyBean>> addImei(@Url String path, @FieldMap Map<String, String> params);
}
