/*
 * Handles the tortevo device list reply for TortevoNameViewModel. A non-null body is filtered by
 * register status into a new list, which is posted to DeviceInfoListLiveData, and true is posted
 * to BooleanLiveData. A failure posts the message under "get" to viewModel.nameError and false to
 * BooleanLiveData.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetTortevoListResModel;

import app.config.BooleanLiveData;
import app.config.DeviceInfoListLiveData;
import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Passes every Registered, Zombie or RegisterError tortevo to DeviceInfoListLiveData.
 */
public class TortevoListCallback implements ResponseCallback<GetTortevoListResModel> {
    public final TortevoNameViewModel viewModel;

    public TortevoListCallback(TortevoNameViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onResponse(Response<GetTortevoListResModel> response) {
        GetTortevoListResModel data = response.body();
        if (data != null) {

            ArrayList<DeviceInfoModel> list = new ArrayList<>();
            // Entries keep the reply's order; any other status, such as Unregistered or Normal, is
            // dropped. For example, Registered, Unregistered and Zombie give a list of two.
            for (DeviceInfoModel model : data.tortevoList) {
                if (model.registerStatus == DeviceRegisterStatus.Registered ||
                        model.registerStatus == DeviceRegisterStatus.Zombie ||
                        model.registerStatus == DeviceRegisterStatus.RegisterError)
                    list.add(model);
            }
            // Set even when the list is empty. A null response.body() leaves both holders untouched.
            DeviceInfoListLiveData.DeviceInfoHolder.INSTANCE.postValue(list);
            BooleanLiveData.BooleanHolder.INSTANCE.postValue(true);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Map<String, String> errors = new HashMap<>(1);
        errors.put("get", t.getMessage());
        // nameError is the only view model field this callback writes.
        viewModel.nameError.postValue(errors);
        BooleanLiveData.BooleanHolder.INSTANCE.postValue(false);
    }
}
