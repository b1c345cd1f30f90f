/*
 * Shows the idle screen for a study that has not started, with its sleep and air texts and a start
 * control. Tapping start sends controlStudy with code 1. When controlStudyResult arrives, this
 * page closes and opens SmartStudyActivity in its Start state. initObserver handles failures of
 * that request the same way the running-study page does.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartstudy;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.utils.DataHolderEnum;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.cache.ClickThrottle;
import app.cache.WeakCache;
import app.viewmodel.NoticeViewModel;
import app.util.CommonUtil;

import java.util.Map;

public class SmartStudyIdleActivity extends BaseActivity {//空闲就是准备开始学习页面
    public NoticeViewModel viewModel;
    public String studyName, sleepText, airText;
    public int studyId;
    public TitleBarView tb_smart_study;
    public TextView tv_smart_idle_device_air;
    public TextView tv_smart_idle_device_sleep;
    public TextView tv_smart_idle_start;

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_study_idle;
    }

    @Override
    public void initObserver() {
        // The toast receives the string form of every map value; code 4117 also clears the current
        // home id in the account info and in DataManager.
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
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(NoticeViewModel.class);
        // The result value is ignored: any emission closes this page and relaunches with prevType
        // 0, progress 0 and type 2, plus an empty device id. SmartStudyActivity maps type 2 to
        // Start through its default branch.
        viewModel.controlStudyResult.observe(this, integer -> {
            AlertDialogUtil.getInstance().dismissLoadingDialog();
            finish();
            SmartStudyActivity.launch(this, 0,
                    0, 2,
                    studyId, sleepText, airText, studyName, "");
        });
    }

    /**
     * Uses the same extra keys that SmartStudyActivity reads, but omits type, progress, prevType
     * and device id.
     */
    public static void launch(Context context, int id, String sleep, String air, String name) {
        Intent intent = new Intent(context, SmartStudyIdleActivity.class);
        intent.putExtra("INTENT_SLEEP", sleep);
        intent.putExtra("INTENT_Air", air);
        intent.putExtra("INTENT_ID", id);
        intent.putExtra("INTENT_NAME", name);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        sleepText = getIntent().getStringExtra("INTENT_SLEEP");
        airText = getIntent().getStringExtra("INTENT_Air");
        studyName = getIntent().getStringExtra("INTENT_NAME");
        studyId = getIntent().getIntExtra("INTENT_ID", -1);
        tb_smart_study.setBackDefault(this);
        tv_smart_idle_device_sleep.setText(sleepText);
        tv_smart_idle_device_air.setText(airText);
        tv_smart_idle_start.setOnClickListener(v -> {
            //点击开始学习
            if (ClickThrottle.isClickAllowed()) {
                AlertDialogUtil.getInstance().showLoadingAnimation(this);
                viewModel.controlStudy(studyId, 1);
                // studyId is cached under the SmartSleepStart name as soon as the request is sent,
                // before any result or error arrives.
                WeakCache.instance.putCached(DataHolderEnum.SmartSleepStart.name(), studyId);
            }
        });
    }
}
