/*
 * Reacts to a finished bind-status update by reloading the device lists that the current bind
 * request type needs. The bind list is always reloaded, home electronics for Innovation, Tortevo
 * and All, and sleeping sensors for SleepSensor and All. The incoming response itself is never
 * read. Each request gets a Combined callback that shares one pending counter and three result
 * holders with the others. All of them are given the same BindDeviceListCallback, which posts to
 * the view model. A force level computed from staleness decides, per list, whether the server or
 * the local database answers.
 */
package app.devices;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHomeElectronicsListDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.BindDevReqType;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.TimeoutModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetHomeElectronicsListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetHomeElectronicsListResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.UptBindHomeDevStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepSensorListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepSensorListResModel;

import app.data2.CombinedBindDeviceCallback;
import app.data2.CombinedHomeElectronicsCallback;
import app.data2.CombinedSleepSensorCallback;
import app.data2.DeviceSettingRepository;
import app.data2.HomeElectronicsListCallback;
import app.data2.RequestTimeouts;
import app.data2.SleepSensorService;
import app.data.api.ResponseCallback;
import app.api.callbacks.ApiClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

public class BindDeviceCallback implements ResponseCallback<UptBindHomeDevStatusResModel> {
    /**
     * View model that the BindDeviceListCallback created on each response posts into.
     */
    public final DeviceRegisterDeleteViewModel viewModel;

    public BindDeviceCallback(DeviceRegisterDeleteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<UptBindHomeDevStatusResModel> response) {

        DeviceRegisterDeleteViewModel viewModel = this.viewModel;

        DeviceSettingRepository repository = (DeviceSettingRepository) Repository.getInstance().deviceSetting;
        // A fresh request model is created per response, so bindDevReqType is whatever its
        // constructor sets, and every branch below reads that value.
        GetBindDeviceListReqModel getBindDeviceListReqModel = new GetBindDeviceListReqModel();
        BindDeviceListCallback listCallback = new BindDeviceListCallback(viewModel);

        // Number of replies the combined callbacks are built with: 3 for All (bind list, home
        // electronics, sleeping sensors) and 2 for every other type. The same number is also the
        // start value of the shared pending counter.
        int initialTimeout = 2;
        if (getBindDeviceListReqModel.bindDevReqType == BindDevReqType.All)
            initialTimeout = 3;

        // One-element arrays are passed so that every combined callback created below receives the
        // same counter and result slot instances rather than copies of values.
        int[] pendingResponses = new int[1];
        pendingResponses[0] = initialTimeout;

        GetBindDeviceListResModel[] bindDeviceHolder = new GetBindDeviceListResModel[1];
        GetHomeElectronicsListResModel[] homeElectronicsHolder = new GetHomeElectronicsListResModel[1];
        GetSleepSensorListResModel[] sleepSensorHolder = new GetSleepSensorListResModel[1];

        CombinedBindDeviceCallback bindDeviceCallback = new CombinedBindDeviceCallback(repository, bindDeviceHolder, pendingResponses, listCallback, homeElectronicsHolder, sleepSensorHolder, initialTimeout);

        // 1 requests from the server, 0 requests only when stale, otherwise the database is used
        int forceLevel = 0;
        // For All, level 2 (database) is raised to 1 (server) when any of the three lists is
        // stale. For example, with only the sleeping sensor list stale the level is still 1, and
        // that one level is used for all three fetches. Types matched by no branch keep level 0.
        if (getBindDeviceListReqModel.bindDevReqType == BindDevReqType.All) {
            forceLevel = 2;
            boolean shouldForceBind = repository.isRequestStale(RepositoryInterfaceType.getBindDeviceList, "") ||
                    repository.isRequestStale(RepositoryInterfaceType.getHomeElectronicsList, "") ||
                    repository.isRequestStale(RepositoryInterfaceType.getSleepingSensorList, "");
            if (shouldForceBind) {
                forceLevel = 1;
            }
        } else if (getBindDeviceListReqModel.bindDevReqType == BindDevReqType.Tortevo || getBindDeviceListReqModel.bindDevReqType == BindDevReqType.Innovation) {
            // Tortevo and Innovation check only the two lists they fetch, the bind list and home
            // electronics.
            forceLevel = 2;
            boolean shouldForceSubset = repository.isRequestStale(RepositoryInterfaceType.getBindDeviceList, "") ||
                    repository.isRequestStale(RepositoryInterfaceType.getHomeElectronicsList, "");
            if (shouldForceSubset) {
                forceLevel = 1;
            }
        } else if (getBindDeviceListReqModel.bindDevReqType == BindDevReqType.SleepSensor) {
            forceLevel = 2;
            boolean shouldForceSensor = repository.isRequestStale(RepositoryInterfaceType.getBindDeviceList, "") ||
                    repository.isRequestStale(RepositoryInterfaceType.getSleepingSensorList, "");
            if (shouldForceSensor) {
                forceLevel = 1;
            }
        }

        // The bind list is requested first for every type, with the computed force level.
        repository.getBindDeviceList(getBindDeviceListReqModel, bindDeviceCallback, forceLevel);
        if (getBindDeviceListReqModel.bindDevReqType == BindDevReqType.Innovation ||
            getBindDeviceListReqModel.bindDevReqType == BindDevReqType.Tortevo ||
            getBindDeviceListReqModel.bindDevReqType == BindDevReqType.All) {

            GetHomeElectronicsListReqModel electronicsReq = new GetHomeElectronicsListReqModel();
            CombinedHomeElectronicsCallback homeCallback = new CombinedHomeElectronicsCallback(
                    repository,
                    homeElectronicsHolder,
                    pendingResponses,
                    listCallback,
                    bindDeviceHolder,
                    sleepSensorHolder,
                    initialTimeout
            );
            // Result model filled either by the network callback or from the database below.
            GetHomeElectronicsListResModel response2 = new GetHomeElectronicsListResModel();
            // Concatenating with an empty string turns the enum constant into its string form,
            // used both as the timeout key and as the argument to success.
            String timeoutKey = RepositoryInterfaceType.getHomeElectronicsList + "";
            // The home electronics fetch runs only when addTimeoutIfAbsent returns false for this
            // key and callback; otherwise this block does nothing more.
            if (!RequestTimeouts.addTimeoutIfAbsent(new TimeoutModel(timeoutKey, homeCallback))) {
                // The server is used when the level is 1, or when the level is 0 and the list is
                // stale. Level 2 and a fresh level 0 both read the database; for example, level 2
                // leads to initWithDataBase followed by success.
                boolean shouldForceHome =
                    (forceLevel == 0 && repository.isRequestStale(RepositoryInterfaceType.getHomeElectronicsList, ""))
                    || (forceLevel == 1);
                if (shouldForceHome) {
                    ReqGetHomeElectronicsListDto getHomeElectronicsListDto = new ReqGetHomeElectronicsListDto();
                    getHomeElectronicsListDto.params.usrId = Repository.getInstance().accountInfo.userId;
                    // Marked before the call is sent, so later staleness checks treat the list as
                    // fresh while the reply is still outstanding.
                    repository.markRequestTime(RepositoryInterfaceType.getHomeElectronicsList, "");

                    ApiClient client = ApiClient.getInstance();
                    String sessionId = Repository.getInstance().accountInfo.sessionId;
                    HomeElectronicsListCallback homeClientCallback = new HomeElectronicsListCallback(repository, response2, timeoutKey, "");
                    String json = new Gson().toJson(getHomeElectronicsListDto);
                    // The body is the DTO serialized by Gson as UTF-8 JSON, and the session id
                    // goes as a separate argument.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    // enqueue returns at once; the reply is handled by homeClientCallback, which
                    // holds the same response2 and timeout key as the database path.
                    client.service.getHomeElectronicsList(sessionId, requestBody).enqueue(new app.api.callbacks.HomeElectronicsListCallback(client, homeClientCallback, getHomeElectronicsListDto));
                } else {
                    // The database path completes synchronously, before onResponse returns.
                    response2.initWithDataBase();
                    response2.success(timeoutKey);
                }
            }
        }
        // Innovation and Tortevo end here, which matches their expected count of 2: the bind list
        // plus home electronics.
        if (getBindDeviceListReqModel.bindDevReqType != BindDevReqType.SleepSensor && getBindDeviceListReqModel.bindDevReqType != BindDevReqType.All)
            return;

        // Reached only for SleepSensor and All.
        SleepSensorService sleepSensorApi = Repository.getInstance().sleepingSensor;
        GetSleepSensorListReqModel sleepReq = new GetSleepSensorListReqModel();
        CombinedSleepSensorCallback sleepCallback = new CombinedSleepSensorCallback(
                repository,
                sleepSensorHolder,
                pendingResponses,
                listCallback,
                bindDeviceHolder,
                homeElectronicsHolder,
                initialTimeout
        );

        SleepSensorService sleep = (SleepSensorService) sleepSensorApi;
        // Uses the same force level as the bind list, so for SleepSensor a stale bind list also
        // sends the sensor list request with level 1.
        sleep.getSleepSensorList(sleepReq, sleepCallback, forceLevel);
    }

    /**
     * A failed status update triggers neither a list refresh nor an error post.
     */
    @Override
    public void onFailure(Throwable response) {
    }
}
