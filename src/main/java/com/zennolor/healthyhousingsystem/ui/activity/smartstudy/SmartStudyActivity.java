/*
 * Shows one running smart-study session as a progress chart with status text, and lets the user
 * pause, restart or end it, or send feedback. launch packs the session into Intent extras;
 * initView reads them back, maps the incoming type code onto a SmartType and renders it through
 * updateStatusUi. The pause, end and restart handlers call viewModel.controlStudy with a code. The
 * controlStudyResult observer set up in initViewModel then redraws or closes the page from the
 * returned code, while initObserver handles a failed controlStudy. studyStatus and progress are
 * the state that these handlers share with the binding and the chart.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartstudy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.StudyChartView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.data.SmartStudyBinding;
import app.data2.RequestTimeouts;
import app.ui.study.listeners.SmartStudyDialogListener;
import app.cache.ClickThrottle;
import app.cache.CustomToast;
import app.viewmodel.NoticeViewModel;
import app.util.CommonUtil;
import app.util.MathUtil;

import java.util.Collections;
import java.util.Map;

public class SmartStudyActivity extends BaseActivity {
    public NoticeViewModel viewModel;
    public SmartStudyBinding binding;
    public String studyName, deviceId;
    /**
     * progress is the raw integer from INTENT_PROGRESS, treated as a percentage; every redraw
     * divides it by 100 for the chart.
     */
    public int studyId, progress;
    public StudyChartView sc_smart_study;
    public TitleBarView tb_smart_study;
    public TextView tv_smart_study_device_air;
    public TextView tv_smart_study_device_sleep;
    public TextView tv_smart_study_info;
    public TextView tv_smart_study_info_text;
    public TextView tv_smart_study_progress;
    public final ObservableInt studyStatus = new ObservableInt();//0=正在学习，1=正在暂停  2=结束学习

    /**
     * prevType and type are codes, not SmartType values: initView treats type 1 as Pause, 3 as End
     * and anything else as Start, and prevType 3 suppresses the end-of-study dialog. time travels
     * as INTENT_PROGRESS.
     */
    public static void launch(Context context, int prevType, int time, int type, int studyId, String sleep, String air, String name, String deviceId) {
        Intent intent = new Intent(context, SmartStudyActivity.class);
        intent.putExtra("INTENT_PRETYPE", prevType);
        intent.putExtra("INTENT_PROGRESS", time);
        intent.putExtra("INTENT_TYPE", type);
        intent.putExtra("INTENT_SLEEP", sleep);
        intent.putExtra("INTENT_Air", air);
        intent.putExtra("INTENT_ID", studyId);
        intent.putExtra("INTENT_NAME", name);
        intent.putExtra("INTENT_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        int prevType = getIntent().getIntExtra("INTENT_PRETYPE", -1);
        progress = getIntent().getIntExtra("INTENT_PROGRESS", 0);
        int type = getIntent().getIntExtra("INTENT_TYPE", -1);
        String sleep = getIntent().getStringExtra("INTENT_SLEEP");
        String air = getIntent().getStringExtra("INTENT_Air");
        studyName = getIntent().getStringExtra("INTENT_NAME");
        studyId = getIntent().getIntExtra("INTENT_ID", -1);
        deviceId = getIntent().getStringExtra("INTENT_DEVICE_ID");
        SmartType statusType = SmartType.Start;
        // The intent's type code and SmartType.value differ: type 3 becomes End, whose value is 2,
        // so studyStatus never holds the raw intent code; a missing type (-1) falls into the Start
        // default.
        switch (type) {
            case 1:
                statusType = SmartType.Pause;
                break;
            case 3:
                statusType = SmartType.End;
                break;
            default:
                statusType = SmartType.Start;
        }
        studyStatus.set(statusType.value);
        binding.setSmartType(studyStatus);
        tb_smart_study.setBackDefault(this);
        tv_smart_study_device_sleep.setText(sleep);
        tv_smart_study_device_air.setText(air);
        // For example, progress 50 gives 0.5f, which the chart takes as its fill and
        // updateStatusUi shows back as "50%".
        float percent = progress / 100f / 1.0f;
        updateStatusUi(percent, statusType);
        // The detail dialog appears only when the session opens already ended and the caller did
        // not pass prevType 3. Before it is shown, the stored request time for the pleasant-sleep
        // list is reset and studyId is saved and marked updated in DataManager.
        if (statusType == SmartType.End &&
            prevType != 3) {//结束以后弹窗弹出详情
            RequestTimeouts.resetStoredRequestTime(RepositoryInterfaceType.getPleasantSleepList, "");
            DataManager.Instance.saveAndMarkUpdated(studyId);
            AlertDialogUtil.getInstance().showListDialog(this, getString(R.string.tip),
                    getString(R.string.close),
                    Collections.singletonList(MathUtil.newBuilder("").append(studyName).toString()),
                    new SmartStudyDialogListener(this));
        }
    }

    /**
     * 根据百分比和进行状态ui改变
     *
     * @param percent 百分比
     * @param type    进行状态
     */
    public final void updateStatusUi(float percent, SmartType type) {
        sc_smart_study.setProgress(percent);
        switch (type) {
            case Start:
                sc_smart_study.setStudyStatus(StudyChartView.StudyStatus.Start);
                tv_smart_study_progress.setTextColor(getColor(R.color.smart_study_1));
                tv_smart_study_info.setText(getString(R.string.smart_study_info1));
                tv_smart_study_info_text.setText(getString(R.string.smart_study_info1_1));
                break;
            case Pause:
                sc_smart_study.setStudyStatus(StudyChartView.StudyStatus.Pause);
                tv_smart_study_progress.setTextColor(getColor(R.color.smart_study_4));
                tv_smart_study_info.setText(getString(R.string.smart_study_info3));
                tv_smart_study_info_text.setText(getString(R.string.smart_study_info1_1));
                break;
            case End:
                sc_smart_study.setStudyStatus(StudyChartView.StudyStatus.End);
                tv_smart_study_progress.setTextColor(getColor(R.color.smart_study_2));
                tv_smart_study_info.setText(getString(R.string.smart_study_info2));
                tv_smart_study_info_text.setText(getString(R.string.smart_study_info2_1));
                break;
        }
        sc_smart_study.sweepScale = 1.0f;
        sc_smart_study.invalidate();
        // The int cast truncates toward zero, so a fraction such as 0.999f shows as 99%.
        tv_smart_study_progress.setText(MathUtil.newBuilder("").append((int) (percent * 100)).append("%").toString());
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(NoticeViewModel.class);
        // The result is matched against the codes the click handlers send: 0 (end) closes the
        // page, and 2 (pause) and 3 (restart) redraw with the stored progress. Any other value
        // only dismisses the loading dialog.
        viewModel.controlStudyResult.observe(this, result -> {
            Integer integer = (Integer) result;
            AlertDialogUtil.getInstance().dismissLoadingDialog();
            // finish does not return early, but 0 has no case in the switch below, so nothing else
            // runs for it.
            if (integer == 0) {//结束学习后关闭页面
                finish();
            }
            switch (integer) {
                case 2:
                    studyStatus.set(SmartType.Pause.value);
                    binding.setSmartType(studyStatus);
                    updateStatusUi(progress / 100f / 1.0f, SmartType.Pause);
                    break;
                case 3:
                    studyStatus.set(SmartType.Start.value);
                    binding.setSmartType(studyStatus);
                    updateStatusUi(progress / 100f / 1.0f, SmartType.Start);
                    CustomToast.showMessage(this, getString(R.string.isRefresh), true, Gravity.TOP);
                    break;
            }
        });
    }

    @Override
    public void initObserver() {
        // Only errors keyed "controlStudy" are handled, and the toast gets the string form of
        // every value in the map, not just that key's value. Code 4117 also clears the current
        // home id, both in the cached account info and in DataManager for the current user.
        viewModel.errorMessages.observe(this, messages -> {
            Map map = (Map) messages;
            if (map.containsKey("controlStudy")) {
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                CommonUtil.handleErrorCodeToast(map.values().toString(), this, "");
                if (map.get("controlStudy").equals("4117")) {
                    Repository.getInstance().accountInfo.currentHomeId = "";
                    DataManager.Instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding is assigned before super.onCreate runs, so it is already non-null for anything
        // reached from the base onCreate that reads it.
        LayoutInflater layoutInflater = getLayoutInflater();
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_smart_study, null, false);
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    /**
     * 点击反馈
     */
    public void click_Feedback() {
        if (ClickThrottle.isClickAllowed())
            viewModel.showNoticeDialog(this, studyName, deviceId);
    }

    /**
     * 点击结束
     */
    public void click_StudyCancel() {
        // The confirm callback is a static field on AlertDialogUtil, set right after the dialog is
        // shown; it is shared by every caller, so whichever handler was assigned last is the one
        // stored there.
        if (ClickThrottle.isClickAllowed()) {
            AlertDialogUtil.getInstance().showSimpleDialog(this, getString(R.string.isCancelStudy));
            AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                @Override
                public void onPositive(AlertDialog dialog) {
                    dialog.dismiss();
                    AlertDialogUtil.getInstance().showLoadingAnimation(SmartStudyActivity.this);
                    // Code 0 asks to end the session; its result closes the page through the
                    // observer in initViewModel.
                    viewModel.controlStudy(studyId, 0);
                }

                @Override
                public void onNegative() {

                }
            };
        }
    }

    /**
     * 点击暂停
     */
    public void click_StudyPause() {
        if (ClickThrottle.isClickAllowed()) {
            AlertDialogUtil.getInstance().showSimpleDialog(this, getString(R.string.isPauseStudy));
            AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                @Override
                public void onPositive(AlertDialog dialog) {
                    dialog.dismiss();
                    AlertDialogUtil.getInstance().showLoadingAnimation(SmartStudyActivity.this);
                    // Code 2 pauses the session; the observer then sets studyStatus to Pause and
                    // redraws.
                    viewModel.controlStudy(studyId, 2);
                }

                @Override
                public void onNegative() {

                }
            };
        }
    }

    /**
     * 点击重新开始
     */
    public void click_StudyReStart() {
        // Restart skips the confirmation dialog and goes straight to controlStudy with code 3.
        if (ClickThrottle.isClickAllowed()) {
            AlertDialogUtil.getInstance().showLoadingAnimation(SmartStudyActivity.this);
            viewModel.controlStudy(studyId, 3);
        }
    }

    /**
     * value is the number stored in studyStatus for the binding; it is separate from both the
     * intent type codes and the controlStudy codes.
     */
    public enum SmartType {
        Start(0),
        Pause(1),
        End(2),
        ;
        public int value;

        SmartType(int value) {
            this.value = value;
        }
    }
}
