/*
 * Notice screen showing NotifyManager's notice list in a vertical RecyclerView, with an on/off
 * switch for notices and two buttons that delete all or mark all read. The starting switch state
 * and whether the buttons work come from intent extras. Toggling the switch sends the update
 * through ApiClient; results return through NoticeViewModel LiveData to consumer objects. Failures
 * reach initObserver, which reverts the switch and clears the current home for code 4117.
 */
package com.zennolor.healthyhousingsystem.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdNoticeOnOffStatusDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.UpdNoticeOnOffStatusReqModel;
import com.zennolor.healthyhousingsystem.ui.manager.NotifyManager;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.CustomSwitchCompat;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.util.CommonUtil;
import app.api.callbacks.ApiClient;
import app.api.callbacks.UpdNoticeOnOffStatusCallback;
import app.data2.EmptyRequestHandler;
import app.data2.UpdateNoticeOnOffCallback;
import app.control.adapter.NotifyAdapter;
import notify.activity.AbnormalNoticeFeedbackSender;
import notify.activity.NotifyActionConsumer;
import notify.activity.NotifyActivityHolder;
import notify.activity.NotifyDeleteConsumer;
import notify.activity.NotifySwitchConsumer;
import app.cache.ClickThrottle;
import app.cache.CustomToast;
import app.viewmodel.NoticeViewModel;
import app.viewmodel.UpdateNoticeStatusCallback;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能概要：お知らせ画面。
 */
public class NotifyActivity extends BaseActivity {

    public final static int defaultValue = 0;
    /**
     * Starting switch state from the NOTIFY_STATUS extra, false when absent.
     */
    public boolean notifyStatus = false;
    /**
     * From NOTIFY_LIST; false leaves both bulk buttons unclickable and drawn at 40% opacity.
     */
    public boolean notifyListEnabled = false;
    /**
     * This and the three view fields below are set by the view binder during BaseActivity.onCreate
     * and nulled in onDestroy.
     */
    public TextView tv_smart_all_delete;

    public TextView tv_smart_all_read;

    public RecyclerView rv_notify;

    public CustomSwitchCompat sw_notify;

    public NotifyAdapter notifyAdapter;

    /**
     * Same instance as BaseActivity's commonViewModel, since both come from this activity's
     * ViewModelProvider, so its errorMessages has observers in both classes.
     */
    public NoticeViewModel viewModel;
    /**
     * Raised around setChecked calls made from code so the listener sends no request; e.g.
     * reverting after a failed update must not send another update.
     */
    public boolean suppressSwitchListener = false;

    @Override
    public void onCreate(Bundle paramBundle) {
        // Read before super.onCreate because that call runs initView, which uses both flags.
        this.notifyStatus = getIntent().getBooleanExtra("NOTIFY_STATUS", false);
        this.notifyListEnabled = getIntent().getBooleanExtra("NOTIFY_LIST", false);
        super.onCreate(paramBundle);
        // Clears toast state left by the previous screen; onResume sets pageName again afterwards.
        CustomToast.lastShowTime = 0L;
        CustomToast.pageName = "";
    }

    @Override
    public void initObserver() {
        viewModel.errorMessages.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> result) {
                if (result != null) {
                    if (result.containsKey("updNoticeOnOffStatus")) {
                        suppressSwitchListener = true;
                        // A failed on/off update puts the switch back to its state before the
                        // user's tap.
                        sw_notify.setChecked(!sw_notify.isChecked());
                        suppressSwitchListener = false;
                        // Code 4117 clears the current home id both in memory and in DataManager
                        // for this user.
                        if (result.get("updNoticeOnOffStatus").equals("4117")) {
                            Repository.getInstance().accountInfo.currentHomeId = "";
                            DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
                        }
                        // On/off failures return here, so no toast is shown for them.
                        return;
                    }
                    if (result.containsKey("updNoticeOnOffStatus")) {
                        if (result.get("updNoticeOnOffStatus").equals("4117")) {
                            Repository.getInstance().accountInfo.currentHomeId = "";
                            DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
                        }
                    }
                    // For delete, feedback and mark-read failures, 4117 also clears the current
                    // home, and the toast below still shows.
                    if (result.containsKey("delNotice")) {
                        if (result.get("delNotice").equals("4117")) {
                            Repository.getInstance().accountInfo.currentHomeId = "";
                            DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
                        }
                    }
                    if (result.containsKey("executAbnormalNoticeFeedback")) {
                        if (result.get("executAbnormalNoticeFeedback").equals("4117")) {
                            Repository.getInstance().accountInfo.currentHomeId = "";
                            DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
                        }
                    }
                    if (result.containsKey("setNoticeAlreadyReadStatus")) {
                        if (result.get("setNoticeAlreadyReadStatus").equals("4117")) {
                            Repository.getInstance().accountInfo.currentHomeId = "";
                            DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
                        }
                    }
                    // Toast text is the string form of all the map's values, e.g. {delNotice=X}
                    // gives "[X]".
                    CommonUtil.handleErrorCodeToast(result.values().toString(), NotifyActivity.this, "");
                }
            }
        });
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(NoticeViewModel.class);
        // Each consumer is given this activity; they are attached after initView, so bound views
        // already exist.
        viewModel.noticeReadResult.observe(this, new NotifyActionConsumer(this));
        viewModel.noticeDeletedResult.observe(this, new NotifyDeleteConsumer(this));
        viewModel.noticeOnOffStatus.observe(this, new NotifySwitchConsumer(this));
    }

    @Override
    public void initView() {
        ((TitleBarView) findViewById(R.id.titleBarView)).setBackDefault(this);

        //设置默认开关状态
        sw_notify.setChecked(notifyStatus);
        // Sends each user change at once, showing a loading animation first; viewModel is read
        // only at tap time, after initViewModel has set it.
        sw_notify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes made from code while suppressSwitchListener is set are not sent
                if (!suppressSwitchListener) {
                    AlertDialogUtil.getInstance().showLoadingAnimation(NotifyActivity.this);
                    // Checked maps to 1, unchecked to 0.
                    UpdNoticeOnOffStatusReqModel model = new UpdNoticeOnOffStatusReqModel(isChecked ? 1 : 0);
                    EmptyRequestHandler noticeRepository = Repository.getInstance().noticeRepository;
                    UpdateNoticeStatusCallback statusCallback = new UpdateNoticeStatusCallback(viewModel, isChecked, NotifyActivity.this);
                    // This cast requires the repository to be a EmptyRequestHandler.
                    EmptyRequestHandler repositoryImpl = (EmptyRequestHandler) noticeRepository;
                    ApiClient apiClient = ApiClient.getInstance();
                    // Session id is read at tap time, not cached when the screen opens.
                    String sessionId = Repository.getInstance().accountInfo.sessionId;
                    ReqUpdNoticeOnOffStatusDto dto = model.buildReqUpdNoticeOnOffStatusDto();
                    UpdateNoticeOnOffCallback onOffCallback = new UpdateNoticeOnOffCallback(repositoryImpl, statusCallback);
                    String json = new Gson().toJson(dto);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    // The response goes to UpdNoticeOnOffStatusCallback, which also receives the
                    // DTO, and from there to onOffCallback and the view model.
                    apiClient.apiService.updNoticeOnOffStatus(sessionId, body)
                            .enqueue(new UpdNoticeOnOffStatusCallback(apiClient, onOffCallback, dto));
                }
            }
        });

        // Runs after the binder's setOnClickListener, which makes a view clickable, so false here
        // takes effect.
        tv_smart_all_delete.setClickable(notifyListEnabled);
        tv_smart_all_read.setClickable(notifyListEnabled);
        if (notifyListEnabled) {
            tv_smart_all_delete.setAlpha(1.0f);
            tv_smart_all_read.setAlpha(1.0f);
        } else {
            tv_smart_all_delete.setAlpha(0.4f);
            tv_smart_all_read.setAlpha(0.4f);
        }

        AbnormalNoticeFeedbackSender notifyCallBack = new AbnormalNoticeFeedbackSender(this);
        NotifyManager manager = NotifyManager.INSTACNE;
        // The feedback sender is set on the NotifyManager instance before the adapter is built
        // from the same manager's list.
        manager.setNotifyCallBack(notifyCallBack);

        notifyAdapter = new NotifyAdapter(this, manager.notifyListInfos, new NotifyActivityHolder(this));
        rv_notify.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_notify.setAdapter(notifyAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify;
    }

    /**
     * 清空全部通知列表
     */
    public void tv_smart_all_delete_OnClick() {
        // After the throttle check a confirmation dialog opens; only the positive button deletes,
        // and cancel does nothing.
        if (ClickThrottle.isClickAllowed()) {
            AlertDialogUtil.getInstance().showTypedDialog(
                    this,
                    null,
                    getString(R.string.str_642),
                    getString(R.string.str_679),
                    getString(R.string.str_602),
                    AlertDialogUtil.AlertDialogType.Message_Ok_Cancel, new AlertDialogUtil.ConfirmCallback() {
                        @Override
                        public void onPositive(AlertDialog dialog) {
                            viewModel.deleteNotice(-1, NotifyActivity.this);
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
        }
    }

    /**
     * 全ての通知を読む設定
     */
    public void tv_smart_all_red_OnClick() {
        if (ClickThrottle.isClickAllowed()) {
            // Unlike delete, this runs without a confirmation dialog.
            viewModel.setNoticeAlreadyRead(-1, this);
        }
    }

}
