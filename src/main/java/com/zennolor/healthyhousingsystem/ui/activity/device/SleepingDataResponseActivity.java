/*
 * A feedback form for a sleeping session, with one radio group for sleep quality and one for the
 * temperature response. initViewModel reads deviceId from the intent and checks a default in each
 * group. onClick turns the checked temperature child into a feedback value and sends it with
 * Retrofit. The reply is turned into LiveData updates on lightViewModel: enabled is handled by
 * SleepDataResponseCallback, and errorMap is shown as a toast by the observer in initObserver.
 * initObserver uses lightViewModel, which only initView creates.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepFeedbackDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.SleepQualityType;
import com.zennolor.healthyhousingsystem.repository.enums.TemHobbyFeedbackType;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepFeedbackReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.util.CommonUtil;
import app.devices.LightViewModel;
import app.device.callback.SleepDataResponseCallback;
import app.cache.ClickThrottle;
import app.api.callbacks.ApiClient;
import app.api.callbacks.SleepFeedbackCallback;
import app.data.api.ResponseCallback;

import java.util.Collections;

import retrofit2.Response;

public class SleepingDataResponseActivity extends BaseActivity {
    public RadioGroup sleepQualityGroup;
    public RadioGroup tempResponseGroup;
    public TitleBarView titleBarView;
    public Button button;
    public RadioButton temp1;
    public RadioButton temp2;
    public RadioButton temp3;
    public RadioButton temp4;
    public RadioButton temp5;


    public Context context;
    public LightViewModel lightViewModel;
    public String deviceId;
    /**
     * Taken from the singleton when the activity object is constructed, before any lifecycle
     * method runs.
     */
    public AlertDialogUtil dialogUtil = AlertDialogUtil.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleeping_data_response;
    }

    @Override
    public void initObserver() {
        // A null map is ignored; otherwise the values, such as the failure message from onClick,
        // become a toast.
        lightViewModel.errorMap.observe(this, map -> {
            if (map != null) {
                CommonUtil.handleErrorCodeToast(map.values().toString(), context, "");
            }

        });


    }

    @Override
    public void initViewModel() {
        // Null when the intent has no deviceId extra; in that case the submit button sends
        // nothing.
        deviceId = getIntent().getStringExtra("deviceId");
        // Each group starts with a default checked, so a submit always finds a checked temperature
        // button.
        sleepQualityGroup.check(R.id.good_sleeping);
        tempResponseGroup.check(R.id.temp_1);
    }

    @Override
    public void initView() {
        MyApplication.activities.put("SleepingDataResponseActivity", this);
        context = this;
        titleBarView.setBackDefault(this);
        lightViewModel = new ViewModelProvider(this).get(LightViewModel.class);
        // SleepDataResponseCallback receives each true or false posted to enabled by the request
        // callbacks in onClick.
        lightViewModel.enabled.observe(this, new SleepDataResponseCallback(this));
    }

    /**
     * Only the button with id button submits, and only when ClickThrottle allows the click.
     */
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && view.getId() == R.id.button) {
            int sleepQuality = 1;
            SleepQualityType.getValue(sleepQuality);
            for (int i = 0; i < sleepQualityGroup.getChildCount(); i++) {
                if (((RadioButton) sleepQualityGroup.getChildAt(i)).isChecked()) {
                    int index = i + 1;
                    SleepQualityType.getValue(index);
                }
            }
            // Stays 1 if no child of the group is checked.
            int temFeedBack = 1;
            TemHobbyFeedbackType.getValue(temFeedBack);
            // Every child of the group must be a RadioButton, or the cast throws. The send value
            // is the ordinal of the type for the 1-based position: if the third child is checked,
            // TemHobbyFeedbackType.getValue(3).ordinal() is sent.
            for (int i = 0; i < tempResponseGroup.getChildCount(); i++) {
                if (((RadioButton) tempResponseGroup.getChildAt(i)).isChecked()) {
                    int index = i + 1;
                    temFeedBack = TemHobbyFeedbackType.getValue(index).ordinal();
                }
            }
            if (deviceId != null) {
                // The request has no field for the sleep quality: it carries the temperature response.
                SleepFeedbackReqModel reqModel = new SleepFeedbackReqModel();
                reqModel.deviceId = deviceId;
                reqModel.temFeedBack = temFeedBack;
                // The loading animation is shown only when a request is actually sent.
                dialogUtil.showLoadingAnimation(this);
                // The reply reaches SleepDataResponseCallback through enabled: it dismisses the
                // loading dialog, and a success closes the screen.
                ApiClient apiClient = ApiClient.getInstance();
                ReqSleepFeedbackDto dto = reqModel.buildReqStudyFeedbackDto();
                // The session id comes from loginInfo, and ApiClient.toBody turns the DTO into the
                // request body.
                apiClient.apiService.sleepFeedback(Repository.getInstance().loginInfo.sessionId, ApiClient.toBody(dto))
                        .enqueue(new SleepFeedbackCallback(apiClient, new ResponseCallback<ResCommonDto>() {
                            @Override
                            public void onResponse(Response<ResCommonDto> response) {
                                // postValue hands the value to the main thread, so this works from
                                // whatever thread SleepFeedbackCallback calls it on.
                                lightViewModel.enabled.postValue(true);
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                // The error message is posted under the key sleepFeedback before
                                // false is posted to enabled.
                                lightViewModel.errorMap.postValue(Collections.singletonMap("sleepFeedback", t.getMessage()));
                                lightViewModel.enabled.postValue(false);
                            }
                        }, dto));
            }
        }
    }


    /**
     * Checks the clicked view inside the quality group. Its id must belong to one of the group's
     * buttons for the check to select anything.
     */
    public void setQualityRadioButton(View view) {
        sleepQualityGroup.check(view.getId());
    }


    /**
     * Same as setQualityRadioButton, for the five temperature buttons.
     */
    public void setTempRadioButton(View view) {
        tempResponseGroup.check(view.getId());
    }
}
