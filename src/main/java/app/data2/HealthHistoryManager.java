/*
 * Fetches health history, graph history, history counts, device status and health info for a
 * device and virtual user, either from a local record store or from the server's JSON endpoints.
 * Each request method builds a request DTO from its request model and reads the session id from
 * the Repository singleton. It then answers asynchronously, through a ResponseCallback or through
 * the model's success and failed calls keyed by a request id. History lists are read from stored
 * EnergyRecord rows when dataState is 0 and hasData reports the range. Otherwise they are fetched,
 * sorted and converted, then written back on a background thread together with one empty
 * placeholder row per day. Graph and health info requests return early while a request with the
 * same id is pending, and they only reach the server when isRequestStale allows it.
 */
package app.data2;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHealthGraphHistoryInfoDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHealthHistoryInfoCountDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHealthHistoryInfoDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHealthInfoDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetTortevoStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthGraphHistoryInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByBloodDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByECGDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByFatDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByUrineDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoCountDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetTortevoStatusDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.DevGetHealthInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetHealthGraphHistoryInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetHealthGraphHistoryInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetHealthHistoryInfoCountReqModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetHealthHistoryInfoCountResModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetHealthHistoryInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetHealthHistoryInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetHealthInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetTortevoStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetTortevoStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.HealthHistoryGraphInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.HealthHistoryInfoModel;

import app.api.callbacks.ApiClient;
import app.api.callbacks.GetTortevoStatusCallback;
import app.api.callbacks.HealthGraphHistoryCallback;
import app.api.callbacks.HealthHistoryCountCallback;
import app.api.callbacks.HealthInfoCallback;
import app.data.model.EnergyRecord;
import app.data.api.ApiTagT;
import app.data.api.ResponseCallback;
import app.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * handleErrorCode, isRequestStale and resetRequestTime are not defined in this class and come from
 * its supertypes; every network failure path calls handleErrorCode with the throwable's message
 * before forwarding the failure.
 */
public class HealthHistoryManager extends DeviceRepositoryBase implements ApiTagT {
    /**
     * Case label for dataType 0 (urine) in requestHealthHistory; the other three types use the
     * literal labels 1 to 3.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * dataType: 0 urine, 1 blood oxygen, 2 ECG, 3 body composition.
     * Stored records are used when the range is already cached; otherwise the server is queried
     * and the results are saved.
     */
    public void requestHealthHistory(GetHealthHistoryInfoReqModel reqModel, ResponseCallback<GetHealthHistoryInfoResModel> result) {
        // The DTO is built before the switch, even on paths that answer from stored records and
        // never send it.
        ReqGetHealthHistoryInfoDto reqDto = reqModel.buildReqGetHealthHistoryInfoDto();
        // Bounds are milliseconds and inclusive at both ends. The per-day loop below steps in
        // milliseconds, and server measureTime values, which are seconds, are multiplied by 1000
        // before being compared with them.
        long fromDate = reqModel.range[0];
        long toDate = reqModel.range[1];
        // The session id is read once, before the switch, and reused by whichever server call the
        // chosen case makes.
        String tortevoSessionId = Repository.getInstance().session.sessionId;
        // A dataType outside 0 to 3 matches no case, so neither callback of result is called for
        // it.
        switch (reqModel.dataType) {
            case INITIAL_VALUE:
                // Stored records are used only when dataState is 0 and hasData, called with toDate
                // before fromDate, reports the range. Any other dataState always goes to the
                // server.
                if (reqModel.dataState == 0 && reqModel.hasData(toDate, fromDate)) {
                    // Placeholder rows written by newRecordEntity come back from this query too,
                    // so the loop keeps only rows whose empty flag is false.
                    List<EnergyRecord> records = DataManager.instance.queryRecordsInRange(reqModel.dataType, reqModel.deviceId, fromDate, toDate, reqModel.virtualUsrNo);
                    GetHealthHistoryInfoResModel model = new GetHealthHistoryInfoResModel();
                    for (EnergyRecord energyRecord : records) {
                        if (!energyRecord.empty) {
                            HealthHistoryInfoModel infoModel = new HealthHistoryInfoModel();
                            infoModel.initWithUranEntity(energyRecord);
                            model.historyDataList.add(infoModel);
                        }
                    }
                    // Sorting in place with HealthHistoryComparator.INSTANCE fixes the order of
                    // locally served lists, whatever order queryRecordsInRange returns them in.
                    sortHistoryData(model);
                    // The model is wrapped in a successful retrofit2 Response so stored and
                    // network results reach result.onResponse in the same form. This path answers
                    // synchronously, before requestHealthHistory returns.
                    retrofit2.Response<GetHealthHistoryInfoResModel> responseBody = retrofit2.Response.success(model);
                    result.onResponse(responseBody);
                } else {
                    ApiClient.getInstance().getHealthHistoryUrine(tortevoSessionId, reqDto, new ResponseCallback<ResGetHealthHistoryInfoByUrineDto>() {
                        @Override
                        public void onResponse(retrofit2.Response<ResGetHealthHistoryInfoByUrineDto> response) {
                            // The server list is sorted in place before conversion, so the
                            // returned model and the stored records both follow the comparator's
                            // order. The comparator receives this manager.
                            response.body().results.historyDataList.sort(new UrineHistoryComparator(HealthHistoryManager.this));
                            GetHealthHistoryInfoResModel model = new GetHealthHistoryInfoResModel();
                            ArrayList<EnergyRecord> records = new ArrayList<>();
                            if (reqModel.dataState == 0) {
                                // one empty record per day of the range
                                for (long time = fromDate; time <= toDate; time += 86400 * 1000) {
                                    // With fromDate 0 and toDate 172,800,000, the loop runs for 0,
                                    // 86,400,000 and 172,800,000, giving three placeholders with
                                    // measureTime 0, 86,400 and 172,800 seconds. 86400 * 1000 is
                                    // computed as an int and equals 86,400,000, which fits.
                                    EnergyRecord energyRecord = newRecordEntity(HealthHistoryManager.this, reqModel, time);
                                    records.add(energyRecord);
                                }
                            }
                            // When the server reports an error, nothing is stored and the caller
                            // gets onFailure.
                            if (response.body().error == null) {
                                for (ResGetHealthHistoryInfoByUrineDto.HealthHistoryList urineHistory : response.body().results.historyDataList) {
                                    HealthHistoryInfoModel infoModel = new HealthHistoryInfoModel();
                                    infoModel.initWithUranDto(urineHistory);
                                    // A row at measureTime 86,400 becomes 86,400,000 ms and is
                                    // returned only if that lies between fromDate and toDate
                                    // inclusive. Rows outside the range are still converted and
                                    // added to records for storage.
                                    if (infoModel.measureTime * 1000L >= fromDate && infoModel.measureTime * 1000L <= toDate) {
                                        model.historyDataList.add(infoModel);
                                    }
                                    EnergyRecord record = infoModel.convertToUranEntity();
                                    // fillRecordEntity stamps the request's device, type and
                                    // virtual user onto the converted row and marks it non-empty,
                                    // so the stored-record branch will later convert it rather
                                    // than skip it.
                                    fillRecordEntity(HealthHistoryManager.this, record, reqModel);
                                    records.add(record);
                                }
                                // The insert runs on a new thread, and result.onResponse below is
                                // called right after start. The caller therefore gets the model
                                // without waiting for the write, which may still be in progress.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // For urine, nothing is stored unless dataState is 0, the
                                        // same condition under which placeholders were added.
                                        if (reqModel.dataState == 0) {
                                            DataManager.instance.insertAll(records);
                                        }
                                    }
                                }).start();
                                result.onResponse(retrofit2.Response.success(model));
                            } else {
                                result.onFailure(new Exception(String.valueOf(response.body().error)));
                            }

                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // getMessage may return null; handleErrorCode receives it as is, and
                            // the original throwable is then forwarded unchanged to result.
                            handleErrorCode(t.getMessage());
                            result.onFailure(t);
                        }
                    });
                }
                break;
            // Blood oxygen follows the urine flow, using the oxygen converters and
            // BloodHistoryComparator.
            case 1:
                if (reqModel.dataState == 0 && reqModel.hasData(toDate, fromDate)) {
                    List<EnergyRecord> records = DataManager.instance.queryRecordsInRange(reqModel.dataType, reqModel.deviceId, fromDate, toDate, reqModel.virtualUsrNo);
                    GetHealthHistoryInfoResModel model = new GetHealthHistoryInfoResModel();
                    for (EnergyRecord energyRecord : records) {
                        if (!energyRecord.empty) {
                            HealthHistoryInfoModel infoModel = new HealthHistoryInfoModel();
                            infoModel.initWithOxygenEntity(energyRecord);
                            model.historyDataList.add(infoModel);
                        }
                    }
                    sortHistoryData(model);
                    result.onResponse(retrofit2.Response.success(model));
                } else {
                    ApiClient.getInstance().getHealthHistoryBlood(tortevoSessionId, reqDto, new ResponseCallback<ResGetHealthHistoryInfoByBloodDto>() {
                        @Override
                        public void onResponse(retrofit2.Response<ResGetHealthHistoryInfoByBloodDto> response) {
                            response.body().results.historyDataList.sort(new BloodHistoryComparator(HealthHistoryManager.this));
                            GetHealthHistoryInfoResModel model = new GetHealthHistoryInfoResModel();
                            ArrayList<EnergyRecord> records = new ArrayList<>();
                            if (reqModel.dataState == 0) {
                                for (long time = fromDate; time <= toDate; time += 86400 * 1000) {
                                    EnergyRecord energyRecord = newRecordEntity(HealthHistoryManager.this, reqModel, time);
                                    records.add(energyRecord);
                                }
                            }
                            if (response.body().error == null) {
                                // Unlike urine, every returned row is added to the result without
                                // being checked against fromDate and toDate.
                                for (ResGetHealthHistoryInfoByBloodDto.HealthHistoryList oxygenHistory : response.body().results.historyDataList) {
                                    HealthHistoryInfoModel infoModel = new HealthHistoryInfoModel();
                                    infoModel.initWithOxygenDto(oxygenHistory);
                                    model.historyDataList.add(infoModel);
                                    EnergyRecord record = infoModel.convertTpOxygenEntity();
                                    fillRecordEntity(HealthHistoryManager.this, record, reqModel);
                                    records.add(record);
                                }
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Here insertAll runs whatever dataState is. When
                                        // dataState is not 0, records holds only the converted
                                        // server rows and no placeholders.
                                        DataManager.instance.insertAll(records);
                                    }
                                }).start();
                                result.onResponse(retrofit2.Response.success(model));
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            handleErrorCode(t.getMessage());
                            result.onFailure(t);
                        }
                    });
                }
                break;
            // ECG follows the blood oxygen flow, using the ECG converters and
            // EcgHistoryComparator. Every returned row is kept in the result, and all records are
            // inserted.
            case 2:
                if (reqModel.dataState == 0 && reqModel.hasData(toDate, fromDate)) {
                    List<EnergyRecord> records = DataManager.instance.queryRecordsInRange(reqModel.dataType, reqModel.deviceId, fromDate, toDate, reqModel.virtualUsrNo);
                    GetHealthHistoryInfoResModel model = new GetHealthHistoryInfoResModel();
                    for (EnergyRecord energyRecord : records) {
                        if (!energyRecord.empty) {
                            HealthHistoryInfoModel infoModel = new HealthHistoryInfoModel();
                            infoModel.initWithECGEntity(energyRecord);
                            model.historyDataList.add(infoModel);
                        }
                    }
                    sortHistoryData(model);
                    result.onResponse(retrofit2.Response.success(model));
                } else {
                    ApiClient.getInstance().getHealthHistoryEcg(tortevoSessionId, reqDto, new ResponseCallback<ResGetHealthHistoryInfoByECGDto>() {
                        @Override
                        public void onResponse(retrofit2.Response<ResGetHealthHistoryInfoByECGDto> response) {
                            response.body().results.historyDataList.sort(new EcgHistoryComparator(HealthHistoryManager.this));
                            GetHealthHistoryInfoResModel model = new GetHealthHistoryInfoResModel();
                            ArrayList<EnergyRecord> records = new ArrayList<>();
                            if (reqModel.dataState == 0) {
                                for (long time = fromDate; time <= toDate; time += 86400 * 1000) {
                                    EnergyRecord energyRecord = newRecordEntity(HealthHistoryManager.this, reqModel, time);
                                    records.add(energyRecord);
                                }
                            }
                            if (response.body().error == null) {
                                for (ResGetHealthHistoryInfoByECGDto.HealthHistoryList ecgHistory : response.body().results.historyDataList) {
                                    HealthHistoryInfoModel infoModel = new HealthHistoryInfoModel();
                                    infoModel.initWithECGDto(ecgHistory);
                                    model.historyDataList.add(infoModel);
                                    EnergyRecord record = infoModel.convertTpECGEntity();
                                    fillRecordEntity(HealthHistoryManager.this, record, reqModel);
                                    records.add(record);
                                }
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DataManager.instance.insertAll(records);
                                    }
                                }).start();
                                result.onResponse(retrofit2.Response.success(model));
                            }

                        }

                        @Override
                        public void onFailure(Throwable t) {
                            handleErrorCode(t.getMessage());
                            result.onFailure(t);
                        }
                    });
                }
                break;
            // Body composition follows the same flow, using the body converters and
            // FatHistoryComparator. Every returned row is kept, and all records are inserted.
            case 3:
                if (reqModel.dataState == 0 && reqModel.hasData(toDate, fromDate)) {
                    List<EnergyRecord> records = DataManager.instance.queryRecordsInRange(reqModel.dataType, reqModel.deviceId, fromDate, toDate, reqModel.virtualUsrNo);
                    GetHealthHistoryInfoResModel model = new GetHealthHistoryInfoResModel();
                    for (EnergyRecord energyRecord : records) {
                        if (!energyRecord.empty) {
                            HealthHistoryInfoModel infoModel = new HealthHistoryInfoModel();
                            infoModel.initWithBodyEntity(energyRecord);
                            model.historyDataList.add(infoModel);
                        }
                    }
                    sortHistoryData(model);
                    result.onResponse(retrofit2.Response.success(model));
                } else {
                    ApiClient.getInstance().getHealthHistoryFat(tortevoSessionId, reqDto, new ResponseCallback<ResGetHealthHistoryInfoByFatDto>() {
                        @Override
                        public void onResponse(retrofit2.Response<ResGetHealthHistoryInfoByFatDto> response) {

                            response.body().results.historyDataList.sort(new FatHistoryComparator(HealthHistoryManager.this));
                            GetHealthHistoryInfoResModel model = new GetHealthHistoryInfoResModel();
                            ArrayList<EnergyRecord> records = new ArrayList<>();
                            if (reqModel.dataState == 0) {
                                for (long time = fromDate; time <= toDate; time += 86400 * 1000) {
                                    EnergyRecord energyRecord = newRecordEntity(HealthHistoryManager.this, reqModel, time);
                                    records.add(energyRecord);
                                }
                            }
                            if (response.body().error == null) {
                                for (ResGetHealthHistoryInfoByFatDto.HealthHistoryList bodyHistory : response.body().results.historyDataList) {
                                    HealthHistoryInfoModel infoModel = new HealthHistoryInfoModel();
                                    infoModel.initWithBodyDto(bodyHistory);
                                    model.historyDataList.add(infoModel);
                                    EnergyRecord record = infoModel.convertToBodyEntity();
                                    fillRecordEntity(HealthHistoryManager.this, record, reqModel);
                                    records.add(record);
                                }
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DataManager.instance.insertAll(records);
                                    }
                                }).start();
                                result.onResponse(retrofit2.Response.success(model));
                            }

                        }

                        @Override
                        public void onFailure(Throwable t) {
                            handleErrorCode(t.getMessage());
                            result.onFailure(t);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sorts the list in place with the shared HealthHistoryComparator.INSTANCE. Only lists built
     * from stored records are sorted here; server lists are sorted as DTOs before conversion.
     */
    public final void sortHistoryData(GetHealthHistoryInfoResModel model) {
        model.historyDataList.sort(HealthHistoryComparator.INSTANCE);
    }

    /**
     * Builds the placeholder for one day: dataId "-1", empty true, and measureTime in seconds from
     * the millisecond time, so 86,400,000 becomes 86,400. Device, type and virtual user come from
     * the request, so the row matches the same range query as real rows.
     */
    public static EnergyRecord newRecordEntity(HealthHistoryManager manager, GetHealthHistoryInfoReqModel reqModel, long time) {
        EnergyRecord record = new EnergyRecord();
        record.deviceId = reqModel.deviceId;
        record.dataType = reqModel.dataType;
        record.dataId = "-1";
        record.measureTime = time / 1000L;
        record.curUser = reqModel.virtualUsrNo;
        record.empty = true;
        return record;
    }

    /**
     * Overwrites deviceId, dataType and curUser (the virtual user) with the request's values. Converted server
     * rows then carry the same fields that queryRecordsInRange filters on. Setting empty to false
     * lets the cache read return them.
     */
    public static EnergyRecord fillRecordEntity(HealthHistoryManager manager, EnergyRecord record, GetHealthHistoryInfoReqModel reqModel) {
        record.deviceId = reqModel.deviceId;
        record.dataType = reqModel.dataType;
        record.curUser = reqModel.virtualUsrNo;
        record.empty = false;
        return record;
    }

    public void requestGraphHistory(GetHealthGraphHistoryInfoReqModel reqModel, ResponseCallback<GetHealthGraphHistoryInfoResModel> result) {
        // The model is created before any check so that the server path and the stored-data path
        // both report through it.
        GetHealthGraphHistoryInfoResModel model = new GetHealthGraphHistoryInfoResModel(reqModel.deviceId, reqModel.virtualUsrNo, reqModel.graphQL, reqModel.dataType);
        // The key for the pending, staleness and reset calls joins device id, virtual user,
        // graphQL and dataType with hyphens. For example, D1, 2, 1 and 3 give "D1-2-1-3".
        String key = reqModel.deviceId + "-" + reqModel.virtualUsrNo + "-" + reqModel.graphQL + "-" + reqModel.dataType;
        String requestId = MathUtil.buildKey(new StringBuilder(), RepositoryInterfaceType.getHealthGraphHistoryInfo, key);
        // result is passed only to this call. When it returns true, the method stops without a
        // fetch. Otherwise the outcome is reported later through model.success or model.failed
        // under requestId, never by calling result directly.
        if (MathUtil.isRequestPending(requestId, result)) return;
        // The server is contacted only when isRequestStale reports this type and key. Otherwise
        // the model is filled from stored data.
        if (isRequestStale(RepositoryInterfaceType.getHealthGraphHistoryInfo, key)) {
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().session.sessionId;
            ReqGetHealthGraphHistoryInfoDto reqDto = reqModel.buildReqGetHealthGraphHistoryInfoDto();
            ResponseCallback<ResGetHealthGraphHistoryInfoDto> callback = new ResponseCallback<ResGetHealthGraphHistoryInfoDto>() {
                @Override
                public void onResponse(retrofit2.Response<ResGetHealthGraphHistoryInfoDto> response) {
                    if (response.body().error == null) {
                        // Each graph DTO is converted into a HealthHistoryGraphInfoModel and
                        // appended, keeping the server's order.
                        for (ResGetHealthGraphHistoryInfoDto.HistoryGraphDataList data : response.body().results.historyGraphDataList) {
                            HealthHistoryGraphInfoModel healthHistoryGraphInfoModel = new HealthHistoryGraphInfoModel();
                            healthHistoryGraphInfoModel.initWithDto(data);
                            model.historyGraphDataList.add(healthHistoryGraphInfoModel);
                        }
                        // The converted list is saved with saveToDataBase before success is
                        // signalled for requestId, and both calls run on the callback's thread.
                        model.saveToDataBase();
                        model.success(requestId);
                    } else {
                        // On a server-reported error, resetRequestTime is called for the same type
                        // and key before failing, pairing with the isRequestStale check above. The
                        // network failure path does the same.
                        resetRequestTime(RepositoryInterfaceType.getHealthGraphHistoryInfo, key);
                        model.failed(requestId, new Exception(String.valueOf(response.body().error)));
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    resetRequestTime(RepositoryInterfaceType.getHealthGraphHistoryInfo, key);
                    handleErrorCode(t.getMessage());
                    model.failed(requestId, t);
                }
            };
            // The DTO is serialized with Gson and sent as a UTF-8 JSON body. The call is queued
            // asynchronously, with HealthGraphHistoryCallback wrapping callback together with
            // apiClient and reqDto.
            String json = new Gson().toJson(reqDto);
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
            apiClient.service.getHealthGraphHistoryInfo(sessionId, body).enqueue(new HealthGraphHistoryCallback(apiClient, callback, reqDto));
        } else {
            // On the non-stale path, stored data fills the model and success is signalled
            // synchronously, with no network call.
            model.initWithDataBase();
            model.success(requestId);
        }
    }

    /**
     * Count requests have no pending check, staleness check or local store: each call sends a
     * request.
     */
    public void requestHealthHistoryCount(GetHealthHistoryInfoCountReqModel reqModel, ResponseCallback<GetHealthHistoryInfoCountResModel> result) {
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().session.sessionId;
        ReqGetHealthHistoryInfoCountDto reqDto = reqModel.buildReqGetHealthHistoryInfoCountDto();
        ResponseCallback<ResGetHealthHistoryInfoCountDto> callback = new ResponseCallback<ResGetHealthHistoryInfoCountDto>() {
            @Override
            public void onResponse(retrofit2.Response<ResGetHealthHistoryInfoCountDto> response) {
                GetHealthHistoryInfoCountResModel model = new GetHealthHistoryInfoCountResModel();
                // The whole body, error field included, is passed to initWithDto, and the
                // converted model always goes to result.onResponse.
                model.initWithDto(response.body());
                result.onResponse(retrofit2.Response.success(model));
            }

            @Override
            public void onFailure(Throwable t) {
                handleErrorCode(t.getMessage());
                result.onFailure(t);
            }
        };
        String json = new Gson().toJson(reqDto);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        // The body is built the same way as in requestGraphHistory; here the call is wrapped in
        // HealthHistoryCountCallback.
        apiClient.service.getHealthHistoryInfoCount(sessionId, body).enqueue(new HealthHistoryCountCallback(apiClient, callback, reqDto));
    }

    /**
     * Device status is fetched on every call, with no caching or deduplication.
     */
    public void requestTortevoStatus(GetTortevoStatusReqModel reqModel, ResponseCallback<GetTortevoStatusResModel> result) {
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().session.sessionId;
        ReqGetTortevoStatusDto reqDto = reqModel.buildReqGetTortevoStatusDto();
        ResponseCallback<ResGetTortevoStatusDto> callback = new ResponseCallback<ResGetTortevoStatusDto>() {
            @Override
            public void onResponse(retrofit2.Response<ResGetTortevoStatusDto> response) {
                GetTortevoStatusResModel model = new GetTortevoStatusResModel();
                // When the server reports an error, the caller gets onFailure.
                if (response.body().error == null) {
                    // Only alarmCode and communicationStatus are copied from the results into the
                    // model.
                    model.alarmCode = response.body().results.alarmCode;
                    model.communicationStatus = response.body().results.communicationStatus;
                    result.onResponse(retrofit2.Response.success(model));
                } else {
                    result.onFailure(new Exception(String.valueOf(response.body().error)));
                }

            }

            @Override
            public void onFailure(Throwable t) {
                handleErrorCode(t.getMessage());
                result.onFailure(t);
            }
        };
        String json = new Gson().toJson(reqDto);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        // The call is queued asynchronously through GetTortevoStatusCallback, which wraps callback
        // with apiClient and reqDto.
        apiClient.service.getTortevoStatus(sessionId, body).enqueue(new GetTortevoStatusCallback(apiClient, callback, reqDto));
    }

    /**
     * Follows the same pending and staleness flow as requestGraphHistory, but keyed by device id
     * and virtual user only; for example, D1 and 2 give "D1-2".
     */
    public void requestHealthInfo(GetHealthInfoReqModel reqModel, ResponseCallback<DevGetHealthInfoResModel> result) {
        DevGetHealthInfoResModel model = new DevGetHealthInfoResModel(reqModel.deviceId, reqModel.virtualUsrNo);
        String key = reqModel.deviceId + "-" + reqModel.virtualUsrNo;
        String requestId = MathUtil.buildKey(new StringBuilder(), RepositoryInterfaceType.getHealthInfo, key);
        if (MathUtil.isRequestPending(requestId, result)) return;
        if (isRequestStale(RepositoryInterfaceType.getHealthInfo, key)) {
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().session.sessionId;
            ReqGetHealthInfoDto reqDto = reqModel.buildReqGetHealthInfoDto();
            ResponseCallback<ResGetHealthInfoDto> callback = new ResponseCallback<ResGetHealthInfoDto>() {
                @Override
                public void onResponse(retrofit2.Response<ResGetHealthInfoDto> response) {
                    // When the server reports an error, nothing is saved and failed is signalled
                    // for requestId.
                    if (response.body().error == null) {
                        // On success, the health list and the request's virtual user number fill
                        // the model, which is saved before success is signalled for requestId.
                        model.initWithDto(response.body().results.healthList, reqModel.virtualUsrNo);
                        model.saveToDataBase();
                        model.success(requestId);
                    } else {
                        // Both failure paths reset the request time for this type and key before
                        // failed is signalled, as in requestGraphHistory.
                        resetRequestTime(RepositoryInterfaceType.getHealthInfo, key);
                        model.failed(requestId, new Exception(String.valueOf(response.body().error)));
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    resetRequestTime(RepositoryInterfaceType.getHealthInfo, key);
                    handleErrorCode(t.getMessage());
                    model.failed(requestId, t);
                }
            };
            String json = new Gson().toJson(reqDto);
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
            // The call is queued asynchronously through HealthInfoCallback, which wraps callback
            // with apiClient and reqDto.
            apiClient.service.getHealthInfo(sessionId, body).enqueue(new HealthInfoCallback(apiClient, callback, reqDto));
        } else {
            // On the non-stale path, stored data for this device and virtual user fills the model,
            // and success is signalled synchronously.
            model.initWithDataBase(reqModel.deviceId, reqModel.virtualUsrNo);
            model.success(requestId);
        }
    }
}
