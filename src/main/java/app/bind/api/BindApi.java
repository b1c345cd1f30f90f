/*
 * Retrofit interface for the bind endpoints, each returning an RxJava Observable of the server's
 * ApiResult wrapper. The path is supplied per call with encoded = true, so slashes in it are kept
 * as written. POST calls send form-encoded field maps and GET calls send query maps.
 */
package app.bind.api;

import com.calsalio.basic.model.ApiResult;
import com.calsalio.basic.model.DeviceBean;
import com.calsalio.bind.logic.bean.BindSucessBean;
import com.calsalio.bind.logic.bean.ParamValueBean;
import com.calsalio.bind.logic.bean.ServerInfoBean;

import java.util.Map;

import rx.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface BindApi {

    /**
     * Same request shape and result type as postBindDevice; BindRepository uses this one only for
     * the product-id-zero bind case.
     */
    @FormUrlEncoded
    @POST("{path}")
    Observable<ApiResult<BindSucessBean>> postBind(
            @Path(value = "path", encoded = true) String path,
            @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("{path}")
    Observable<ApiResult<BindSucessBean>> postBindDevice(
            @Path(value = "path", encoded = true) String path,
            @FieldMap Map<String, String> fields);


    /**
     * Uses ApiResult without a type argument, so this method does not fix a payload bean type.
     */
    @GET("{path}")
    Observable<ApiResult> getRawResult(
            @Path(value = "path", encoded = true) String path,
            @QueryMap Map<String, String> params);


    @GET("{path}")
    Observable<ApiResult<ParamValueBean>> getParamValue(
            @Path(value = "path", encoded = true) String path,
            @QueryMap Map<String, String> params);


    @GET("{path}")
    Observable<ApiResult<ServerInfoBean>> getServerInfo(
            @Path(value = "path", encoded = true) String path,
            @QueryMap Map<String, String> params);


    @GET("{path}")
    Observable<ApiResult<DeviceBean>> getDeviceInfo(
            @Path(value = "path", encoded = true) String path,
            @QueryMap Map<String, String> params);

}
