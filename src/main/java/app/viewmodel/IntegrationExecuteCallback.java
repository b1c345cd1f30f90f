/*
 * Passes an integration-execute result straight through to the wrapped callback, printing the
 * stack trace first on failure.
 */
package app.viewmodel;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationExecuteResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class IntegrationExecuteCallback implements ResponseCallback<IntegrationExecuteResModel> {

    public final ResponseCallback callback;

    public IntegrationExecuteCallback(SleepViewModel ic, ResponseCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onResponse(Response<IntegrationExecuteResModel> result) {

        // Forwards the whole Response, not only its body, to the wrapped callback.
        this.callback.onResponse(result);
    }

    @Override
    public void onFailure(Throwable error) {

        error.printStackTrace();

        this.callback.onFailure(error);
    }
}
