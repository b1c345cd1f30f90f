/*
 * Adapts the add-integration server reply for the caller's ResponseCallback. An error-free body
 * leads to a reset of the integration list request time and to the new integration id being copied
 * into both a fresh result model and the original request's scene info. That request is then
 * persisted and success is reported; an error field or a transport failure reaches the caller as a
 * failure.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResAddIntegrationDto;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.AddIntegrationReqModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.AddIntegrationResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class AddIntegrationCallback implements ResponseCallback<ResAddIntegrationDto> {

    private final ResponseCallback callback;
    private final AddIntegrationReqModel request;
    private final IntegrationController controller;

    public AddIntegrationCallback(IntegrationController controller, AddIntegrationReqModel request,
                                  ResponseCallback callback) {
        this.controller = controller;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResAddIntegrationDto> response) {
        AddIntegrationResModel result = new AddIntegrationResModel();
        // A body without an error is processed here; an error is passed to onFailure.
        if (response.body().error == null) {
            // Resets the stored request time for getIntegrationList, the same bookkeeping
            // SleepSensorService consults through isRequestStale before deciding to refetch.
            this.controller.resetRequestTime(RepositoryInterfaceType.getIntegrationList, "");
            result.integrationId = response.body().results.integrationId;
            // The id goes into the request before saveToDataBase so the persisted scene info
            // carries the server-assigned id.
            this.request.integrationSceneInfo.integrationId = response.body().results.integrationId;
            this.request.saveToDataBase();
            this.callback.onResponse(Response.success(result));
        } else {
            this.callback.onFailure(new Throwable(String.valueOf(response.body().error)));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        t.getMessage();
        // The message is handed to handleErrorCode before the caller is told, so both see every
        // transport failure.
        RequestTimeouts.handleErrorCode(t.getMessage());
        this.callback.onFailure(t);
    }
}
