/*
 * Declares one form-encoded POST whose path the caller passes unescaped and whose fields come from
 * the map, emitting the raw response body.
 */
package bind.ap.remote;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    @FormUrlEncoded
    @POST("{path}")
    Observable<ResponseBody> postRequest(@Path(value = "path", encoded = true) String url, @FieldMap Map<String, String> params);
}
