/*
 * Fetches the logged-in user's home id list, from the server when the last request is stale and
 * from the local database otherwise. Results are delivered through the result model's success or
 * failed under an exchanger id, and a request already pending for that id returns at once without
 * a new call.
 */
package app.data2;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHomeIdListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHomeIdListDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.GetHomeIdListResModel;

import app.api.callbacks.ApiClient;
import app.api.callbacks.GetHomeIdListCallback;
import app.data.api.HomeIdInterface;
import app.data.api.ResponseCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.util.MathUtil;
import retrofit2.Response;

public class HomeIdRepository extends DeviceRepositoryBase implements HomeIdInterface {
    public HomeIdRepository() {
    }

    /**
     * There is no strategy argument here: staleness alone chooses the server. The request carries
     * the account's userId and is sent as a UTF-8 JSON body through GetHomeIdListCallback.
     */
    public void getHomeIdList(ResponseCallback<GetHomeIdListResModel> responseCallback) {
        StringBuilder sb = new StringBuilder();
        RepositoryInterfaceType repositoryInterfaceType = RepositoryInterfaceType.getHomeIdList;
        final String exchangerId = MathUtil.buildKey(sb, repositoryInterfaceType, "");
        if (MathUtil.isRequestPending(exchangerId, responseCallback)) {
            return;
        }
        if (isRequestStale(repositoryInterfaceType, "")) {
            ReqGetHomeIdListDto reqDto = new ReqGetHomeIdListDto();
            reqDto.params.usrId = Repository.getInstance().accountInfo.userId;
            final GetHomeIdListResModel resModel = new GetHomeIdListResModel();
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            ResponseCallback callback = new ResponseCallback<ResGetHomeIdListDto>() {
                @Override
                public void onResponse(Response<ResGetHomeIdListDto> response) {
                    // Only a body without an error is stored and reported as success; a body
                    // carrying an error is neither stored nor reported.
                    if (response.body().error == null) {
                        resModel.initWithDto(response.body());
                        resModel.saveToDataBase();
                        resModel.success(exchangerId);
                    }
                }

                @Override
                public void onFailure(Throwable th) {
                    th.getMessage();
                    // The request time is reset and the error handler runs before failed is
                    // signalled.
                    resetRequestTime(RepositoryInterfaceType.getHomeIdList, "");
                    DeviceRepositoryBase.handleError(th.getMessage());
                    resModel.failed(exchangerId, th);
                }
            };
            String json = new Gson().toJson(reqDto);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            apiClient.service.getHomeIdList(sessionId, body).enqueue(new GetHomeIdListCallback(apiClient, callback, reqDto));
            return;
        }
        // Database path: rebuilt from stored rows and reported as success with no network call.
        GetHomeIdListResModel resModel2 = new GetHomeIdListResModel();
        resModel2.initWithDataBase();
        resModel2.success(exchangerId);
    }
}
