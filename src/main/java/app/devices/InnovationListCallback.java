package app.devices;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationListResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import app.config.BooleanLiveData;
import app.config.InnovationNameLiveData;
import app.data.api.ResponseCallback;
import app.data2.InnovationApi;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class InnovationListCallback implements ResponseCallback<GetInnovationListResModel> {

    public final InnovationViewModel viewModel;

    public InnovationListCallback(InnovationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<GetInnovationListResModel> response) {

        GetInnovationListResModel data = response.body();
        if (data != null) {

            GetInnovationListResModel result = new GetInnovationListResModel();
            // Every entry that is Registered, RegisterError or Zombie is kept, in the reply's order.
            for (DeviceInfoModel model : data.innovationList) {
                if (model.registerStatus == DeviceRegisterStatus.Registered ||
                        model.registerStatus == DeviceRegisterStatus.RegisterError ||
                        model.registerStatus == DeviceRegisterStatus.Zombie) {
                    result.innovationList.add(model);
                }
            }
            // Handed over even when no entry matched, in which case result's list is empty.
            viewModel.innovationList.postValue(result);

            // 登録済みのInnovationが1台のみの場合、その状態を取得する
            if (result.innovationList.size() != 0) {
                // The status request is made only for a lone Registered device with a non-null
                // deviceId. A Registered first device among others, or without a deviceId, gets
                // null in InnovationNameLiveData. A RegisterError or Zombie first device leaves
                // that holder untouched.
                if(result.innovationList.get(0).registerStatus == DeviceRegisterStatus.Registered) {
                    if (result.innovationList.size() != 1) {
                        InnovationNameLiveData.InnovationNameHolder.INSTANCE.postValue(null);
                    } else if (result.innovationList.get(0).deviceId == null) {
                        InnovationNameLiveData.InnovationNameHolder.INSTANCE.postValue(null);
                    } else {
                        String deviceId = result.innovationList.get(0).deviceId;
                        GetInnovationStatusReqModel req = new GetInnovationStatusReqModel();
                        req.deviceId = deviceId;
                        InnovationApi api = Repository.getInstance().userDao;
                        InnovationStatusCallback callback = new InnovationStatusCallback(viewModel, deviceId);
                        ((InnovationApi) api).getInnovationStatus(req, callback);
                    }
                }
            }

            // Set to true whenever response.body() was non-null, even if no status request was made.
            BooleanLiveData.BooleanHolder.INSTANCE.postValue(true);
        }

    }

    /**
     * The failure message is stored under "get", and BooleanLiveData is set to false.
     */
    @Override
    public void onFailure(Throwable t) {

        Map<String, String> errors = new HashMap<>(1);
        errors.put("get", t.getMessage());
        viewModel.errorMessages.postValue(errors);
        BooleanLiveData.BooleanHolder.INSTANCE.postValue(false);
    }
}
