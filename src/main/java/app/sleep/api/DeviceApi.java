package app.sleep.api;

import com.calsalio.basic.model.ApiResult;

import java.util.Map;

import rx.Observable;

import http.annotation.d_2;
import http.annotation.e_2;
import http.annotation.o_2;
import http.annotation.s_2;

public interface DeviceApi {

    /**
     * The path argument fills {path}; callers pass it with a leading slash.
     */
    @e_2
    @o_2("{path}")
    Observable<ApiResult<String>> post(
            @s_2("path") String path,
            @d_2 Map<String, String> params);
}
