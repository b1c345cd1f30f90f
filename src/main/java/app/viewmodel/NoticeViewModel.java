package app.viewmodel;

import app.cache.CancelClickListener;
import app.util.CommonUtil;
import app.util.MathUtil;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.SleepSetActivity;
import app.cache.SleepFeedbackSubmitListener;
import app.cache.TemperatureSelectionListener;
import app.cache.TimeSelectionListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAllDelNoticeDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAllSetNoticeAlreadyReadStatusDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqControlStudyDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqDelNoticeDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetNoticeOnOffStatusDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetNotifyListDataDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetNoticeAlreadyReadStatusDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.TimeoutModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.ControlStudyReqModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.ControlStudyResModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.DelNoticeReqModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.DelNoticeResModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.GetNoticeOnOffStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.GetNoticeOnOffStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.GetNotifyListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.GetNotifyListResModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.GetStudyProgressResModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.SetNoticeAlreadyReadStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.SetNoticeAlreadyReadStatusResModel;
import com.zennolor.healthyhousingsystem.ui.activity.login.LaunchScreenActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.LoginActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.LoginSmsActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.PolicyActivity;
import com.zennolor.healthyhousingsystem.ui.manager.NotifyManager;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.helper.RaidoChooseRecycleViewManager;

import app.api.callbacks.ApiClient;
import app.api.callbacks.DeleteNoticeCallback;
import app.api.callbacks.GetNoticeOnOffStatusCallback;
import app.api.callbacks.NoticeReadStatusCallback;
import app.api.callbacks.StudyControlCallback;
import app.data.api.ResponseCallback;
import app.data2.ControlStudyCallback;
import app.data2.DelNoticeCallback;
import app.data2.GetNotifyListCallback;
import app.data2.NoticeOnOffStatusCallback;
import app.data2.RequestTimeouts;
import app.data2.SetNoticeReadCallback;
import app.data2.EmptyRequestHandler;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ViewModel for notification management.
 *
 * Manages the notification list, notification reading and deletion,
 * study control, the notification on/off status and the sleep feedback dialog.
 */
public class NoticeViewModel extends ViewModel {

    // LiveData containers for notification data
    public final MutableLiveData<Integer> controlStudyResult = new MutableLiveData<>();    // Study control result
    public final MutableLiveData<GetNotifyListResModel> notifyList = new MutableLiveData<>(); // Notification list
    public final MutableLiveData<Integer> noticeReadResult = new MutableLiveData<>(0);     // Notice read status result
    public final MutableLiveData<Integer> noticeDeletedResult = new MutableLiveData<>(0);  // Notice deletion result
    public final MutableLiveData<Integer> notifyCount = new MutableLiveData<>(0);          // Count of unread notifications
    public final MutableLiveData<Boolean> noticeOnOffStatus = new MutableLiveData<>();      // Notification on/off status
    public final MutableLiveData<GetStudyProgressResModel> studyProgress = new MutableLiveData<>(); // Study progress information
    public final MutableLiveData<Map<String, String>> errorMessages = new MutableLiveData<>(); // Error message map from API calls
    public final MutableLiveData<HashMap<String, String>> sleepAlert = new MutableLiveData<>(); // Sleep alert information

    // ========== Constructor ==========

    /**
     * Default constructor
     */
    public NoticeViewModel() {
        // Unused LiveData instance
        new MutableLiveData<>();
    }

    /**
     * Check and handle pleasant sleep status from sleep setting list
     *
     * Looks for the first pleasant sleep setting of the current user whose study is ongoing
     * and posts a sleep alert for it. Nothing is posted during the launch and login screens.
     *
     * @param successList List of pleasant sleep setting information
     */
    public void checkPleasantSleep(List<PleasantSleepSettingInfoModel> successList) {
        // A null list does nothing. An empty list finds no match and posts nothing.
        if (successList == null) {
            return;
        }
        // List order matters, because only the first ongoing setting of the current user is
        // considered.
        for (PleasantSleepSettingInfoModel model: successList) {
            // If current user is the main account owner
            if (model.mainAccountUserId.equals(Repository.getInstance().accountInfo.userId)) {
                // If study is ongoing
                if (model.studyStatus != null && model.studyStatus == 2) {
                    // If current screen is not during app launch
                    if (!MyApplication.getCurrentActivity().getClass().getName().equals(LaunchScreenActivity.class.getName())) {
                        // Each check compares exact class names, so a subclass of these activities
                        // still gets the alert.
                        if (!MyApplication.getCurrentActivity().getClass().getName().equals(PolicyActivity.class.getName())) {
                            if (!MyApplication.getCurrentActivity().getClass().getName().equals(LoginActivity.class.getName())) {
                                if (!MyApplication.getCurrentActivity().getClass().getName().equals(LoginSmsActivity.class.getName())) {
                                    HashMap<String, String> alert = new HashMap<>();
                                    // The alert is keyed by the setting name, with the device id
                                    // converted to a string. Each alert map holds one entry.
                                    alert.put(model.pleasantSleepName, String.valueOf(model.sleepSensorDeviceId));
                                    sleepAlert.postValue(alert);
                                }
                            }
                        }
                    }
                    // The loop stops at the first ongoing setting even when no alert was posted
                    // because a launch or login screen is showing. Later settings are never
                    // checked.
                    break;
                }
            }
        }

    }

    /**
     * Initiate study control operation
     *
     * Sends study control request to API endpoint and posts the study value on success.
     *
     * @param settingId first value of the study control request
     * @param studyValue study value to send and to post on success
     */
    public void controlStudy(int settingId, int studyValue) {
        // Build request parameters
        ControlStudyReqModel param = new ControlStudyReqModel(settingId, studyValue);
        EmptyRequestHandler studyRepository = Repository.getInstance().studyRepository;
        ResponseCallback<ControlStudyResModel> callback = new ResponseCallback<ControlStudyResModel>() {
            @Override
            public void onResponse(Response<ControlStudyResModel> response) {
                // Observers receive the value that was requested, not anything read from the
                // response.
                controlStudyResult.postValue(studyValue);
            }

            @Override
            public void onFailure(Throwable error) {
                // Error handling logic
                error.printStackTrace();
                // Report error
                HashMap<String, String> errMaps = new HashMap<>(1);
                // The key names the failing call in errorMessages. The value is null when the
                // error carries no message.
                errMaps.put("controlStudy", error.getMessage());
                errorMessages.postValue(errMaps);
            }
        };
        // This cast requires the repository to be a EmptyRequestHandler. Any other implementation
        // throws ClassCastException here.
        EmptyRequestHandler repositoryImpl = (EmptyRequestHandler) studyRepository;
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().accountInfo.sessionId;
        ReqControlStudyDto dto = param.buildReqControlStudyDto();
        // The request model goes into the callback chain with the response callback. The outer
        // wrapper also gets the client and the DTO.
        ControlStudyCallback controlStudyCallback = new ControlStudyCallback(repositoryImpl, param, callback);
        String json = new Gson().toJson(dto);
        // The body is the DTO serialized as JSON and sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        apiClient.service.controlStudy(sessionId, body).enqueue(new StudyControlCallback(apiClient, controlStudyCallback, dto));
    }

    /**
     * Delete specified notification
     *
     * Sends notification deletion request to API endpoint.
     * On success, updates noticeDeletedResult LiveData to notify observers.
     * Shows loading animation during operation.
     *
     * @param noticeId ID of notification to delete
     * @param context Activity context for displaying loading animation
     */
    public void deleteNotice(final int noticeId, Context context) {
        // Show loading animation
        AlertDialogUtil.getInstance().showLoadingAnimation(context);
        // Build request parameters
        DelNoticeReqModel param = new DelNoticeReqModel(noticeId);
        EmptyRequestHandler studyRepository = Repository.getInstance().studyRepository;
        ResponseCallback<DelNoticeResModel> callback = new ResponseCallback<DelNoticeResModel>() {
            @Override
            public void onResponse(Response<DelNoticeResModel> response) {
                // Dismiss loading dialog
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                // Update deletion result
                noticeDeletedResult.postValue(noticeId);
            }

            // Both outcomes dismiss the loading dialog shown at the start.
            @Override
            public void onFailure(Throwable error) {
                // Dismiss loading dialog
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                // Report error
                HashMap<String, String> errMaps = new HashMap<>(1);
                errMaps.put("delNotice", error.getMessage());
                errorMessages.postValue(errMaps);
                // Error handling logic
                error.printStackTrace();
            }
        };
        EmptyRequestHandler repositoryImpl = (EmptyRequestHandler) studyRepository;
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().accountInfo.sessionId;
        ReqDelNoticeDto dto = param.buildReqDelNoticeDto();
        DelNoticeCallback delNoticeCallback = new DelNoticeCallback(repositoryImpl, param, callback);
        Gson gson = new Gson();
        String json;
        // A notice id of -1 sends the request for all notices
        if (dto.params.noticeId == -1) {
            // The all-notices body copies only the id, home id and user id. The notice id is left
            // out of the request.
            ReqAllDelNoticeDto allDto = new ReqAllDelNoticeDto();
            allDto.id = dto.id;
            ReqAllDelNoticeDto.Params allParams = allDto.params;
            ReqDelNoticeDto.Params params = dto.params;
            allParams.homeId = params.homeId;
            allParams.usrId = params.usrId;
            json = gson.toJson(allDto);
        } else {
            json = gson.toJson(dto);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The per-notice DTO goes to the callback even when the all-notices body was sent.
        apiClient.service.delNotice(sessionId, body).enqueue(new DeleteNoticeCallback(apiClient, delNoticeCallback, dto));
    }

    /**
     * Fetch notification on/off status
     *
     * Unless a request with the same key is pending, loads the status from the server
     * or from the database. Updates noticeOnOffStatus LiveData on success.
     */
    public void fetchNoticeOnOffStatus() {
        // Build request parameters
        GetNoticeOnOffStatusReqModel param = new GetNoticeOnOffStatusReqModel();
        EmptyRequestHandler studyRepository = Repository.getInstance().studyRepository;
        ResponseCallback<GetNoticeOnOffStatusResModel> callback = new ResponseCallback<GetNoticeOnOffStatusResModel>() {
            @Override
            public void onResponse(Response<GetNoticeOnOffStatusResModel> response) {
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                // A null status leaves both the observed value and the stored status unchanged.
                if (response.body().noticeOnOffStatus != null) {
                    // Only a status of 1 counts as on. Any other non-null value counts as off.
                    noticeOnOffStatus.postValue(response.body().noticeOnOffStatus == 1);
                    // The per-user stored status mirrors the server value, so later reads agree
                    // with it.
                    DataManager.instance.setNotifyStatus(
                            Repository.getInstance().accountInfo.userId, response.body().noticeOnOffStatus == 1);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Error handling logic
                error.printStackTrace();
                // Report error after a short delay
                HashMap<String, String> errMaps = new HashMap<>(1);
                errMaps.put("getNoticeOnOffStatus", error.getMessage());
                // The error is passed from a new thread after 200 ms, while the list failure waits
                // 100 ms. The two errors are therefore reported at different times.
                new Thread(new DelayedMapPost200(NoticeViewModel.this, errMaps)).start();
            }
        };
        EmptyRequestHandler repositoryImpl = (EmptyRequestHandler) studyRepository;
        StringBuilder builder = new StringBuilder();
        RepositoryInterfaceType type = RepositoryInterfaceType.getNoticeOnOffStatus;
        // The key is built from the request type and an empty suffix, so every call uses the same
        // key.
        String key = MathUtil.buildKey(builder, type, "");
        // While a request with this key is pending, this call sends nothing.
        if (!RequestTimeouts.addTimeoutIfAbsent(new TimeoutModel(key, callback))) {
            // shouldRequest chooses between the server and the database under the same key.
            if (repositoryImpl.isRequestStale(type, "")) {
                GetNoticeOnOffStatusResModel resModel = new GetNoticeOnOffStatusResModel();
                ApiClient apiClient = ApiClient.getInstance();
                String sessionId = Repository.getInstance().accountInfo.sessionId;
                ReqGetNoticeOnOffStatusDto dto = param.buildReqGetNoticeOnOffStatusDto();
                NoticeOnOffStatusCallback statusCallback = new NoticeOnOffStatusCallback(repositoryImpl, resModel, key, callback, "");
                String json = new Gson().toJson(dto);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                apiClient.service.getNoticeOnOffStatus(sessionId, body).enqueue(new GetNoticeOnOffStatusCallback(apiClient, statusCallback, dto));
            } else {
                GetNoticeOnOffStatusResModel resModel = new GetNoticeOnOffStatusResModel();
                // On the database path the model is filled from the database and completed under
                // the same key, with no network call.
                resModel.initWithDataBase();
                resModel.success(key);
            }
        }
    }

    /**
     * Fetch notification list
     *
     * Unless a request with the same key is pending, loads the list from the server
     * or from the database. Initializes NotifyManager with the fetched data
     * and updates notifyList LiveData on success.
     *
     * @param context Application or Activity context for NotifyManager initialization
     */
    public void fetchNotifyList(Context context) {
        // Build request parameters
        GetNotifyListReqModel param = new GetNotifyListReqModel();
        EmptyRequestHandler studyRepository = Repository.getInstance().studyRepository;
        ResponseCallback<GetNotifyListResModel> callback = new ResponseCallback<GetNotifyListResModel>() {
            @Override
            public void onResponse(Response<GetNotifyListResModel> response) {
                NotifyManager manager = NotifyManager.INSTACNE;
                // The manager is set up before the list is passed on, so observers and the unread
                // count see the same data.
                manager.init(context, response.body());
                // transfer data to registered observers if the type is success
                notifyList.postValue(response.body());
                // The count is read from the manager after setup, not from the response directly.
                int count = manager.unReadMessage.size();
                setNotifyCount(count);
            }

            @Override
            public void onFailure(Throwable error) {
                // Error handling logic
                error.printStackTrace();
                // Report error after a short delay
                HashMap<String, String> errMaps = new HashMap<>(1);
                errMaps.put("notifyList", error.getMessage());
                // The error is passed from a new thread after 100 ms instead of directly.
                new Thread(new DelayedMapPost100(NoticeViewModel.this, errMaps)).start();
            }
        };
        EmptyRequestHandler repositoryImpl = (EmptyRequestHandler) studyRepository;
        StringBuilder builder = new StringBuilder();
        RepositoryInterfaceType type = RepositoryInterfaceType.getNotifyList;
        // The same fixed key is used on every call, so overlapping fetches share it.
        String key = MathUtil.buildKey(builder, type, "");
        if (!RequestTimeouts.addTimeoutIfAbsent(new TimeoutModel(key, callback))) {
            if (repositoryImpl.isRequestStale(type, "")) {
                GetNotifyListResModel resModel = new GetNotifyListResModel();
                ApiClient apiClient = ApiClient.getInstance();
                String sessionId = Repository.getInstance().accountInfo.sessionId;
                ReqGetNotifyListDataDto dto = param.buildReqNotifyListDataDto();
                GetNotifyListCallback listCallback = new GetNotifyListCallback(repositoryImpl, resModel, key, callback, "");
                String json = new Gson().toJson(dto);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                apiClient.service.getNoticeList(sessionId, body).enqueue(new app.api.callbacks.GetNotifyListCallback(apiClient, listCallback, dto));
            } else {
                GetNotifyListResModel resModel = new GetNotifyListResModel();
                resModel.initWithDataBase();
                resModel.success(key);
            }
        }
    }

    /**
     * Mark specified notification as already read
     *
     * Sends notification read status update request to API.
     * On success, updates noticeReadResult LiveData to notify observers.
     * Shows loading animation during operation.
     *
     * @param noticeId ID of notification to mark as read
     * @param context Activity context for displaying loading animation
     */
    public void setNoticeAlreadyRead(final int noticeId, Context context) {
        // Show loading animation
        AlertDialogUtil.getInstance().showLoadingAnimation(context);
        // Build request parameters
        SetNoticeAlreadyReadStatusReqModel param = new SetNoticeAlreadyReadStatusReqModel(noticeId);
        EmptyRequestHandler studyRepository = Repository.getInstance().studyRepository;
        ResponseCallback<SetNoticeAlreadyReadStatusResModel> callback = new ResponseCallback<SetNoticeAlreadyReadStatusResModel>() {
            @Override
            public void onResponse(Response<SetNoticeAlreadyReadStatusResModel> response) {
                // Dismiss loading dialog
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                // Update read result
                noticeReadResult.postValue(noticeId);
            }

            // Both outcomes dismiss the loading dialog shown at the start.
            @Override
            public void onFailure(Throwable error) {
                // Dismiss loading dialog
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                // Report error
                HashMap<String, String> errMaps = new HashMap<>(1);
                errMaps.put("setNoticeAlreadyReadStatus", error.getMessage());
                errorMessages.postValue(errMaps);
                // Error handling logic
                error.printStackTrace();
            }
        };
        EmptyRequestHandler repositoryImpl = (EmptyRequestHandler) studyRepository;
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().accountInfo.sessionId;
        ReqSetNoticeAlreadyReadStatusDto dto = param.buildReqSetNoticeAlreadyReadStatusDto();
        SetNoticeReadCallback readCallback = new SetNoticeReadCallback(repositoryImpl, param, callback);
        Gson gson = new Gson();
        String json;
        // A notice id of -1 sends the request for all notices
        if (dto.params.noticeId == -1) {
            // The all-notices body copies only the id, home id and user id. The notice id is left
            // out of the request.
            ReqAllSetNoticeAlreadyReadStatusDto allDto = new ReqAllSetNoticeAlreadyReadStatusDto();
            allDto.id = dto.id;
            ReqAllSetNoticeAlreadyReadStatusDto.Params allParams = allDto.params;
            ReqSetNoticeAlreadyReadStatusDto.Params params = dto.params;
            allParams.homeId = params.homeId;
            allParams.usrId = params.usrId;
            json = gson.toJson(allDto);
        } else {
            json = gson.toJson(dto);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The per-notice DTO goes to the callback even when the all-notices body was sent.
        apiClient.service.setNoticeAlreadyReadStatus(sessionId, body).enqueue(new NoticeReadStatusCallback(apiClient, readCallback, dto));
    }

    /**
     * Update global notification counter
     *
     * Sets the total count of unread notifications and notifies observers.
     *
     * @param count Number of unread notifications
     */
    public void setNotifyCount(int count) {
        notifyCount.postValue(count);
    }

    /**
     * Sleep feedback dialog display
     *
     * Shows dialog for collecting sleep-related feedback from user
     * unless it is already showing.
     * Displays temperature selection and time selection interfaces.
     *
     * @param context Context for dialog display
     * @param noticeSetName Name of the notice setting, shown as the dialog title
     * @param deviceId Device ID (uses the stored sleep device ID if empty)
     */
    public void showNoticeDialog(Context context, String noticeSetName, String deviceId) {
        String sensorDeviceId = deviceId;
        // deviceId must not be null. Only an empty string falls back to the stored sleep device of
        // the current user.
        if (deviceId.isEmpty()) {
            sensorDeviceId = DataManager.instance.getSleepDeviceId(Repository.getInstance().accountInfo.userId);
        }
        AlertDialogUtil util = AlertDialogUtil.getInstance();
        final String finalSensorDeviceId = sensorDeviceId;
        AlertDialogUtil.DialogMarker marker = new SleepFeedbackHandler(this, finalSensorDeviceId, context);
        AlertDialog dialog = util.dialog;
        // Only one feedback dialog exists at a time. If it is already showing, this call does
        // nothing.
        if (dialog == null || !dialog.isShowing()) {
            // The dialog is stored on the shared util so later calls and the button listeners see
            // the same instance.
            util.dialog = new AlertDialog.Builder(context, 2131821353).create();
            util.dialog.show();
            // Setup runs after show, when the dialog's window is available.
            util.hideSystemUi(util.dialog);
            // Touching outside does not close the dialog, so only the confirm and cancel buttons
            // end it.
            util.dialog.setCanceledOnTouchOutside(false);
            // Dialog width: screen width minus a 16dp margin on each side
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams attributes = util.dialog.getWindow().getAttributes();
            // For example, if 16 converts to 48 px, a 1080 px wide screen gives 1080 - 96 = 984
            // px.
            attributes.width = displayMetrics.widthPixels - CommonUtil.dpToPx(context, 16.0F) * 2;
            util.dialog.getWindow().setAttributes(attributes);
            View view = View.inflate(context, 2131492974, null);
            Window window = util.dialog.getWindow();
            // Throws before any content is set if the dialog has no window.
            Objects.requireNonNull(window);
            window.setContentView(view);
            RecyclerView temperateView = (RecyclerView) view.findViewById(2131297158);
            RecyclerView timeView = (RecyclerView) view.findViewById(2131297159);
            TextView timeTitleView = (TextView) view.findViewById(2131297560);
            Button confirmButton = (Button) view.findViewById(2131296410);
            Button cancelButton = (Button) view.findViewById(2131296409);
            ((TextView) view.findViewById(2131297557)).setText(noticeSetName);
            RaidoChooseRecycleViewManager manager = RaidoChooseRecycleViewManager.INSTANCE;
            // The temperature listener gets the time title, the time list and both buttons, so a
            // temperature choice can affect the time section and the buttons.
            manager.setTemperate(context, temperateView, new TimeSelectionListener(util, timeTitleView, timeView, confirmButton, cancelButton));
            // The time listener gets only the two buttons.
            manager.setTime(context, timeView, new TemperatureSelectionListener(util, confirmButton, cancelButton));
            cancelButton.setOnClickListener(new CancelClickListener(util));
            // The confirm listener gets the marker along with the shared util.
            confirmButton.setOnClickListener(new SleepFeedbackSubmitListener(util, marker));
        }
    }

    /**
     * Opens the pleasant-sleep settings list, where the scene named in the notice can be applied.
     */
    public void gotoSleepSetting(Context context, String pleasantSleepName, String deviceId) {
        context.startActivity(new Intent(context, SleepSetActivity.class));
    }

    /**
     * What the feedback dialog's submit button needs to send the answer: this view model, the
     * sleep sensor's device id and the dialog's context.
     */
    public static class SleepFeedbackHandler implements AlertDialogUtil.DialogMarker {
        public final NoticeViewModel noticeViewModel;
        public final String sleepId;
        public final Context context;

        public SleepFeedbackHandler(NoticeViewModel noticeViewModel, String sleepId, Context context) {
            this.noticeViewModel = noticeViewModel;
            this.sleepId = sleepId;
            this.context = context;
        }
    }
}
