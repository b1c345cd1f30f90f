/*
 * Finishes a light-system name request. It turns the response DTO into a model tied to the
 * request's gateway, saves it to the database, then hands the caller a copy reloaded from the
 * database.
 */
package app.gateway.state;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetLightSysNameDto;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetLightSysNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetLightSysNameResModel;

import app.data.api.ResponseCallback;
import app.data2.RequestTimeouts;

import retrofit2.Response;

public class LightSysNameCallback implements ResponseCallback<ResGetLightSysNameDto> {
    public final GetLightSysNameReqModel request;
    public final ResponseCallback callback;

    public LightSysNameCallback(GetLightSysNameReqModel request, ResponseCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResGetLightSysNameDto> resGetLightSysNameDtoResponse) {
        GetLightSysNameResModel responseModel = new GetLightSysNameResModel(request.gwModuleInfoModel);
        responseModel.initWithDto(resGetLightSysNameDtoResponse.body());
        // gwVersion on the shared module model is set to -1 between parsing and saving.
        request.gwModuleInfoModel.gwVersion = -1;
        responseModel.saveToDataBase();

        // The caller receives this database reload, not the parsed model, so it sees what was
        // stored.
        GetLightSysNameResModel responseModelDatabase =  new GetLightSysNameResModel(request.gwModuleInfoModel);
        responseModelDatabase.initWithDataBase();
        callback.onResponse(Response.success(responseModelDatabase));
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Shared error-code handling runs before the failure reaches the caller.
        RequestTimeouts.handleErrorCode(throwable.getMessage());
        callback.onFailure(throwable);
    }
}
