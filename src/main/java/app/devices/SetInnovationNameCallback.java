package app.devices;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.SetInnovationAirConditioningNameResModel;

import app.config.InnovationNameLiveData;
import app.data.api.ResponseCallback;
import s.w;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Renames every held entry whose airConditioningId matches, and sets successState to true.
 */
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
    public void onResponse(w<SetInnovationAirConditioningNameResModel> response) {
        // Any response counts as success here, because response.b is not checked.
        viewModel.successState.l(true);
        ArrayList<InnovationNameResModel> dataList = new ArrayList<>();
        if (InnovationNameLiveData.Holder.INSTANCE.d() != null)
            dataList.addAll(InnovationNameLiveData.Holder.INSTANCE.d());
        for (InnovationNameResModel d : dataList) {
            // There is no break, so duplicate ids are all renamed. A null airConditioningId throws
            // on intValue().
            if (d.airConditioningId.intValue() == airConditioningId) {
                d.airConditioningName = newName;
            }
        }
        InnovationNameLiveData.Holder.INSTANCE.l(dataList);
    }

    @Override
    public void onFailure(Throwable t) {

        Map<String, String> error = new HashMap<>(1);
        error.put("setInnovationAirConditioningName", t.getMessage());
        viewModel.errorMessages.l(error);
    }
}
