/*
 * Applies a successful air conditioner rename to the shared InnovationNameLiveData list. On any
 * reply it posts true to viewModel.successState, renames matching entries in a copy of the current
 * list and reposts that copy. On failure it posts only an error under
 * "setInnovationAirConditioningName", leaving successState and the list as they were.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.SetInnovationAirConditioningNameResModel;

import app.config.InnovationNameLiveData;
import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SetInnovationNameCallback implements ResponseCallback<SetInnovationAirConditioningNameResModel> {

    public final InnovationViewModel viewModel;
    public final int airConditioningId;
    public final String newName;
    public SetInnovationNameCallback(InnovationViewModel viewModel, int airConditioningId, String newName) {
        this.viewModel = viewModel;
        this.airConditioningId = airConditioningId;
        this.newName = newName;
    }

    @Override
    public void onResponse(Response<SetInnovationAirConditioningNameResModel> response) {
        // Any response counts as success here, because response.body() is not checked.
        viewModel.successState.postValue(true);
        ArrayList<InnovationNameResModel> dataList = new ArrayList<>();
        // addAll copies references, so the renamed models are the same objects held by the
        // previous list value.
        if (InnovationNameLiveData.InnovationNameHolder.INSTANCE.getValue() != null)
            dataList.addAll(InnovationNameLiveData.InnovationNameHolder.INSTANCE.getValue());
        // Every entry with this id is renamed, not just the first; a null holder value reposts an
        // empty list.
        for (InnovationNameResModel d : dataList) {
            if (d.airConditioningId.intValue() == airConditioningId) {
                d.airConditioningName = newName;
            }
        }
        InnovationNameLiveData.InnovationNameHolder.INSTANCE.postValue(dataList);
    }

    @Override
    public void onFailure(Throwable t) {

        Map<String, String> error = new HashMap<>(1);
        error.put("setInnovationAirConditioningName", t.getMessage());
        viewModel.errorMessages.postValue(error);
    }
}
