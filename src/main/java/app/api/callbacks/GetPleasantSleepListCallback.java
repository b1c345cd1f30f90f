/*
 * Validates a ResGetPleasantSleepListDto response and blanks out per-entry settings before passing
 * it to the caller's ResponseCallback. The gates run in order: a null body goes to
 * ApiClient.handleErrorCode, a body with neither error nor results goes to MathUtil.notifyFailure,
 * and a non-200 status or server error becomes a MyException. A failed check against the request
 * id gives 9001. After a passing check, each list entry has its setting fields cleared according
 * to its auto flags, and the results list is replaced by the edited copy before forwarding.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import app.util.MathUtil;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetPleasantSleepListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetPleasantSleepListDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/*** 获取睡眠列表请求回调 */
public class GetPleasantSleepListCallback implements Callback<ResGetPleasantSleepListDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Supplies the id for body.check; nothing else on it is read.
     */
    public final ReqGetPleasantSleepListDto request;

    public GetPleasantSleepListCallback(ApiClient helper,
                                        ResponseCallback callback,
                                        ReqGetPleasantSleepListDto request) {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }
    @Override
    public void onResponse(Call<ResGetPleasantSleepListDto> call, Response<ResGetPleasantSleepListDto> response) {
        // not success
        if (response.body() == null) {
            ApiClient.handleErrorCode(helper, response.code(), callback);
            return;
        }
        ResGetPleasantSleepListDto body = response.body();
        // response error is null and results is null
        if (body.error == null && body.results == null) {
            // Reached with a body that has neither error nor results; this case is reported
            // through MathUtil.notifyFailure with 9001.
            String errorCode = "9001";
            MathUtil.notifyFailure(errorCode, callback);
            return;
        }
        int code = response.code();
        // code is not 200、response error is not null
        if (code != 200 || body.error != null) {
            // The status has priority over the server code, so a 201 reports "201". At status 200,
            // error.code is used when present, otherwise 9001.
            String errorCode = "9001";
            if (code != 200) {
                errorCode = String.valueOf(code);
            } else if (body.error.code != null) {
                errorCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(errorCode);
            callback.onFailure(exception);
            return;
        }
        if (body.check(request.id)) {
            // This list is iterated directly, so check passing is taken to mean results and its
            // list are present.
            List<ResGetPleasantSleepListDto.PleasantSleepList> original = response.body().results.pleasantSleepList;
            ArrayList<ResGetPleasantSleepListDto.PleasantSleepList> comp = new ArrayList<>();
            // Entries are edited in place, so comp holds the same objects as original. For
            // example, an entry with lightAuto 1 and airConditioningAuto 0 keeps lightSettingInfo
            // but loses sleepSensorInfo and innovationInfo. Any nonzero flag leaves its fields
            // untouched.
            for (ResGetPleasantSleepListDto.PleasantSleepList data : original) {
                // 灯光自动控制关闭返回null
                if (data.lightAuto == 0) {
                    data.lightSettingInfo = null;
                }
                // 空调跟睡眠传感器自动控制关闭返回null
                if (data.airConditioningAuto == 0) {
                    data.sleepSensorInfo = null;
                    data.innovationInfo = null;
                }
                comp.add(data);
            }
            // This runs only after the loop has copied every entry into comp, so clearing the old
            // list loses nothing. The results then point at comp, which is what the caller
            // receives.
            response.body().results.pleasantSleepList.clear();
            response.body().results.pleasantSleepList = comp;
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }
    @Override
    public void onFailure(Call<ResGetPleasantSleepListDto> call, Throwable t) {
        // Throwables are handed to ApiClient.toException, and the caller gets that result.
        callback.onFailure(ApiClient.toException(helper, call, t));
    }
}
