/*
 * Edits how a switch device is linked to one of two actions: driving a fresh-air / humidifier
 * device and its bound air conditioners, or starting a sleep rule. Working state passes between
 * visits through WeakCache keys. initView reads those keys, and initViewModel either rebuilds the
 * merged air-conditioner and sleep lists or reuses the cached ones, then sets the switches,
 * subtitles, option pickers and adapters from the setting model. The mode radio buttons, pickers
 * and listener classes all receive this activity and work on its public fields. Saving, deleting
 * and leaving are confirmed through dialogs, and clearSwitchCache drops the cached state when it
 * is no longer needed.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartswitch;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationDeviceType;
import com.zennolor.healthyhousingsystem.repository.enums.NWAirFlowType;
import com.zennolor.healthyhousingsystem.repository.enums.NWOperationModeType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationStatusModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationInnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.DelSwitchReqModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchInnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchPleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.CustomRadioButton;
import com.zennolor.healthyhousingsystem.ui.weight.combine.CustomSwitchCompat;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.switchedit.listeners.HumidifierPowerSelectListener;
import app.switchedit.listeners.SwitchTimerSheetBinder;
import app.switchedit.listeners.HumidifierPowerToggleListener;
import app.switchedit.listeners.HumidifierSaveResultObserver;
import app.switchedit.listeners.HumidifierSizeClickListener;
import app.switchedit.listeners.HumidifierSizeSelectListener;
import app.switchedit.listeners.NewtrendModeClickListener;
import app.switchedit.listeners.NewtrendPowerOnListener;
import app.switchedit.listeners.NewtrendPowerToggleListener;
import app.switchedit.listeners.NewtrendSizeClickListener;
import app.switchedit.listeners.NewtrendSizeOnListener;
import app.switchedit.listeners.SwitchEditBackClickListener;
import app.switchedit.listeners.SwitchEditCancelClickListener;
import app.switchedit.listeners.SwitchEditFirstClickListener;
import app.switchedit.listeners.SwitchEditFirstPickerViewListener;
import app.switchedit.listeners.SwitchEditNewtrendPowerListener;
import app.switchedit.listeners.SwitchEditNewtrendSizeListener;
import app.switchedit.listeners.SwitchEditRuleListener;
import app.switchedit.listeners.SwitchEditSecondClickListener;
import app.switchedit.listeners.SwitchEditSecondPickerViewListener;
import app.switchedit.listeners.SwitchEditSubmitClickListener;
import app.switchedit.listeners.SwitchModeSheetBinder;
import app.switchedit.listeners.SwitchSaveResultObserver;
import app.switchedit.listeners.SwitchSizeSelectListener;
import app.switchedit.listeners.SwitchSizeSheetBinder;
import app.control.adapter.AirConditioningAdapter;
import app.control.adapter.PleasantSleepAdapter2;
import app.cache.AirConditioningComparator;
import app.cache.ClickThrottle;
import app.cache.PleasantSleepSettingComparator;
import app.cache.WeakCache;
import app.api.callbacks.ValueComparator;
import app.viewmodel.SleepViewModel;
import app.util.CommonUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * 设备联动
 */
public class SwitchEditActivity extends BaseActivity {

    public TitleBarView titlebar;
    /**
     * A ValueComparator.compare result equal to this value is treated as an id match in the merge
     * and selection loops.
     */
    public static final int DEFAULT_VALUE = 0;
    // 设备联动 1 快适换气 2 进入睡眠
    public Integer switchMode;
    // 快适换气数据模型
    public SwitchInnovationSettingInfoModel innovationSettingItem;
    /**
     * The model that initViewModel builds or reuses and then copies into innovationSettingItem. It
     * holds the merged air-conditioner list.
     */
    public SwitchInnovationSettingInfoModel innovationSettingNew;
    // 睡眠联动数据模型
    public SwitchPleasantSleepSettingInfoModel sleepSettingItem;
    // 未设置联动的数据模型
    public SwitchSettingInfoModel noSetSettingItem;
    // 睡眠模式所有数据
    public ArrayList<PleasantSleepSettingInfoModel> sleepAllList;
    // 添加要求的睡眠数据
    public ArrayList<PleasantSleepSettingInfoModel> sleepNewList;
    // 快适换气所有数据
    public ArrayList<IntegrationInnovationSettingInfoModel> innovationAllList = new ArrayList<>();
    // 快适换气更新数据集合
    public ArrayList<IntegrationInnovationSettingInfoModel> integrationInnovationNewList = new ArrayList<>();
    // 快适换气更新前空调数据
    public ArrayList<AirConditioningInfoModel> innovationAirConditioningList = new ArrayList<>();
    // 快适换气更新后空调数据
    public ArrayList<AirConditioningInfoModel> airConditioningSettingList = new ArrayList<>();
    // 空调更新后整组数据
    public ArrayList<AirConditioningInfoModel> airConditioningNewList;
    public AlertDialogUtil alertDialogUtil = AlertDialogUtil.getInstance();
    public LinearLayout switch_sleep_ly, switch_control_ly, humidifier_layout;
    public TextView humidifier_txt, newtrend_txt;
    public CustomSwitchCompat switch_newtrend_power, switch_humidifier_power;
    public EditItemView switch_newtrend_mode, switch_newtrend_size, switch_humidifier_size, newtrend_power,
            humidifier_power;
    public RecyclerView recyclerViewAir, recyclerViewSleep;
    // 新风功能
    public LinearLayout newtrend_layout;
    public Button switch_save;
    public String switchType;
    public PleasantSleepAdapter2 sleepAdapter;
    // 模式选择
    public RadioGroup switch_rg;
    public CustomRadioButton radioBtnSe01, radioBtnSe02;
    public String sourceDeviceName, humidityText;
    public TextView switch_tv, emptyContent;
    public SleepViewModel viewModel;
    // 模式 数据集合
    public ArrayList<String> modeOptions, heatExchangeSizeOptions, normalSizeOptions, powerOptions, humidityOptions;
    // 新风电源
    public OptionsPickerView newtrendPowerPicker;
    // 模式
    public OptionsPickerView newtrendModePicker;
    // 风量
    public OptionsPickerView newtrendSizePicker;
    // 空气加湿器电源
    public OptionsPickerView humidifierPowerPicker;
    // 湿度
    public OptionsPickerView humidifierSizePicker;

    /**
     * True when the fresh-air action status is set (on or off). False means unset: the toggle is
     * unchecked and the power row cannot be clicked.
     */
    public Boolean newtrendPowerOn = false;
    // 新风工作模式 0未设置 1自动 2热交换 3普通换气
    public int modeIndex = 0;
    // 吸气风量索引
    public int airFlowIndex = 1;
    // 目标湿度索引 0未选择
    public int humidityIndex = 0;
    // 新风电源 0关 1开
    public int newtrendPowerIndex = 0;
    // 空气加湿器电源 0关 1开
    public int humidifierPowerIndex = 0;
    /**
     * The selected sleep rule id. -1 means no rule is selected, and refreshSleepSaveButton then
     * disables saving.
     */
    public Integer quickSleepId;

    /**
     * Follows the same rule as newtrendPowerOn, but for the humidifier action status.
     */
    public Boolean humidifierPowerOn = false;
    // 是否显示删除、退出对话框
    public boolean isShowDeleteDialog;
    /**
     * These two flags are written to the saved instance state so that onCreate can show the
     * matching dialog again after the activity is recreated.
     */
    public boolean isShowExitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_edit;
    }

    /**
     * Loads the shared state from WeakCache. Each entry is held through a WeakReference, so any of
     * these fields can come back null and must be handled that way by initViewModel.
     */
    @Override
    public void initView() {
        // 注册销毁当前activity
        MyApplication.activities.put("SwitchEditActivity", this);
        // The compared values are "innovation" and "sleep". Any other value, including null, is
        // handled as a switch that has no linkage yet.
        switchType = getIntent().getStringExtra("switchType");
        recyclerViewAir.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewSleep.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        viewModel = new ViewModelProvider(this).get(SleepViewModel.class);
        // The "switchAirNewList", "switchSleepNewList", "quicksleepId" and "switchMode" keys are
        // written by this activity itself. When they are present, earlier edits are reused and the
        // rebuild blocks in initViewModel are skipped.
        innovationAllList = (ArrayList<IntegrationInnovationSettingInfoModel>) WeakCache.instance.getCached("switchInnovationAllList");
        innovationSettingItem = (SwitchInnovationSettingInfoModel) WeakCache.instance.getCached("switchInnovationItem");
        airConditioningNewList = (ArrayList<AirConditioningInfoModel>) WeakCache.instance.getCached("switchAirNewList");
        sleepSettingItem = (SwitchPleasantSleepSettingInfoModel) WeakCache.instance.getCached("switchSleepItem");
        sleepAllList = (ArrayList<PleasantSleepSettingInfoModel>) WeakCache.instance.getCached("switchSleepAllList");
        sleepNewList = (ArrayList<PleasantSleepSettingInfoModel>) WeakCache.instance.getCached("switchSleepNewList");
        noSetSettingItem = (SwitchSettingInfoModel) WeakCache.instance.getCached("switchNoSetItem");
        quickSleepId = (Integer) WeakCache.instance.getCached("quicksleepId");
        switchMode = (Integer) WeakCache.instance.getCached("switchMode");
        // Positions match modeIndex: 0 unset, 1 auto, 2 heat exchange, 3 normal ventilation.
        modeOptions = new ArrayList<>(Arrays.asList(this.getString(R.string.sta_light_int_v0),
                this.getString(R.string.sta_air_mode_auto),
                this.getString(R.string.sta_air_mode_heatexchange),
                this.getString(R.string.sta_air_mode_normal)));
        // Heat-exchange air-flow labels, used when modeIndex is 2. Position 1 is the quiet step,
        // so there are four entries.
        heatExchangeSizeOptions = new ArrayList<>(Arrays.asList(this.getString(R.string.sta_light_int_v0),
                this.getString(R.string.sta_air_mode_airflow_low),
                this.getString(R.string.sta_air_mode_airflow_mid),
                this.getString(R.string.sta_air_mode_airflow_high)));
        // Normal air-flow labels with three entries, so airFlowIndex 2 means strong wind here but
        // weak wind in the heat-exchange list.
        normalSizeOptions = new ArrayList<>(Arrays.asList(this.getString(R.string.sta_light_int_v0),
                this.getString(R.string.sta_air_mode_airflow_mid),
                this.getString(R.string.sta_air_mode_airflow_high)));
        // Index 0 is off and index 1 is on, matching newtrendPowerIndex and humidifierPowerIndex.
        powerOptions = new ArrayList<>(Arrays.asList(this.getString(R.string.sta_sleep_content_lightoff),
                this.getString(R.string.sta_sleep_content_lighton)));
        // 湿度选项：未设置及30%~70%
        humidityOptions = new ArrayList<>(Arrays.asList(this.getString(R.string.sta_light_int_v0),
                "30%", "35%", "40%", "45%", "50%", "55%", "60%", "65%", "70%"));
        // 联动模式切换
        radioBtnSe01.setOnCheckedChangeListener(new NewtrendPowerOnListener(this));
        // Each radio button gets a listener that is built on this activity. These listeners are
        // attached before initViewModel sets the checked button.
        radioBtnSe02.setOnCheckedChangeListener(new NewtrendSizeOnListener(this));
    }

    /**
     * Relies on fields set in initView, such as viewModel, the cached models and the option lists.
     * Every view is wired first, and then the picker and adapter setup runs.
     */
    @Override
    public void initViewModel() {
        // The listener objects take the activity and work on its fields. Their class names do not
        // match the rows they are attached to, so read the classes themselves before changing
        // which row does what.
        switch_newtrend_power.setOnCheckedChangeListener(new NewtrendPowerToggleListener(this));
        newtrend_power.setLayoutListener(new NewtrendModeClickListener(this));
        switch_newtrend_mode.setLayoutListener(new NewtrendSizeClickListener(this));
        switch_newtrend_size.setLayoutListener(new HumidifierSizeClickListener(this));
        switch_humidifier_power.setOnCheckedChangeListener(new HumidifierPowerToggleListener(this));
        humidifier_power.setLayoutListener(new SwitchEditFirstClickListener(this));
        switch_humidifier_size.setLayoutListener(new SwitchEditSecondClickListener(this));
        titlebar.setBackListener(new SwitchEditBackClickListener(this));
        switch_save.setOnClickListener(new SwitchEditSubmitClickListener(this));
        // 删除switch设备
        titlebar.setSubtitleListener(new SwitchEditCancelClickListener(this));
        // 复制并填充数据，用以实时更新数据 1空调部分 2快适换气部分
        if (airConditioningNewList == null) {
            // This branch runs only when no merged air-conditioner list was cached, which means
            // the first time in. It builds the working list and stores it so that later passes
            // reuse it.
            airConditioningNewList = new ArrayList<>();
            // Works on a copy so that the status resets below are not made on innovationAllList
            // itself.
            integrationInnovationNewList = CommonUtil.deepCopyList(innovationAllList);
            // Only the first innovation of the first group is used. The short-circuit stops get(0)
            // from being called on an empty or null list.
            if ((integrationInnovationNewList != null && integrationInnovationNewList.size() != 0) && integrationInnovationNewList.get(0).innovations.size() != 0) {
                // 查询快适换气设备已经绑定的空调列表
                InnovationStatusModel innovationStatusModel = integrationInnovationNewList.get(0).innovations.get(0).innovationStatus;
                // 快适换气设备已经绑定的空调列表
                innovationAirConditioningList = innovationStatusModel.airConditioningList;
                if (innovationAirConditioningList != null) {
                    for (int i = 0; i < innovationAirConditioningList.size(); i++) {
                        // Bound air conditioners start as off with no temperature, so only entries
                        // that come from the saved setting carry values.
                        innovationAirConditioningList.get(i).airConditioningActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOff;
                        innovationAirConditioningList.get(i).airConditioningTemperatureSetting = null;
                    }
                }
                // Clears the fresh-air and humidifier settings on the copied status. A setting
                // model built from it below therefore starts with every field unset.
                innovationStatusModel.nwActionStatus = null;
                innovationStatusModel.nwOperationMode = null;
                innovationStatusModel.nwAirFlow = null;
                innovationStatusModel.hcActionStatus = null;
                innovationStatusModel.hcHumiditySetting = null;
                // A cached setting keeps its own air-conditioner list. Without one, a new model is
                // built from the cleared status, with the bound air conditioners as its list.
                if (innovationSettingItem != null) {
                    // 空调设置列表
                    airConditioningSettingList = innovationSettingItem.airConditioningList;
                    innovationSettingNew = innovationSettingItem;
                } else {
                    SwitchInnovationSettingInfoModel settingModel = new SwitchInnovationSettingInfoModel();
                    settingModel.innovationDeviceType = InnovationDeviceType.TypeInnovation;
                    settingModel.innovationDeviceId = integrationInnovationNewList.get(0).deviceId;
                    settingModel.innovationStatus = innovationStatusModel.deviceStatus;
                    settingModel.nwActionStatus = innovationStatusModel.nwActionStatus;
                    settingModel.nwOperationMode = innovationStatusModel.nwOperationMode;
                    settingModel.nwAirFlow = innovationStatusModel.nwAirFlow;
                    settingModel.hcActionStatus = innovationStatusModel.hcActionStatus;
                    settingModel.hcHumiditySetting = innovationStatusModel.hcHumiditySetting;
                    settingModel.airConditioningList = innovationAirConditioningList;
                    innovationSettingNew = settingModel;
                }
            } else if (innovationSettingItem != null) {
                // No innovation device data was found, but a setting exists, so that setting is
                // still shown for editing.
                innovationSettingNew = innovationSettingItem;
                // 空调设置列表
                airConditioningSettingList = innovationSettingItem.airConditioningList;
            }
            // 空调设置列表不为空时才需要循环
            if (airConditioningSettingList != null) {
                // 已设置的空调标记为发送状态
                for (int i = 0; i < airConditioningSettingList.size(); i++) {
                    AirConditioningInfoModel item = airConditioningSettingList.get(i);
                    // Air conditioners in the saved setting are marked isSend, and
                    // refreshSaveButton checks this flag.
                    item.isSend = true;
                    // 有效空调数据不为空
                    if (innovationAirConditioningList != null) {
                        for (int j = 0; j < innovationAirConditioningList.size(); j++) {
                            if (ValueComparator.compare(item.airConditioningId, innovationAirConditioningList.get(j).airConditioningId) == DEFAULT_VALUE
                                    && item.airConditioningStatus == DeviceStatusType.DeviceStatusTypeValid) {
                                break;
                            }
                        }
                    }
                    // Saved entries go into the merged list first, including any that are no
                    // longer bound.
                    airConditioningNewList.add(item);
                }
            }
            // 有效空调数据不为空
            if (innovationAirConditioningList != null) {
                for (int i = 0; i < innovationAirConditioningList.size(); i++) {
                    AirConditioningInfoModel item = innovationAirConditioningList.get(i);
                    // Bound air conditioners are matched to saved ones by id. Example: saved [A]
                    // and bound [A, B] give [A (isSend), B], because the bound A is dropped as a
                    // duplicate.
                    boolean isSame = false;
                    // 设置列表不为空
                    if (airConditioningSettingList != null) {
                        for (int j = 0; j < airConditioningSettingList.size(); j++) {
                            if (ValueComparator.compare(item.airConditioningId, airConditioningSettingList.get(j).airConditioningId) == DEFAULT_VALUE) {
                                isSame = true;
                                break;
                            }
                        }
                    }
                    // 未设置的空调加入整组数据
                    if (!isSame) {
                        airConditioningNewList.add(item);
                    }
                }
            }
            if (innovationSettingNew != null) {
                if (airConditioningNewList != null) {
                    // The merged list is sorted, then placed on the setting model, so the adapter
                    // and the saved setting share the same list object.
                    Collections.sort(airConditioningNewList, new AirConditioningComparator());
                }
                innovationSettingNew.airConditioningList = airConditioningNewList;
            }
            // If there was no device data and no cached setting, this stays null, and the
            // innovation panel shows its empty state.
            innovationSettingItem = innovationSettingNew;
            // 快适换气空调列表 快适换气实时更新数据 空调实时更新数据
            WeakCache.instance.cache.put("switchAirNewList", new WeakReference<>(airConditioningNewList));
            // Caching both keys lets a later initViewModel skip the rebuild and keep the user's
            // unsaved changes.
            WeakCache.instance.cache.put("switchInnovationItem", new WeakReference<>(innovationSettingItem));
        }
        // The toggles, subtitles and pickers are set up only when there is an innovation setting.
        // Without one, the pickers stay null.
        if (innovationSettingItem != null) {
            // 快适换气
            if ("innovation".equals(switchType)) {
                // With no device data there is nothing to choose from, so a function that was
                // never set is hidden instead of shown as unset.
                if (integrationInnovationNewList == null || integrationInnovationNewList.size() == 0) {
                    // 新风功能和加湿器功能未设置时隐藏
                    if (innovationSettingItem.nwActionStatus == null) {
                        newtrend_layout.setVisibility(View.GONE);
                    }
                    if (innovationSettingItem.hcActionStatus == null) {
                        humidifier_layout.setVisibility(View.GONE);
                    }
                }
            }
            // The power index keeps its default of 0 when the status is unset, so the subtitle
            // shows the off label.
            newtrendPowerOn = true;
            if (innovationSettingItem.nwActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOff) {
                newtrendPowerIndex = 0;
            } else if (innovationSettingItem.nwActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                newtrendPowerIndex = 1;
            } else {
                // 未设置时开关关闭
                newtrendPowerOn = false;
            }
            // Maps the operation mode onto modeOptions positions. An unset or unknown mode falls
            // back to 0.
            if (innovationSettingItem.nwOperationMode == NWOperationModeType.NWOperationModeTypeNormalVentilation) {
                modeIndex = 3;
            } else if (innovationSettingItem.nwOperationMode == NWOperationModeType.NWOperationModeTypeHeatExchange) {
                modeIndex = 2;
            } else if (innovationSettingItem.nwOperationMode == NWOperationModeType.NWOperationModeTypeAuto) {
                modeIndex = 1;
            } else {
                modeIndex = 0;
            }
            // 热交换模式的风量选项包含静音
            if (modeIndex == 2) {
                // Heat exchange uses the four-entry list. Example: weak wind gives index 2, which
                // is the mid label of heatExchangeSizeOptions.
                if (innovationSettingItem.nwAirFlow == NWAirFlowType.NWAirFlowTypeStrongWind) {
                    airFlowIndex = 3;
                } else if (innovationSettingItem.nwAirFlow == NWAirFlowType.NWAirFlowTypeWeakWind) {
                    airFlowIndex = 2;
                } else if (innovationSettingItem.nwAirFlow == NWAirFlowType.NWAirFlowTypeQuiet) {
                    airFlowIndex = 1;
                } else {
                    airFlowIndex = 0;
                }
            } else {
                // Other modes use the three-entry list, which has no quiet step, so quiet falls
                // through to 0. Example: strong wind gives index 2, which is the high label of
                // normalSizeOptions.
                if (innovationSettingItem.nwAirFlow == NWAirFlowType.NWAirFlowTypeStrongWind) {
                    airFlowIndex = 2;
                } else if (innovationSettingItem.nwAirFlow == NWAirFlowType.NWAirFlowTypeWeakWind) {
                    airFlowIndex = 1;
                } else {
                    airFlowIndex = 0;
                }
            }
            // Same rule as the fresh-air power above: an unset humidifier status leaves the toggle
            // off.
            humidifierPowerOn = true;
            if (innovationSettingItem.hcActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOff) {
                humidifierPowerIndex = 0;
            } else if (innovationSettingItem.hcActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                humidifierPowerIndex = 1;
            } else {
                humidifierPowerOn = false;
            }
            // For example, a setting of 45 becomes "45%", which is also how the matching picker
            // entry is found below.
            if (innovationSettingItem.hcHumiditySetting == null) {
                humidityText = this.getString(R.string.sta_light_int_v0);
            } else {
                humidityText = innovationSettingItem.hcHumiditySetting + "%";
            }
            // 空调部分数据创建
            AirConditioningAdapter airConditioningAdapter = new AirConditioningAdapter(this, this);
            // The adapter is given the activity and reads its air-conditioner state from there.
            recyclerViewAir.setAdapter(airConditioningAdapter);
            // ******  快适换气  ******
            // 开关部分
            switch_newtrend_power.setChecked(newtrendPowerOn);
            // Mode and air flow can be changed only when the power row is set and on. Example:
            // powered on with index 0 (off) keeps both rows disabled.
            newtrend_power.setClickEnabled(newtrendPowerOn);
            switch_newtrend_mode.setClickEnabled(newtrendPowerOn && newtrendPowerIndex == 1);
            switch_newtrend_size.setClickEnabled(newtrendPowerOn && newtrendPowerIndex == 1);
            // The subtitles use the indexes worked out above, so each one shows the label at that
            // position of its option list.
            newtrend_power.setSubtitle(powerOptions.get(newtrendPowerIndex));
            switch_newtrend_mode.setSubtitle(modeOptions.get(modeIndex));
            if (modeIndex == 2) {
                switch_newtrend_size.setSubtitle(heatExchangeSizeOptions.get(airFlowIndex));
            } else {
                switch_newtrend_size.setSubtitle(normalSizeOptions.get(airFlowIndex));
            }
            switch_humidifier_power.setChecked(humidifierPowerOn);
            humidifier_power.setClickEnabled(humidifierPowerOn);
            switch_humidifier_size.setClickEnabled(humidifierPowerOn && humidifierPowerIndex == 1);
            humidifier_power.setSubtitle(powerOptions.get(humidifierPowerIndex));
            switch_humidifier_size.setSubtitle(humidityText);
            // ******  快适换气end  ******
            //电源
            newtrendPowerPicker = new OptionsPickerBuilder(this, new SwitchEditNewtrendPowerListener(this))
                    .setLayoutRes(2131493190, new SwitchEditFirstPickerViewListener(this))
                    .setSelectOptions(newtrendPowerIndex)
                    .isDialog(true)
                    .setContentTextSize(21)
                    .setLineSpacingMultiplier(2.0F)
                    .isAlphaGradient(false)
                    .build();
            // Each picker starts with its current index selected, so opening it shows the stored
            // choice.
            newtrendPowerPicker.setPicker(powerOptions, null, null);
            //模式
            newtrendModePicker = new OptionsPickerBuilder(this, new SwitchEditNewtrendSizeListener(this))
                    .setLayoutRes(2131493190, new SwitchEditSecondPickerViewListener(this))
                    .setSelectOptions(modeIndex)
                    .isDialog(true)
                    .setContentTextSize(21)
                    .setLineSpacingMultiplier(2.0F)
                    .isAlphaGradient(false)
                    .build();
            newtrendModePicker.setPicker(modeOptions, null, null);
            //风量
            newtrendSizePicker = new OptionsPickerBuilder(this, new SwitchSizeSelectListener(this))
                    .setLayoutRes(2131493190, new SwitchModeSheetBinder(this))
                    .isDialog(true)
                    .setContentTextSize(20)
                    .setLineSpacingMultiplier(2.0F)
                    .isAlphaGradient(false)
                    .build();
            // The air-flow picker gets the option list that matches the current mode. The index
            // must be valid for that list, as chosen above.
            if (modeIndex == 2) {
                newtrendSizePicker.setSelectOptions(airFlowIndex);
                newtrendSizePicker.setPicker(heatExchangeSizeOptions, null, null);
            } else {
                newtrendSizePicker.setSelectOptions(airFlowIndex);
                newtrendSizePicker.setPicker(normalSizeOptions, null, null);
            }
            //电源
            humidifierPowerPicker = new OptionsPickerBuilder(this, new HumidifierPowerSelectListener(this))
                    .setLayoutRes(2131493190, new SwitchSizeSheetBinder(this))
                    .setSelectOptions(humidifierPowerIndex)
                    .isDialog(true)
                    .setContentTextSize(21)
                    .setLineSpacingMultiplier(2.0F)
                    .isAlphaGradient(false)
                    .build();
            humidifierPowerPicker.setPicker(powerOptions, null, null);
            // 湿度
            humidityIndex = humidityOptions.indexOf(humidityText);
            // humidityIndex is the position of humidityText in humidityOptions. Example: "45%"
            // gives 3, and the unset label gives 0.
            humidifierSizePicker = new OptionsPickerBuilder(this, new HumidifierSizeSelectListener(this))
                    .setLayoutRes(2131493190, new SwitchTimerSheetBinder(this))
                    .setSelectOptions(humidityIndex)
                    .isDialog(true)
                    .setContentTextSize(20)
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0F)
                    .setOutSideCancelable(false)
                    .isAlphaGradient(false)
                    .build();
            humidifierSizePicker.setPicker(humidityOptions, null, null);
        }
        // 初始化联动规则数据
        if (sleepNewList == null) {
            // This rebuild runs only when no edited sleep list was cached. It starts from a copy
            // of all sleep rules.
            sleepNewList = CommonUtil.deepCopyList(sleepAllList);
            // With no rules loaded, the linked rule is still shown as a single selected entry,
            // marked isValid false.
            if (sleepNewList == null || sleepNewList.size() == 0) {
                if (sleepSettingItem != null) {
                    sleepNewList = new ArrayList<>();
                    PleasantSleepSettingInfoModel sleepSettingInfoModel = new PleasantSleepSettingInfoModel();
                    sleepSettingInfoModel.pleasantSleepId = sleepSettingItem.pleasantSleepId;
                    sleepSettingInfoModel.pleasantSleepName = sleepSettingItem.pleasantSleepName;
                    sleepSettingInfoModel.isClicked = true;
                    sleepSettingInfoModel.isValid = false;
                    sleepNewList.add(sleepSettingInfoModel);
                }
            } else {
                if (sleepSettingItem != null) {
                    boolean isNewAdd = true;
                    for (int i = 0; i < sleepNewList.size(); i++) {
                        if (ValueComparator.compare(sleepNewList.get(i).pleasantSleepId,
                                sleepSettingItem.pleasantSleepId) == DEFAULT_VALUE) {
                            // The entry whose id matches the linked rule is selected, and its name
                            // is taken from the setting.
                            sleepNewList.get(i).isClicked = true;
                            // 防止上次编辑有数据，未保存数据
                            sleepNewList.get(i).pleasantSleepName = sleepSettingItem.pleasantSleepName;
                            isNewAdd = false;
                            break;
                        }
                    }
                    // If the linked rule is not among the loaded rules, it is appended as a
                    // selected entry.
                    if (isNewAdd) {
                        PleasantSleepSettingInfoModel sleepSettingInfoModel = new PleasantSleepSettingInfoModel();
                        sleepSettingInfoModel.pleasantSleepId = sleepSettingItem.pleasantSleepId;
                        sleepSettingInfoModel.pleasantSleepName = sleepSettingItem.pleasantSleepName;
                        sleepSettingInfoModel.isClicked = true;
                        sleepNewList.add(sleepSettingInfoModel);
                    }
                }
            }
            if (sleepNewList != null) {
                // The list is sorted before caching, so a cached list is already in order when it
                // is reused.
                Collections.sort(sleepNewList, new PleasantSleepSettingComparator());
            }
            WeakCache.instance.cache.put("switchSleepNewList", new WeakReference<>(sleepNewList));
        }
        if (sleepNewList != null && sleepNewList.size() != 0) {
            // 定义当前选择的睡眠Id
            if (quickSleepId == null) {
                // The selection starts at the linked rule, or at -1 when there is no linked rule.
                // Once cached, a later user choice is kept.
                if (sleepSettingItem != null) {
                    quickSleepId = sleepSettingItem.pleasantSleepId;
                } else {
                    quickSleepId = -1;
                }
                WeakCache.instance.cache.put("quicksleepId", new WeakReference<>(quickSleepId));
            }
            // 联动规则数据创建
            sleepAdapter = new PleasantSleepAdapter2(this, sleepNewList);
            recyclerViewSleep.setAdapter(sleepAdapter);
            // The rule listener is set after the adapter is created because it is assigned as a
            // field on that adapter.
            sleepAdapter.listener = new SwitchEditRuleListener(this);
        }
        // The listeners observe with this activity as lifecycle owner, so they are removed
        // together with it.
        viewModel.sleepStartResult.observe(this, new SwitchSaveResultObserver(this));
        viewModel.switchDeleteResult.observe(this, new HumidifierSaveResultObserver(this));
        // 联动模式title以及选择
        if ("innovation".equals(switchType)) {
            // On first entry (no cached switchMode) the radio button that matches the linkage type
            // is checked and its panel is shown.
            sourceDeviceName = innovationSettingItem.sourceDeviceName;
            if (switchMode == null) {
                switch_rg.check(R.id.switch_rb2);
                showInnovationMode();
            }
        } else if ("sleep".equals(switchType)) {
            sourceDeviceName = sleepSettingItem.sourceDeviceName;
            if (switchMode == null) {
                switch_rg.check(R.id.switch_rb3);
                showSleepMode();
            }
        } else {
            sourceDeviceName = noSetSettingItem.sourceDeviceName;
            // 隐藏删除按钮
            titlebar.subtitleView.setVisibility(View.INVISIBLE);
        }
        // For a switch with no linkage, the delete subtitle was hidden above and no mode panel is
        // opened here, so the user picks one.
        titlebar.setTitleText(sourceDeviceName);
        // A cached mode (1 innovation, 2 sleep) restores the panel that was last chosen, which
        // overrides the default choice above.
        if (switchMode != null) {
            // 恢复上次选择的联动模式
            if (switchMode == 1) {
                switch_rg.check(R.id.switch_rb2);
                showInnovationMode();
            } else if (switchMode == 2) {
                switch_rg.check(R.id.switch_rb3);
                showSleepMode();
            }
        }
    }

    /**
     * 清除缓存
     */
    public static void clearSwitchCache(SwitchEditActivity activity) {
        // Removes the edit-state keys. switchInnovationAllList and switchSleepAllList are not
        // removed.
        if (WeakCache.instance.cache.get("switchInnovationItem") != null) {
            WeakCache.instance.cache.remove("switchInnovationItem");
        }
        if (WeakCache.instance.cache.get("switchAirNewList") != null) {
            WeakCache.instance.cache.remove("switchAirNewList");
        }
        if (WeakCache.instance.cache.get("switchSleepItem") != null) {
            WeakCache.instance.cache.remove("switchSleepItem");
        }
        if (WeakCache.instance.cache.get("switchNoSetItem") != null) {
            WeakCache.instance.cache.remove("switchNoSetItem");
        }
        if (WeakCache.instance.cache.get("quicksleepId") != null) {
            WeakCache.instance.cache.remove("quicksleepId");
        }
        if (WeakCache.instance.cache.get("switchMode") != null) {
            WeakCache.instance.cache.remove("switchMode");
        }
        if (WeakCache.instance.cache.get("switchSleepNewList") != null) {
            WeakCache.instance.cache.remove("switchSleepNewList");
        }
    }

    /**
     * 重置新风模式为未设置
     */
    public static void resetNewtrendMode(SwitchEditActivity activity) {
        // Needs innovationSettingItem and newtrendModePicker to be non-null, which is true only
        // after initViewModel has built the pickers. The picker, the subtitle and the model are
        // all reset to unset.
        activity.modeIndex = 0;
        activity.newtrendModePicker.setSelectOptions(0);
        activity.switch_newtrend_mode.setSubtitle(activity.modeOptions.get(activity.modeIndex));
        activity.innovationSettingItem.nwOperationMode = NWOperationModeType.None;
    }

    /**
     * One observer handles every error. It always closes the loading dialog before anything else.
     */
    @Override
    public void initObserver() {
        viewModel.errorMessages.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> errorInfoMap) {
                alertDialogUtil.dismissLoadingDialog();
                if (errorInfoMap != null) {
                    // 取出所有value作为错误码
                    String errorCode = errorInfoMap.values().toString().replaceAll("[\\[ \\]]", "");
                    // Example: values [502] give "[502]", and removing brackets and spaces leaves
                    // "502". Two values such as [502, 4100] join into "5024100", which matches no
                    // case.
                    switch (errorCode) {
                        case "502":
                            clearSwitchCache(SwitchEditActivity.this);
                            break;
                        case "4100":
                            clearSwitchCache(SwitchEditActivity.this);
                            break;
                        case "4102":
                            clearSwitchCache(SwitchEditActivity.this);
                            break;
                        case "4106":
                            clearSwitchCache(SwitchEditActivity.this);
                            break;
                        case "4117":
                            clearSwitchCache(SwitchEditActivity.this);
                            break;
                    }
                    // This runs for every code. For the five listed codes the cache has already
                    // been cleared.
                    CommonUtil.handleErrorCodeWithDefault(errorCode, SwitchEditActivity.this,
                            "", true, false);
                }
            }
        });
    }

    /**
     * Stores mode 1 in the cache so that a recreated activity reopens this panel. Without an
     * innovation setting, the empty text is shown and the save button is hidden.
     */
    public final void showInnovationMode() {
        switchMode = 1;
        // 更新切换状态
        WeakCache.instance.cache.put("switchMode", new WeakReference<>(switchMode));
        switch_tv.setVisibility(View.VISIBLE);
        switch_sleep_ly.setVisibility(View.GONE);
        emptyContent.setVisibility(View.GONE);
        if (innovationSettingItem != null) {
            switch_control_ly.setVisibility(View.VISIBLE);
            switch_save.setVisibility(View.VISIBLE);
            refreshSaveButton();
        } else {
            // 显示空控件，说明无数据
            emptyContent.setText(R.string.sta_mydevice_edit_null_all);
            emptyContent.setVisibility(View.VISIBLE);
            // 设定提交按钮不可见
            switch_save.setVisibility(View.GONE);
        }
    }

    /**
     * Stores mode 2 in the cache. With no sleep rules, the empty text is shown and the save button
     * is hidden.
     */
    public final void showSleepMode() {
        switchMode = 2;
        // 更新切换状态
        WeakCache.instance.cache.put("switchMode", new WeakReference<>(switchMode));
        switch_tv.setVisibility(View.VISIBLE);
        switch_control_ly.setVisibility(View.GONE);
        emptyContent.setVisibility(View.GONE);
        if (sleepNewList == null || sleepNewList.size() == 0) {
            // 显示空控件，说明无数据
            emptyContent.setText(R.string.sta_mydevice_edit_null_content);
            emptyContent.setVisibility(View.VISIBLE);
            // 设定提交按钮不可见
            switch_save.setVisibility(View.GONE);
        } else {
            switch_sleep_ly.setVisibility(View.VISIBLE);
            switch_save.setVisibility(View.VISIBLE);
            refreshSleepSaveButton();
        }
    }

    /**
     * Needs airConditioningNewList to be non-null, which initViewModel makes sure of. Saving is
     * turned off through setClickable and a grey text colour, while the button stays visible.
     */
    public void refreshSaveButton() {
        boolean flag = false;
        for (int i = 0; i < airConditioningNewList.size(); i++) {
            if (airConditioningNewList.get(i).isSend) {
                flag = true;
                break;
            }
        }
        // 新风、加湿器任一已设置或有空调发送时可保存
        if (newtrendPowerOn || humidifierPowerOn || flag) {
            switch_save.setClickable(true);
            switch_save.setTextColor(getColor(R.color.white));
        } else {
            switch_save.setClickable(false);
            switch_save.setTextColor(getColor(R.color.grey999));
        }
    }

    /**
     * Depends on quickSleepId having been set in initViewModel, where it becomes -1 when no rule
     * is chosen.
     */
    public void refreshSleepSaveButton() {
        if (quickSleepId == -1) {
            switch_save.setClickable(false);
            switch_save.setTextColor(getColor(R.color.grey999));
        } else {
            switch_save.setClickable(true);
            switch_save.setTextColor(getColor(R.color.white));
        }
    }

    /**
     * The flag is set before the dialog is shown so that onSaveInstanceState records it if the
     * activity is recreated while the dialog is open.
     */
    public final void showDeleteDialog() {
        isShowDeleteDialog = true;
        AlertDialogUtil.getInstance().showSimpleDialog(this,
                getString(R.string.sta_common_switch_delete));
        // The callback is a static field of AlertDialogUtil that is set after the dialog is shown.
        // It is replaced each time a dialog is opened.
        AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {

            @Override
            public void onPositive(AlertDialog alertDialog) {
                isShowDeleteDialog = false;
                alertDialog.dismiss();
                alertDialogUtil.showLoadingAnimation(SwitchEditActivity.this);
                DelSwitchReqModel reqModel = new DelSwitchReqModel();
                // The request is filled from the setting that matches switchType. For other types,
                // both ids keep their defaults.
                if ("innovation".equals(switchType) && innovationSettingItem != null) {
                    reqModel.lightGWDeviceId = innovationSettingItem.lightGWDeviceId;
                    reqModel.linkageSceneId = innovationSettingItem.linkageSceneId;
                } else if ("sleep".equals(switchType)) {
                    if (sleepSettingItem != null) {
                        reqModel.lightGWDeviceId = sleepSettingItem.lightGWDeviceId;
                        reqModel.linkageSceneId = sleepSettingItem.linkageSceneId;
                    }
                }
                viewModel.deleteSwitch(reqModel);
            }

            @Override
            public void onNegative() {
                isShowDeleteDialog = false;
            }
        };
    }

    public final void showExitDialog() {
        // When ClickThrottle does not allow the click, nothing happens and the flag is left
        // unchanged.
        if (ClickThrottle.isClickAllowed()) {
            isShowExitDialog = true;
            AlertDialogUtil.getInstance().showSimpleDialog(this,
                    getString(R.string.sta_air_exithint_switch));
            AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {

                @Override
                public void onPositive(AlertDialog alertDialog) {
                    isShowExitDialog = false;
                    // 清除缓存
                    clearSwitchCache(SwitchEditActivity.this);
                    alertDialog.dismiss();
                    finish();
                }

                @Override
                public void onNegative() {
                    isShowExitDialog = false;
                }
            };
        }
    }

    /**
     * Back always asks for confirmation first. The activity finishes only after the exit dialog's
     * positive button, which also clears the cache.
     */
    @Override
    public void onBackPressed() {
        // 返回 提示提交信息将被丢弃
        showExitDialog();
    }

    /**
     * A restored flag shows its dialog again. If both are set, only the delete dialog is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            isShowDeleteDialog = savedInstanceState.getBoolean("isShowDeleteDialog");
            isShowExitDialog = savedInstanceState.getBoolean("isShowExitDialog");
        } else {
            isShowDeleteDialog = false;
            isShowExitDialog = false;
        }


        if (isShowDeleteDialog) {
            showDeleteDialog();
        } else if (isShowExitDialog) {
            showExitDialog();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the dialog flags are saved in the bundle. All editing state comes back through
        // WeakCache instead.
        outState.putBoolean("isShowDeleteDialog", isShowDeleteDialog);
        outState.putBoolean("isShowExitDialog", isShowExitDialog);
        super.onSaveInstanceState(outState);
    }
}
