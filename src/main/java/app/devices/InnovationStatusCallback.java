/*
 * Second stage of loading air conditioner names for a single registered device:
 * InnovationListCallback creates this callback with that device's id after the list request. A
 * non-null status reply triggers a name request for the same id. The name reply is then filtered
 * and posted to the shared InnovationNameLiveData holder, followed by true on BooleanLiveData. A
 * null status body ends the chain with nothing posted. A failure at either stage posts the message
 * under "get" to viewModel.errorMessages and false to BooleanLiveData.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;

import app.config.BooleanLiveData;
import app.config.InnovationNameLiveData;
import app.data.api.ResponseCallback;
import app.data2.InnovationApi;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InnovationStatusCallback implements ResponseCallback<GetInnovationStatusResModel> {
    public final InnovationViewModel viewModel;
    public final String deviceId;

    public InnovationStatusCallback(InnovationViewModel viewModel, String deviceId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    @Override
    public void onResponse(Response<GetInnovationStatusResModel> response) {

        GetInnovationStatusResModel data = response.body();
        // The status body's fields are not read; only its presence decides whether the name
        // request is sent.
        if (data != null) {

            GetInnovationNameReqModel req = new GetInnovationNameReqModel();
            req.deviceId = deviceId;
            InnovationApi api = Repository.getInstance().userDao;
            // The inner callback's data variable shadows the status body of this outer method.
            ResponseCallback<GetInnovationNameResModel> callback = new ResponseCallback<GetInnovationNameResModel>() {
                @Override
                public void onResponse(Response<GetInnovationNameResModel> response) {

                    GetInnovationNameResModel data = response.body();
                    if (data != null) {

                        ArrayList<InnovationNameResModel> nameList = new ArrayList<>();
                        // Entries whose action status is None are dropped, and the rest are
                        // stamped with this device's id in the reply's order; for example, three
                        // entries with one None give a list of two.
                        for (InnovationNameResModel metaData : data.innovationNameResModelList) {
                            if (metaData.airConditioningActionStatus != InnovationActionStatusType.InnovationActionStatusTypeNone) {
                                metaData.deviceId = req.deviceId;
                                nameList.add(metaData);
                            }
                        }

                        InnovationNameLiveData.InnovationNameHolder.INSTANCE.postValue(nameList);
                    } else {
                        // A null name body clears the holder with an empty list rather than null.
                        InnovationNameLiveData.InnovationNameHolder.INSTANCE.postValue(new ArrayList<>());
                    }
                    BooleanLiveData.BooleanHolder.INSTANCE.postValue(true);
                }

                @Override
                public void onFailure(Throwable t) {

                    Map<String, String> errors = new HashMap<>(1);
                    errors.put("get", t.getMessage());
                    viewModel.errorMessages.postValue(errors);
                    BooleanLiveData.BooleanHolder.INSTANCE.postValue(false);
                }
            };
            ((InnovationApi) api).getInnovationName(req, callback);
        }
    }

    @Override
    public void onFailure(Throwable t) {

        Map<String, String> errors = new HashMap<>(1);
        errors.put("get", t.getMessage());
        viewModel.errorMessages.postValue(errors);
        BooleanLiveData.BooleanHolder.INSTANCE.postValue(false);
    }
}
