/*
 * Loads health data from the server into model objects: body-meter status, sleep data, and four
 * health-history series that are merged into one model. Each load reads the session id from the
 * shared Repository, enqueues an asynchronous call and records it in calls. On success it fills
 * the model, saves it to the database and hands it to the callback. Failures go through
 * notifyResult for single requests and through handleCountedResult for the four-request load. Both
 * of these run under the shared lock, so their decisions for concurrent responses are serialized.
 */
package app.data2;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetBodyMeterLastStatusDataDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBindDevInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBodyMeterLastStatusDataDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByBloodDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByECGDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByFatDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByUrineDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepSensorListDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.GetHealthDeviceListResModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.HealthDataBodyMeterInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.HealthDataSleepInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.HealthDataTortevoInfoModel;

import app.api.callbacks.ApiClient;
import app.api.callbacks.GetBodyMeterLastStatusDataCallback;
import app.data.api.ApiTagH;
import app.data.api.ResponseCallback;

import java.util.ArrayList;

public class HealthDataRepository<T>  extends DeviceRepositoryBase implements ApiTagH {

    /**
     * Every call enqueued by the load methods is appended here and none is removed in this class,
     * so the list grows by one per load, or by four for loadTortevoData.
     */
    public ArrayList<retrofit2.Call> calls = new ArrayList<>();

    /**
     * String literals are interned, so every instance synchronizes on the same String object, and
     * notifyResult and handleCountedResult are serialized across instances.
     */
    public String lock = "lockObj";

    /**
     * Returns an empty model when res is null. Otherwise each entry of res.results.deviceList goes
     * to a DeviceInfoCollector, which fills ret and is given sleepDevList.
     */
    public static GetHealthDeviceListResModel buildDeviceList(
            HealthDataRepository repository, ResGetBindDevInfoDto res, ResGetSleepSensorListDto sleepDevList) {
        final GetHealthDeviceListResModel ret = new GetHealthDeviceListResModel();
        if (res == null) {
            return ret;
        }
        res.results.deviceList.forEach(new DeviceInfoCollector(sleepDevList, ret));
        return ret;
    }

    /**
     * Used as the index of the single slot in counter arrays.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * True only while the pending count is strictly between 0 and 100. After the first fatal
     * error, handleCountedResult sets the count to Integer.MAX_VALUE, which makes this false for
     * later errors, so only one failure is reported.
     */
    public final boolean hasRetriesLeft(int[] counter) {
        return counter[0] < 100 && counter[0] > 0;
    }

    /**
     * Reports the outcome of a single request. A fatal error passes its message to handleErrorCode
     * and fails the callback, while any other error is reported as a success carrying the model
     * with whatever it already holds.
     */
    public static void notifyResult(
            HealthDataRepository repository, Throwable t,
            BaseHealthDataInfoModel model,
                             ResponseCallback<BaseHealthDataInfoModel> callback) {
        synchronized (repository.lock) {
            if (isFatalError(t)) {
                String code = t.getMessage();
                handleErrorCode(code);
                callback.onFailure(t);
            } else {
                callback.onResponse(retrofit2.Response.success(model));
            }
        }
    }

    /**
     * Counts down a group of parallel requests that share one counter. Success is delivered once
     * the count reaches zero, and at most one failure is delivered for the group.
     */
    public static void handleCountedResult(
            HealthDataRepository repository, Throwable t, int[] counter,
            BaseHealthDataInfoModel model,
                                    ResponseCallback<BaseHealthDataInfoModel> callback) {
        synchronized (repository.lock) {
            if (isFatalError(t)) {
                if (repository.hasRetriesLeft(counter)) {
                    // Latches the group into a failed state. Example with four requests: one
                    // success takes the count to 3, and a fatal error then sees 3, reports failure
                    // and stores MAX_VALUE. A second fatal error fails hasRetriesLeft and is
                    // dropped, and later decrements stay far above zero, so no success follows.
                    counter[DEFAULT_VALUE] = Integer.MAX_VALUE;
                    String code = t.getMessage();
                    handleErrorCode(code);
                    callback.onFailure(t);
                }
            } else {
                // A non-fatal error counts as a finished request. With the count at 1 it drops to
                // 0, and the callback gets the model built from whatever results arrived.
                if (--counter[DEFAULT_VALUE] <= 0) {
                    callback.onResponse(retrofit2.Response.success(model));
                }
            }
        }
    }

    /**
     * Builds the request from the model and posts it as a JSON body with the session id.
     * bodyMeterCallback is wrapped in GetBodyMeterLastStatusDataCallback, which also receives the
     * API client and the request DTO.
     */
    public void loadBodyMeter(HealthDataBodyMeterInfoModel model,
                              ResponseCallback<BaseHealthDataInfoModel> callback) {
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().accountInfo.sessionId;
        ReqGetBodyMeterLastStatusDataDto reqDto = model.buildReqGetBodyMeterLastStatusDataDto();
        ResponseCallback<ResGetBodyMeterLastStatusDataDto> bodyMeterCallback =
                new ResponseCallback<ResGetBodyMeterLastStatusDataDto>() {
                    @Override
                    public void onResponse(retrofit2.Response<ResGetBodyMeterLastStatusDataDto> response) {
                        // The model is updated in place and persisted before the callback sees it,
                        // so the instance passed in is the one returned.
                        model.fillWithResGetBodyMeterLastStatusDataDto(response.body());
                        model.saveToDatabase();
                        callback.onResponse(retrofit2.Response.success(model));
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // notifyResult classifies the error and may still report success with the
                        // model unchanged.
                        notifyResult(HealthDataRepository.this, t, model, callback);
                    }
                };
        String json = new Gson().toJson(reqDto);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        retrofit2.Call<ResGetBodyMeterLastStatusDataDto> call = apiClient.apiService.getBodyMeterLastStatusData(sessionId, body);
        call.enqueue(new GetBodyMeterLastStatusDataCallback(apiClient, bodyMeterCallback, reqDto));
        calls.add(call);
    }

    public void loadSleepData(HealthDataSleepInfoModel model,
                              ResponseCallback<BaseHealthDataInfoModel> callback) {
        // getSleepDataList returns the enqueued call, so the call can be recorded in calls in the
        // same expression.
        calls.add(ApiClient.getInstance()
                .getSleepDataList(Repository.getInstance().accountInfo.sessionId,
                        model.buildReqGetSleepDataDto(),
                        new ResponseCallback<ResGetSleepDataListDto>() {
                    @Override
                    public void onResponse(retrofit2.Response<ResGetSleepDataListDto> response) {
                        model.fillWithResGetSleepDataListDto(response.body());
                        // When the server returns no data, the model is filled from the database
                        // instead, and that content is saved back before being returned.
                        if (!model.isHasData()) {
                            model.initWithDataBase();
                        }
                        model.saveToDatabase();
                        callback.onResponse(retrofit2.Response.success(model));
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        notifyResult(HealthDataRepository.this, t, model, callback);
                    }
                }));
    }

    /**
     * Fires four history requests in parallel, with indexes 0 to 3 for urine, blood, ECG and fat.
     * Their results are merged into the one model once all four have succeeded.
     */
    public void loadTortevoData(HealthDataTortevoInfoModel model,
                                 ResponseCallback<BaseHealthDataInfoModel> callback) {
        String sessionId = Repository.getInstance().accountInfo.sessionId;
        // One-element arrays let the anonymous callbacks store results and decrement the shared
        // counter, because captured locals must be effectively final.
        ResGetHealthHistoryInfoByUrineDto[] urineResult = {null};
        ResGetHealthHistoryInfoByBloodDto[] bloodResult = {null};
        ResGetHealthHistoryInfoByECGDto[] ecgResult = {null};
        ResGetHealthHistoryInfoByFatDto[] fatResult = {null};
        // Number of requests still pending
        int[] pending = {4};
        calls.add(ApiClient.getInstance()
                .getHealthHistoryUrine(sessionId,
                        model.buildReqGetHealthHistoryInfoDto(0),
                        new ResponseCallback<ResGetHealthHistoryInfoByUrineDto>() {
                    @Override
                    public void onResponse(retrofit2.Response<ResGetHealthHistoryInfoByUrineDto> response) {
                        ResGetHealthHistoryInfoByUrineDto dto = response.body();
                        // A body carrying an error is ignored: its result slot stays null and the
                        // counter is not decremented, so this request does not count toward
                        // completion.
                        if (dto.error == null) {
                            urineResult[0] = dto;
                            // Whichever request finishes last merges all four slots, saves the
                            // model and responds. For example, urine, ECG, fat and then blood
                            // arriving take the count 4, 3, 2, 1, 0, so the blood callback
                            // responds.
                            if (--pending[0] <= 0) {
                                model.mergeHealthDataTortevoInfo(urineResult[0], bloodResult[0], ecgResult[0], fatResult[0]);
                                model.saveToDatabase();
                                callback.onResponse(retrofit2.Response.success(model));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Merges whatever results have arrived so far, with null for the rest, so
                        // a failure or a non-fatal completion still delivers a partially filled
                        // model.
                        model.mergeHealthDataTortevoInfo(urineResult[0], bloodResult[0], ecgResult[0], fatResult[0]);
                        handleCountedResult(HealthDataRepository.this, t, pending, model, callback);
                    }
                }));
        calls.add(ApiClient.getInstance()
                .getHealthHistoryBlood(sessionId,
                        model.buildReqGetHealthHistoryInfoDto(1),
                        new ResponseCallback<ResGetHealthHistoryInfoByBloodDto>() {
                    @Override
                    public void onResponse(retrofit2.Response<ResGetHealthHistoryInfoByBloodDto> response) {
                        ResGetHealthHistoryInfoByBloodDto dto = response.body();
                        if (dto.error == null) {
                            bloodResult[0] = dto;
                            if (--pending[0] <= 0) {
                                model.mergeHealthDataTortevoInfo(urineResult[0], bloodResult[0], ecgResult[0], fatResult[0]);
                                model.saveToDatabase();
                                callback.onResponse(retrofit2.Response.success(model));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        model.mergeHealthDataTortevoInfo(urineResult[0], bloodResult[0], ecgResult[0], fatResult[0]);
                        handleCountedResult(HealthDataRepository.this, t, pending, model, callback);
                    }
                }));
        calls.add(ApiClient.getInstance()
                .getHealthHistoryEcg(sessionId,
                        model.buildReqGetHealthHistoryInfoDto(2),
                        new ResponseCallback<ResGetHealthHistoryInfoByECGDto>() {
                    @Override
                    public void onResponse(retrofit2.Response<ResGetHealthHistoryInfoByECGDto> response) {
                        ResGetHealthHistoryInfoByECGDto dto = response.body();
                        if (dto.error == null) {
                            ecgResult[0] = dto;
                            // Same completion check as the urine request; all four callbacks share
                            // the one counter.
                            if (--pending[0] <= 0) {
                                model.mergeHealthDataTortevoInfo(urineResult[0], bloodResult[0], ecgResult[0], fatResult[0]);
                                model.saveToDatabase();
                                callback.onResponse(retrofit2.Response.success(model));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        model.mergeHealthDataTortevoInfo(urineResult[0], bloodResult[0], ecgResult[0], fatResult[0]);
                        // The shared counter is passed in, so this failure is latched together
                        // with the other three requests.
                        handleCountedResult(HealthDataRepository.this, t, pending, model, callback);
                    }
                }));
        calls.add(ApiClient.getInstance()
                .getHealthHistoryFat(sessionId,
                        model.buildReqGetHealthHistoryInfoDto(3),
                        new ResponseCallback<ResGetHealthHistoryInfoByFatDto>() {
                    @Override
                    public void onResponse(retrofit2.Response<ResGetHealthHistoryInfoByFatDto> response) {
                        ResGetHealthHistoryInfoByFatDto dto = response.body();
                        if (dto.error == null) {
                            fatResult[0] = dto;
                            if (--pending[0] <= 0) {
                                model.mergeHealthDataTortevoInfo(urineResult[0], bloodResult[0], ecgResult[0], fatResult[0]);
                                model.saveToDatabase();
                                callback.onResponse(retrofit2.Response.success(model));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        model.mergeHealthDataTortevoInfo(urineResult[0], bloodResult[0], ecgResult[0], fatResult[0]);
                        handleCountedResult(HealthDataRepository.this, t, pending, model, callback);
                    }
                }));
    }

}
