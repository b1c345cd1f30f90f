/*
 * Handles each reply of the device status poll: the status results are turned into an
 * InnovationDeviceBean, and then a second request fetches the device name list. Only when that
 * second reply arrives are the name list and bean published to InnovationStateManager and the mode
 * recomputed. After that, the offline, home or vacation screen may be started from the service
 * context. Both replies, on success or failure, end by asking the service handler, when it is set,
 * for message 1 two seconds later, which keeps the polling loop going.
 */
package app.innovation.status;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusResModel;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationHomeActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationVacationActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationWifiOffActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.service.InnovationStatusService;

import app.data2.InnovationApi;
import app.data.api.ResponseCallback;
import app.innovation.support.InnovationStateManager;
import app.util.CommonUtil;

import retrofit2.Response;

public class InnovationStatusCallback implements ResponseCallback<GetInnovationStatusResModel> {

    /**
     * Owns the polling handler and the device id, and also serves as the Context for starting
     * activities.
     */
    public final InnovationStatusService statusService;

    public InnovationStatusCallback(InnovationStatusService statusService) {
        this.statusService = statusService;
    }

    @Override
    public void onResponse(Response<GetInnovationStatusResModel> response) {
        Gson gson = new Gson();
        // Serialising the results and parsing them back maps them onto InnovationDeviceBean by
        // JSON field name; null results become the JSON text null, which Gson parses to a null
        // bean.
        String jsonString = gson.toJson(response.body().innovationStatus.mResGetInnovationStatusDto.results);
        InnovationDeviceBean bean = gson.fromJson(jsonString, InnovationDeviceBean.class);
        // A reply without results gives no bean; polling goes on.
        if (bean == null) {
            if (statusService.handler != null) {
                statusService.handler.sendEmptyMessageDelayed(1, 2000);
            }
            return;
        }

        // The bean is held until the name list reply arrives and all publishing happens in that
        // callback, so a failed name request leaves InnovationStateManager untouched by this poll.
        GetInnovationNameReqModel reqModel = new GetInnovationNameReqModel();
        reqModel.deviceId = statusService.deviceId;

        InnovationApi api = Repository.getInstance().userDao;
        ResponseCallback<GetInnovationNameResModel> getInnovationNameCallback = new ResponseCallback<GetInnovationNameResModel>() {
            @Override
            public void onResponse(Response<GetInnovationNameResModel> response) {
                // Names and bean are posted before updateMode, which works out mode 1 or 2 from
                // the acS fields of the same bean.
                InnovationStateManager.getInstance().nameListData.postValue(response.body().innovationNameResModelList);
                InnovationStateManager.getInstance().deviceData.postValue(bean);
                InnovationStateManager.getInstance().updateMode(bean);

                Context context = statusService;
                InnovationDeviceBean deviceBean = bean;
                // Checked once and reused below: while the offline screen is on top, no other
                // screen is started either.
                boolean isShowOffLineDialog = CommonUtil.isInnovationActivityTop(context, InnovationWifiOffActivity.class.getName());
                if (deviceBean.getOffline() == 1) {
                    // Only open the offline screen if it is not already on top.
                    if (!isShowOffLineDialog) {
                        Intent intent = new Intent(context, InnovationWifiOffActivity.class);
                        // NEW_TASK is needed because the context is a service, not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } else {
                    // An aiM of 4, taken from a still valid cached value if one exists and
                    // otherwise from the bean, leads to the screen for the current mode. Mode 1
                    // opens the home screen unless it is on top with the AI tab selected; mode 2
                    // opens the vacation screen unless it is on top.
                    if (InnovationStateManager.getInstance().getCachedValue("aiM", deviceBean.getAiM()) == 4
                            && !isShowOffLineDialog) {
                        if (InnovationStateManager.getInstance().mode == 1) {
                            if (!CommonUtil.isInnovationActivityTop(context, InnovationHomeActivity.class.getName()) ||
                                    InnovationHomeActivity.selectedTabId != R.id.rl_tab_ai) {
                                Intent intent = new Intent(context, InnovationHomeActivity.class);
                                intent.setAction("INTENT_FLAG_SERVICE");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                        if (InnovationStateManager.getInstance().mode == 2) {
                            if (!CommonUtil.isInnovationActivityTop(context, InnovationVacationActivity.class.getName())) {
                                Intent intent = new Intent(context, InnovationVacationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    }
                }

                if (statusService.handler != null) {
                    statusService.handler.sendEmptyMessageDelayed(1, 2000);
                }
            }

            @Override
            public void onFailure(Throwable clientError) {
                // The error message is read as a numeric code; the poll is then rescheduled as on
                // success.
                InnovationStatusService.handleErrorCode(statusService, Integer.valueOf(clientError.getMessage()));
                if (statusService.handler != null) {
                    statusService.handler.sendEmptyMessageDelayed(1, 2000);
                }
            }
        };
        ((InnovationApi) api).getInnovationName(reqModel, getInnovationNameCallback);
    }

    @Override
    public void onFailure(Throwable clientError) {
        // The next poll is scheduled before the error code is handled.
        if (statusService.handler != null) {
            statusService.handler.sendEmptyMessageDelayed(1, 2000);
        }
        InnovationStatusService.handleErrorCode(statusService, Integer.valueOf(clientError.getMessage()));
    }

}
