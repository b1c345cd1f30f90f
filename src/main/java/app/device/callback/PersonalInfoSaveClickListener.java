/*
 * Collects the personal-info form into a sleep-user-info request and sends it when the save button
 * is clicked. Sex comes from the radio buttons and the temperature preference from tempPosition.
 * The birthday is parsed with one date pattern and re-formatted with another. The body is the Gson
 * JSON of the DTO built from the request model, posted through ApiClient with the login session
 * id. A loading animation is shown once the call is queued.
 */
package app.device.callback;

import android.view.View;

import app.api.callbacks.ApiClient;
import app.api.callbacks.SetSleepUsrInfoCallback;
import app.cache.ClickThrottle;
import app.data2.SleepSensorService;
import app.data2.SleepUserInfoCallback;
import app.devices.SetSleepUserInfoCallback;
import app.devices.SleepUserInfoViewModel;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetSleepUsrInfoDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.TemHobbyType;
import com.zennolor.healthyhousingsystem.repository.enums.UserSexType;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SetSleepUserInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SleepUserInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.PersonalInfoActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PersonalInfoSaveClickListener implements View.OnClickListener {

    public final PersonalInfoActivity activity;

    public PersonalInfoSaveClickListener(PersonalInfoActivity personalInfoActivity) {
        this.activity = personalInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        PersonalInfoActivity personalInfoActivity = this.activity;
        if (ClickThrottle.isClickAllowed()) {
            // If neither radio button is checked, sex stays null and the model is sent with a null
            // sex.
            UserSexType sex = null;
            if (personalInfoActivity.femaleRadio.isChecked()) {
                sex = UserSexType.UserSexTypeFemale;
            } else if (personalInfoActivity.maleRadio.isChecked()) {
                sex = UserSexType.UserSexTypeMale;
            }
            // Any tempPosition outside 0 to 2 leaves temHobby null. For example, index 1 from the
            // options picker becomes TemHobbyTypeNormal.
            TemHobbyType temHobby = null;
            if (personalInfoActivity.tempPosition == 0) {
                temHobby = TemHobbyType.TemHobbyTypeCold;
            } else if (personalInfoActivity.tempPosition == 1) {
                temHobby = TemHobbyType.TemHobbyTypeNormal;
            } else if (personalInfoActivity.tempPosition == 2) {
                temHobby = TemHobbyType.TemHobbyTypeHot;
            }
            SleepUserInfoModel sleepUserInfoModel = new SleepUserInfoModel();
            sleepUserInfoModel.deviceId = personalInfoActivity.deviceId;
            sleepUserInfoModel.sex = sex;
            String date = personalInfoActivity.birthDate;
            // sdf1 must use the same format_time8 pattern that PersonalInfoBirthdayListener used
            // to write birthDate. sdf2 produces the format_time7 form that goes into the request.
            SimpleDateFormat sdf1 = new SimpleDateFormat(personalInfoActivity.getString(R.string.format_time8), Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat(personalInfoActivity.getString(R.string.format_time7), Locale.getDefault());
            String dateStr = "";
            // A birthDate that fails to parse is only logged. The request still goes out with an
            // empty birthday string.
            try {
                Date formatDate = sdf1.parse(date);
                if (formatDate != null) {
                    dateStr = sdf2.format(formatDate);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            sleepUserInfoModel.birthday = dateStr;
            sleepUserInfoModel.area = personalInfoActivity.cityCode;
            sleepUserInfoModel.temHobby = temHobby;
            // Both sleep fields are sent as the fixed string "1", whatever the form holds.
            sleepUserInfoModel.sleepStartTime = "1";
            sleepUserInfoModel.sleepTime = "1";

            // Send the user info to the server as JSON
            SleepUserInfoViewModel viewModel = personalInfoActivity.viewModel;
            SetSleepUserInfoReqModel reqModel = new SetSleepUserInfoReqModel();
            reqModel.userInfo = sleepUserInfoModel;
            SleepSensorService dataSource = Repository.getInstance().sleepSensorDataSource;
            SetSleepUserInfoCallback resultCallback = new SetSleepUserInfoCallback(viewModel);
            SleepSensorService sleepSensorService = (SleepSensorService) dataSource;
            ReqSetSleepUsrInfoDto dto = reqModel.buildReqSetSleepUsrInfoDto();
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().loginInfo.sessionId;
            // userInfoCallback receives the service, the request model and resultCallback, which
            // wraps the activity's view model. The HTTP callback gets it together with the DTO.
            SleepUserInfoCallback userInfoCallback = new SleepUserInfoCallback(sleepSensorService, reqModel, resultCallback);
            String json = new Gson().toJson(dto);
            // The body is declared as UTF-8 JSON to match Gson's string output.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
            // enqueue runs the call asynchronously, so onClick returns at once and the outcome
            // arrives later through the callbacks.
            apiClient.apiService.setSleepUserInfo(sessionId, body).enqueue(new SetSleepUsrInfoCallback(apiClient, userInfoCallback, dto));
            // The loading animation is shown after the call is queued, and nothing in this method
            // dismisses it.
            personalInfoActivity.alertDialogUtil.showLoadingAnimation(personalInfoActivity);
        }
    }
}
