/*
 * Result handler for the sleep meter screen's permission request. When everything is granted, it
 * shows a loading animation and starts binding. A request model with the activity as context, an
 * application ID and a product ID is wrapped, together with a SleepSensorBindingCallback, in an
 * OpenIdWifiCallback that goes to the sleep sensor service's getOpenId. Otherwise it lists the
 * denied permissions it recognises in a toast.
 */
package app.device.callback;

import android.Manifest;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SleepSensorBindingReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingSleepingMeterActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.permissionx.guolindev.callback.RequestCallback;

import app.data2.OpenIdWifiCallback;
import app.data2.SleepSensorService;
import app.cache.ToastUtil2;
import app.devices.SleepMeterViewModel;
import app.devices.SleepSensorBindingCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SleepMeterPermissionCallback implements RequestCallback {
    private final SelectSettingSleepingMeterActivity activity;

    public SleepMeterPermissionCallback(SelectSettingSleepingMeterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            AlertDialogUtil.getInstance().showLoadingAnimation(activity);
            SleepMeterViewModel viewModel = activity.viewModel;
            // Throws before any network step if the activity has no view model.
            Objects.requireNonNull(viewModel);
            SleepSensorBindingReqModel reqModel = new SleepSensorBindingReqModel();
            reqModel.context = activity;
            reqModel.applicationId = "YOUR_APPLICATION_ID";
            reqModel.productId = 6739;
            // Map with initial capacity 1, handed to the binding callback together with the view
            // model.
            HashMap resultMap = new HashMap<>(1);
            SleepSensorService sleepSensorApi = Repository.getInstance().sleepSensorApi;
            SleepSensorBindingCallback callback = new SleepSensorBindingCallback(viewModel, resultMap);
            SleepSensorService service = (SleepSensorService) sleepSensorApi;
            // Binding begins with the open-ID lookup; the wrapper carries the service, request
            // model and binding callback into that call.
            service.getOpenId(new OpenIdWifiCallback(service, reqModel, callback));
        } else {
            StringBuilder retStr = new StringBuilder();
            // Only ACCESS_COARSE_LOCATION is recognised, and msg25 is placed before each label
            // after the first as a separator; e.g. one denied coarse-location entry yields just
            // its label. Other denied permissions add nothing, so the formatted message can name
            // no permission.
            for (String deniedItem : deniedList) {
                if (deniedItem.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (!retStr.toString().isEmpty()) {
                        retStr.append(activity.getString(R.string.msg25)).append(activity.getString(R.string.access_coarse_location));
                    } else {
                        retStr.append(activity.getString(R.string.access_coarse_location));
                    }
                }
            }
            ToastUtil2.showToast(activity, String.format(activity.getString(R.string.permission_is_rejected), retStr));
        }
    }


}
