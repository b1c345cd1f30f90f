/*
 * Unwraps an integration-list reply and gives the listener only its scene list, wrapped in a new
 * successful Response; failures pass through unchanged.
 */
package app.integration;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationListResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;

import app.data.api.ResponseCallback;

import java.util.ArrayList;

import retrofit2.Response;

public class IntegrationListCallback implements ResponseCallback<GetIntegrationListResModel> {

    public final ResponseCallback listener;

    public IntegrationListCallback(ResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Response<GetIntegrationListResModel> response) {
        // The list is passed on by reference, so changes the listener makes also show in the reply
        // model.
        ArrayList<IntegrationSceneInfoModel> items = response.body().integrationSceneInfoModels;
        listener.onResponse(Response.success(items));
    }

    @Override
    public void onFailure(Throwable e) {
        listener.onFailure(e);
    }
}
