/*
 * Holds the gateway module shared by connection-state classes. It also provides a static
 * scene-execution call that posts a JSON request with the account session id and adapts the reply
 * for the caller's callback.
 */
package app.gateway.state;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqExecutSceneDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteResModel;

import app.api.callbacks.ApiClient;
import app.api.callbacks.SceneExecCallback;
import app.data.api.ResponseCallback;
import app.data2.RequestTimeouts;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class GWStateBase {
    public final GWModuleInfoModel module;

    public GWStateBase(GWModuleInfoModel module) {
        this.module = module;
    }

    public static void runScene(SceneExecuteReqModel req, ResponseCallback<SceneExecuteResModel> callback) {
        ReqExecutSceneDto dto = req.buildReqExecuteSceneDto();
        ApiClient apiClient = ApiClient.getInstance();
        // Read at call time, so the request uses whatever session the repository holds when the
        // scene is run.
        String sessionKey = Repository.getInstance().accountInfo.sessionId;

        ResponseCallback<ResCommonDto> responseCallback = new ResponseCallback<ResCommonDto>() {
            @Override
            public void onResponse(Response<ResCommonDto> response) {
                // The server reply's body is not read: success always yields a new empty
                // SceneExecuteResModel.
                SceneExecuteResModel model = new SceneExecuteResModel();
                callback.onResponse(Response.success(model));
            }
            @Override
            public void onFailure(Throwable throwable) {
                // The error message goes to RequestTimeouts.handleErrorCode before the failure is
                // forwarded, so the shared error handling runs first.
                RequestTimeouts.handleErrorCode(throwable.getMessage());
                callback.onFailure(throwable);
            }
        };

        String json = new Gson().toJson(dto);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // SceneExecCallback also receives the client and the original DTO, in addition to the
        // adapter above.
        apiClient.service.executScene(sessionKey, body).enqueue(new SceneExecCallback(apiClient, responseCallback, dto));
    }
}
