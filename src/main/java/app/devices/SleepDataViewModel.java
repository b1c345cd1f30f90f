/*
 * Loads sleep data for display: either a single day's report or a list over a date range. The
 * cacheDao repository, used as a SleepDataListFetcher, either fetches or, for a single day, judges
 * whether stored data is stale. Day results are published as a map whose only key is "day",
 * holding a SleepReportModel or null. List results go through SleepDataListCallback or
 * SleepDataListWithLoadingCallback, which merge into sleepDataList and clear the loading set.
 * Errors reach errorLiveData as one-entry maps keyed by date or operation name.
 */
package app.devices;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSleepDataDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.TimeoutModel;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.GetSleepDataListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.GetSleepDataListResModel;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.GetSleepDataReqModel;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.GetSleepDataResModel;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepDataListModel;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepReportModel;

import app.api.callbacks.ApiClient;
import app.api.callbacks.GetSleepDataCallback;
import app.data.api.ResponseCallback;
import app.data2.RequestTimeouts;
import app.data2.SleepDataCallback;
import app.data2.SleepDataListFetcher;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SleepDataViewModel extends ViewModel {
    /**
     * Accumulates entries across list loads. The list callbacks append only entries not already
     * contained, and this class never clears the list.
     */
    public ArrayList<SleepDataListModel> sleepDataList = new ArrayList<>();
    /**
     * Devices whose loadSleepDataListWithLoading request is still pending; loadingLiveData is true
     * while this set is non-empty.
     */
    public Set<String> loadingDeviceIds = new HashSet<>();

    /**
     * Maps only the key "day" to the chosen day's report, or to null when no report applies.
     */
    public MutableLiveData<Map<String, SleepReportModel>> sleepReportLiveData = new MutableLiveData<>();
    public MutableLiveData<GetSleepDataListResModel> sleepDataListLiveData = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * 获取指定日期的睡眠质量数据
     *
     * @param sleepDate 查询日期
     * @param singleDay 是否仅请求单日数据
     */
    public void loadSleepData(String deviceId,String sleepDate, boolean singleDay, boolean isLoading) {

        // singleDay chooses between two paths. One is the single-day endpoint, guarded by a
        // timeout registry and a staleness check. The other is a list fetch whose reply is reduced
        // to one report. isLoading is passed on only in the list branch.
        if (singleDay) {
            GetSleepDataReqModel reqModel = new GetSleepDataReqModel();
            reqModel.deviceId = deviceId;
            reqModel.sleepDate = sleepDate;
            ResponseCallback<GetSleepDataResModel> responseCallback = new ResponseCallback<GetSleepDataResModel>() {
                /**
                 * 解析服务器响应中的睡眠数据并更新LiveData
                 */
                @Override
                public void onResponse(Response<GetSleepDataResModel> resModel) {
                    final String DAY = "day";
                    HashMap<String, SleepReportModel> map = new HashMap<>(1);
                    // A report is published only when the body exists and hasData() is true.
                    // Otherwise "day" maps to null, the same value the failure path posts.
                    if (resModel.body() != null && resModel.body().hasData()) {
                        map.put(DAY,resModel.body().sleepQuality);
                        sleepReportLiveData.postValue(map);
                    }
                    else{
                        map.put(DAY,null);
                        sleepReportLiveData.postValue(map);
                    }
                }

                /**
                 * 处理睡眠数据请求失败情况
                 */
                @Override
                public void onFailure(Throwable t) {
                    final String DAY = "day";
                    HashMap<String, SleepReportModel> sleepReportModelMap = new HashMap<>(1);
                    sleepReportModelMap.put(DAY,null);
                    sleepReportLiveData.postValue(sleepReportModelMap);

                    HashMap<String, String> errorMap = new HashMap<>(1);
                    errorMap.put(sleepDate, t.getMessage());
                    HashMap<String, String> errorMap2 = new HashMap<>(1);
                    errorMap2.put("sleepData",t.getMessage());
                    // 分别以日期和接口名为键上报错误
                    errorLiveData.postValue(errorMap);
                    errorLiveData.postValue(errorMap2);
                }
            };
            SleepDataListFetcher aipPresenter = Repository.getInstance().cacheDao;
            SleepDataListFetcher presenter = (SleepDataListFetcher) aipPresenter;

            GetSleepDataResModel sleepDataResModel = new GetSleepDataResModel();
            // Request identity: for example, deviceId A1 and sleepDate S give key A1_S. timeoutKey
            // is then the interface type's string form followed by _A1_S, so the same device and
            // day share one entry.
            String key = reqModel.deviceId + "_" + reqModel.sleepDate;
            RepositoryInterfaceType interfaceType = RepositoryInterfaceType.getSleepData;
            String timeoutKey = interfaceType + "_" + key;
            // Work continues only when addTimeoutIfAbsent returns false; on true, neither the
            // network nor the database path runs from this call. responseCallback is registered
            // inside the TimeoutModel and is not handed to SleepDataCallback directly.
            if (!RequestTimeouts.addTimeoutIfAbsent(new TimeoutModel(timeoutKey, responseCallback))) {
                // isRequestStale, keyed by interface type and key, decides whether the server is
                // asked; otherwise the stored-data branch below runs.
                if (presenter.isRequestStale(interfaceType, key)) {
                    ReqGetSleepDataDto dto = reqModel.buildReqGetSleepDataDto();
                    ApiClient apiClient = ApiClient.getInstance();
                    String sessionId = Repository.getInstance().userSession.sessionId;
                    // SleepDataCallback receives the still-empty result model, the request, key
                    // and timeoutKey, and GetSleepDataCallback wraps it for the enqueued call.
                    SleepDataCallback sleepDataCallback = new SleepDataCallback(presenter, sleepDataResModel, reqModel, key, timeoutKey);
                    String json = new Gson().toJson(dto);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    apiClient.service.getSleepData(sessionId, body).enqueue(new GetSleepDataCallback(apiClient, sleepDataCallback, dto));
                } else {
                    // 无需请求服务器时从数据库读取
                    sleepDataResModel.initWithDataBase(reqModel.deviceId);
                    // Completion goes through timeoutKey, the same key under which
                    // responseCallback was registered at the guard above.
                    sleepDataResModel.success(timeoutKey);
                }
            }
        }
        else {
            GetSleepDataListReqModel reqModel = new GetSleepDataListReqModel(deviceId,sleepDate);
            ResponseCallback<GetSleepDataListResModel> responseCallback = new ResponseCallback<GetSleepDataListResModel>() {
                /**
                 * 解析服务器响应中的睡眠数据并更新LiveData
                 */
                @Override
                public void onResponse(Response<GetSleepDataListResModel> resModel) {

                    // When resModel.body() is null, nothing is posted to sleepReportLiveData. The
                    // single-day path posts a null report in that case.
                    if (resModel.body() != null){
                        final String DAY = "day";
                        HashMap<String, SleepReportModel> map = new HashMap<>(1);
                        // Exactly one entry yields its sleepQuality. An empty list or several
                        // entries, for example three days returned, publish null under "day".
                        if (resModel.body().sleepDataListModels.size() == 1 ) {
                            map.put(DAY,resModel.body().sleepDataListModels.get(0).sleepQuality);
                        }
                        else {
                            map.put(DAY,null);
                        }
                        sleepReportLiveData.postValue(map);
                    }
                }

                /**
                 * 处理睡眠数据请求失败情况
                 */
                @Override
                public void onFailure(Throwable t) {
                    final String DAY = "day";
                    HashMap<String, SleepReportModel> sleepReportModelMap = new HashMap<>(1);
                    sleepReportModelMap.put(DAY,null);
                    sleepReportLiveData.postValue(sleepReportModelMap);

                    HashMap<String, String> errorMap = new HashMap<>(1);
                    // Keyed only by the requested date, unlike the single-day failure, which also
                    // posts a sleepData entry.
                    errorMap.put(sleepDate, t.getMessage());
                    errorLiveData.postValue(errorMap);
                }
            };
            SleepDataListFetcher aipPresenter = Repository.getInstance().cacheDao;
            SleepDataListFetcher presenter = (SleepDataListFetcher) aipPresenter;

            // The fetcher receives isLoading as given, and this branch never touches
            // loadingDeviceIds.
            presenter.fetchSleepDataList(reqModel, responseCallback,isLoading);

        }
    }


    /**
     * 加载指定设备的睡眠数据列表（带加载指示器）
     *
     * @param deviceId 设备ID
     * @param fromDate 起始日期
     */
    public void loadSleepDataListWithLoading(String userId, String deviceId, String fromDate) {
        // The id is added before the fetch, so SleepDataListWithLoadingCallback, which removes it
        // on success or failure, always finds it. loadingLiveData turns true at once.
        loadingDeviceIds.add(deviceId);
        loadingLiveData.postValue(true);
        // This constructor takes userId, deviceId and fromDate, with no end date.
        GetSleepDataListReqModel reqModel = new GetSleepDataListReqModel(userId, deviceId, fromDate);
        ResponseCallback<GetSleepDataListResModel> responseCallback = new SleepDataListWithLoadingCallback(this, deviceId);
        SleepDataListFetcher aipPresenter = Repository.getInstance().cacheDao;
        SleepDataListFetcher sleepDataListPresenter = (SleepDataListFetcher) aipPresenter;
        sleepDataListPresenter.fetchSleepDataList(reqModel, responseCallback, false);
    }


    /**
     * 根据起止日期请求睡眠数据列表
     *
     * @param fromDate 起始日期
     * @param toDate   结束日期
     */
    public void loadSleepDataList(String userId,String fromDate, String toDate) {
        // A range request with no loading indicator. SleepDataListCallback merges the results into
        // sleepDataList and publishes the reply body.
        GetSleepDataListReqModel reqModel = new GetSleepDataListReqModel(userId,fromDate, toDate, false);
        ResponseCallback<GetSleepDataListResModel> responseCallback = new SleepDataListCallback(this);
        SleepDataListFetcher aipPresenter = Repository.getInstance().cacheDao;
        SleepDataListFetcher sleepDataListPresenter = (SleepDataListFetcher) aipPresenter;
        sleepDataListPresenter.fetchSleepDataList(reqModel, responseCallback, false);
    }
}
