/*
 * Runs the start-up sequence of InnovationStartActivity. The status response is turned into an
 * InnovationDeviceBean, and then the device name list is requested. Only when that second call
 * returns does it publish the names and the bean to InnovationStateManager, start
 * InnovationStatusService and open the screen that fits the device state, then finish the start
 * activity. A failure of either request goes to InnovationStartActivity.handleError.
 */
package innovation.listener;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusResModel;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationHomeActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationStartActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationVacationActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationWifiOffActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.service.InnovationStatusService;

import app.data.api.ResponseCallback;
import app.data2.InnovationApi;

import app.innovation.support.InnovationStateManager;

import retrofit2.Response;

public class InnovationStatusCallback implements
        ResponseCallback<GetInnovationStatusResModel> {

    public final InnovationStartActivity activity;

    public InnovationStatusCallback(InnovationStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<GetInnovationStatusResModel> response) {
        Gson gson = new Gson();
        // Serializing the results object and reading it back as InnovationDeviceBean copies fields
        // across by their JSON names; the body and its nested fields must be non-null here.
        String json = gson.toJson(response.body().innovationStatus.mResGetInnovationStatusDto.results);
        // Gson turns null results into the JSON "null", which reads back as null, so deviceBean
        // can be null and the branch below is then skipped.
        final InnovationDeviceBean deviceBean = gson.fromJson(json, InnovationDeviceBean.class);
        GetInnovationNameReqModel reqModel = new GetInnovationNameReqModel();
        reqModel.deviceId = activity.deviceId;
        InnovationApi userDao = Repository.getInstance().userDao;
        ResponseCallback<GetInnovationNameResModel> callback = new ResponseCallback<GetInnovationNameResModel>() {
            @Override
            public void onResponse(Response<GetInnovationNameResModel> response) {
                // The loading dialog is dismissed once the name call succeeds, whether or not a
                // bean is present.
                ProgressDialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // LiveData.postValue may be called from any thread and delivers on the main
                // thread; the name list is posted only when it is non-null.
                if (response.body().innovationNameResModelList != null) {
                    InnovationStateManager.getInstance()
                            .nameListData.postValue(response.body().innovationNameResModelList);
                }
                // With a null bean the start activity stays open with no screen change.
                if (deviceBean != null) {
                    // 启动设备状态服务
                    Intent serviceIntent = new Intent(activity, InnovationStatusService.class);
                    serviceIntent.setAction("inno_action_start");
                    serviceIntent.putExtra("deviceId", activity.deviceId);
                    activity.startService(serviceIntent);
                    Context context = InnovationStatusCallback.this.activity;
                    InnovationDeviceBean bean = deviceBean;
                    // The bean is published and updateMode runs before routing, because the
                    // vacation branch reads InnovationStateManager.mode.
                    InnovationStateManager.getInstance().deviceData.postValue(bean);
                    // 根据设备模式显示相应界面
                    InnovationStateManager.getInstance().updateMode(bean);
                    // Routing order: offline 1 opens the offline screen with flag 2; otherwise
                    // mode 2 with a cached aiM of 4 opens vacation; anything else opens home. E.g.
                    // online, mode 2, aiM 4 goes to vacation.
                    if (bean.getOffline() == 1) {
                        Intent offLineIntent =
                                new Intent(context, InnovationWifiOffActivity.class);
                        offLineIntent.putExtra("flag", 2);
                        context.startActivity(offLineIntent);
                    } else if (InnovationStateManager.getInstance().mode == 2
                            && InnovationStateManager
                                    .getInstance()
                                    .getCachedValue("aiM", bean.getAiM()) == 4) {
                        context.startActivity(
                                new Intent(context, InnovationVacationActivity.class));
                    } else {
                        context.startActivity(
                                new Intent(context, InnovationHomeActivity.class));
                    }
                    // The start activity is finished after the next screen is started.
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                InnovationStartActivity.handleError(activity, t);
            }
        };
        // The name request is sent only from inside the status response, so the names always
        // arrive after the bean has been parsed.
        userDao.getInnovationName(reqModel, callback);
    }

    @Override
    public void onFailure(Throwable t) {
        // A failed status request skips the name request and all navigation.
        InnovationStartActivity.handleError(activity, t);
    }
}
