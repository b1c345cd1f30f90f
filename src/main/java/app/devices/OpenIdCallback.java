/*
 * Forwards the open-id reply to a LiveData supplied by the caller, turning a failure into a model
 * whose result code is parsed from the exception message.
 */
package app.devices;

import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetOpenIdResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

/**
 * Passes either the server model or a model holding only a result code to the given MutableLiveData.
 */
public class OpenIdCallback implements ResponseCallback<GetOpenIdResModel> {

    public final MutableLiveData result;

    public OpenIdCallback(SleepMeterViewModel viewModel, MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onResponse(Response<GetOpenIdResModel> response) {
        GetOpenIdResModel data = response.body();
        // A null body is posted as null.
        this.result.postValue(data);
    }

    @Override
    public void onFailure(Throwable t) {
        GetOpenIdResModel data = new GetOpenIdResModel();
        // The message must be a decimal integer such as "401"; otherwise parseInt throws
        // NumberFormatException and nothing is posted.
        data.setResCode(Integer.parseInt(t.getMessage()));
        this.result.postValue(data);
    }
}
