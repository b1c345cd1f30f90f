package app.devices;

import c.o.r_2;

import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetOpenIdResModel;

import app.data.api.ResponseCallback;
import s.w;

/**
 * Passes either the server model or a model holding only a result code to the given r_2.
 */
public class OpenIdCallback implements ResponseCallback<GetOpenIdResModel> {

    public final r_2 result;

    public OpenIdCallback(SleepMeterViewModel viewModel, r_2 result) {
        this.result = result;
    }

    @Override
    public void onResponse(w<GetOpenIdResModel> response) {
        GetOpenIdResModel data = response.b;
        // Passed on even when null.
        this.result.l(data);
    }

    @Override
    public void onFailure(Throwable t) {
        GetOpenIdResModel data = new GetOpenIdResModel();
        // The failure message must be a decimal integer, or parseInt throws NumberFormatException.
        data.setResCode(Integer.parseInt(t.getMessage()));
        this.result.l(data);
    }
}
