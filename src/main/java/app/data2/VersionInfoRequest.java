/*
 * Supplies app version info either from the server or from the database, using the inherited
 * isRequestStale throttle with its 20000 ms limit for getVersionInfo. A fresh request posts an
 * empty ReqGetVersionInfoDto as JSON and saves the reply to the database. Results leave through
 * the result model, keyed by the interface type string, rather than through the caller's callback
 * directly. The class also reads and writes IgnoreVersionInfoEntity rows through the event DAO.
 */
package app.data2;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetVersionInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetVersionInfoDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;

import app.api.callbacks.ApiClient;
import app.api.callbacks.GetVersionInfoCallback;
import app.data.api.ResponseCallback;
import app.data.api.VersionInfoApi;
import app.data.model.DeviceInfo2;
import app.data.model.IgnoreVersionInfoEntity;
import app.util.MathUtil;

/**
 * Fetches the app version info; network requests are throttled by {@link RequestTimeouts}.
 */
public class VersionInfoRequest extends RequestTimeouts implements VersionInfoApi {


    public VersionInfoRequest() {
        // Ensures the group info table holds at least one DeviceInfo2 row by inserting a default
        // one when the table is empty.
        if (DataManager.instance.getGroupInfoDao().getAll().size() == 0) {
            DataManager.instance.getGroupInfoDao().insert(new DeviceInfo2());
        }
    }

    /**
     * A stored row whose version and versionName are both null counts as no record and yields
     * null, the same as when the DAO finds nothing.
     */
    public IgnoreVersionInfoEntity getVersionInfoRecord() {
        IgnoreVersionInfoEntity entity = DataManager.instance.getEventDao().getVersionInfo();

        if (entity != null && entity.version == null && entity.versionName == null)
            return null;

        return entity;
    }

    public void requestVersionInfo(GetVersionInfoReqModel request, ResponseCallback<GetVersionInfoResModel> callback) {
        // The caller's callback is only handed to MathUtil.isRequestPending together with this
        // key. Answers leave through success(key) or failed(key, t), which use the same key.
        String key = RepositoryInterfaceType.getVersionInfo+"";

        // When isRequestPending reports true, this call returns without sending or answering
        // anything.
        if (MathUtil.isRequestPending(key, callback)) {
            return;
        }
        // isRequestStale has already recorded the current time when it returns true. A further
        // call within 20000 ms that gets past the pending check is therefore answered from the
        // database.
        if (isRequestStale(RepositoryInterfaceType.getVersionInfo, "")) {
            final ReqGetVersionInfoDto reqDto = new ReqGetVersionInfoDto();
            final GetVersionInfoResModel resModel = new GetVersionInfoResModel();
            final ApiClient client = ApiClient.getInstance();

            ResponseCallback<ResGetVersionInfoDto> apiCallback = new ResponseCallback<ResGetVersionInfoDto>() {
                @Override
                public void onResponse(retrofit2.Response<ResGetVersionInfoDto> responseDto) {
                    // The time is recorded again when the answer arrives, so the 20000 ms window
                    // starts from the reply.
                    markRequestTime(RepositoryInterfaceType.getVersionInfo, "");

                    resModel.initWithDto(responseDto.body());
                    resModel.saveToDataBase();
                    resModel.success(key);
                }
                @Override
                public void onFailure(Throwable t) {
                    // Resetting the time to 0 makes the next call go to the network again, since
                    // this failure stored nothing.
                    resetRequestTime(RepositoryInterfaceType.getVersionInfo, "");

                    // Background calls skip the error-code handling, so for them code 4117 does
                    // not clear the current home id.
                    if(!request.isBackgroundInvoke){
                        handleErrorCode(t.getMessage());
                    }
                    resModel.failed(key,t);
                }
            };
            String json = new Gson().toJson(reqDto);
            // The empty DTO is serialized with Gson and posted as a UTF-8 JSON body;
            // GetVersionInfoCallback wraps apiCallback for the enqueued call.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
            client.service.getVersionInfo(body).enqueue(new GetVersionInfoCallback(client, apiCallback, reqDto));
        } else {
            GetVersionInfoResModel getVersionInfoResModel = new GetVersionInfoResModel();
            // Within the throttle window, the answer is built from the database instead of the
            // network.
            getVersionInfoResModel.initWithDataBase();
            getVersionInfoResModel.success(key);
        }
    }

    /**
     * Copies the version fields into a new entity and returns whatever the DAO insert returns.
     */
    public Long saveVersionInfo(DeviceInfo2 data) {
        IgnoreVersionInfoEntity entity = new IgnoreVersionInfoEntity();

        entity.version = data.version;
        entity.level = data.level;
        entity.url = data.url;
        entity.msg = data.msg;

        entity.versionName = data.versionName;

        return DataManager.instance.getEventDao().insert(entity);
    }
}
