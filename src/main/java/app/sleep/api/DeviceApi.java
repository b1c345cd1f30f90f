/*
 * Declares one Retrofit form-encoded POST to a caller-given path, returning an RxJava Observable
 * of a string ApiResult.
 */
package app.sleep.api;

import com.calsalio.basic.model.ApiResult;

import java.util.Map;

import rx.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DeviceApi {

    @FormUrlEncoded
    @POST("{path}")
    Observable<ApiResult<String>> post(
            @Path(value = "path", encoded = true) String path,
            @FieldMap Map<String, String> params);
}
