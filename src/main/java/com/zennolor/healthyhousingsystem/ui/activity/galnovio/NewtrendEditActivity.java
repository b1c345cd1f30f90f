/*
 * Edits the switch, operating mode and air flow of one device and returns the edited model to the
 * caller. initView reads the DeviceInfoModel from the "key_data" extra and records a state string.
 * onCreate maps the model, or the saved instance state after recreation, onto modeIndex and
 * sizeIndex, then fills the rows and builds both pickers. The air-flow list depends on the mode:
 * index 1 (heat exchange) uses three entries and the other modes use two. onViewClicked writes the
 * indices back into deviceInfo and returns it, while back navigation only asks through a dialog
 * whether to leave.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.NWAirFlowType;
import com.zennolor.healthyhousingsystem.repository.enums.NWOperationModeType;
import com.zennolor.healthyhousingsystem.repository.model.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.ItemDataAdapter;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.galnovio.integrated.NewtrendEditClickListener;
import app.galnovio.integrated.NewtrendEditSwitchListener;
import app.galnovio.integrated.NewtrendEditSaveClickListener;
import app.galnovio.integrated.NewtrendSaveClickListener;
import app.galnovio.integrated.NewtrendModeViewInitializer;
import app.galnovio.integrated.NewtrendPickerListener;
import app.galnovio.integrated.NewtrendSizeViewInitializer;
import app.galnovio.integrated.NewtrendSizeSelectListener;
import app.cache.ClickThrottle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public class NewtrendEditActivity extends GalnoVioBaseActivity {

	public TitleBarView titlebar;
	public EditItemView newtrendSwitch;
	public EditItemView newtrendMode;
	public EditItemView newtrendSize;
	/**
	 * Mode index 0, 1 and 2 means auto, heat exchange and normal ventilation. sizeIndex indexes
	 * heatSizeOptions when modeIndex is 1 and otherSizeOptions otherwise, so it must stay in range
	 * of whichever list applies.
	 */
	public int modeIndex = 0, sizeIndex = 0;
	public boolean switchOn = false;

	public ArrayList<String> modeOptions, heatSizeOptions, otherSizeOptions;
	public OptionsPickerView<String> modePicker, sizePicker;
	public DeviceInfoModel deviceInfo;

	public String deviceId;
	// 当dialog弹出时，发生屏幕旋转, exitDialogShown == true
	public boolean exitDialogShown;

	/**
	 * This is random for each class load and is passed to setResult as the result code, so callers
	 * must compare against this field rather than a fixed number.
	 */
	public static final int requestCode = UUID.randomUUID().hashCode();
	/**
	 * Taken in initView before any edit, so onViewClicked can tell whether the returned state
	 * differs from what came in.
	 */
	public String initialSnapshot;

	@Override
	public void initView() {

		ItemDataAdapter adapter = getDataAdapter(getIntent(), 0);
		if (adapter != null) {
			deviceInfo = (DeviceInfoModel) adapter.data;
			deviceId = adapter.deviceId;
		}
		modeOptions = new ArrayList<>(Arrays.asList(getString(R.string.newtrend_mode_auto), getString(R.string.newtrend_mode_ex),
				getString(R.string.newtrend_mode_normal)));
		heatSizeOptions = new ArrayList<>(Arrays.asList(getString(R.string.wind_size_quite), getString(R.string.wind_size_weak), getString(R.string.wind_size_strong)));
		otherSizeOptions = new ArrayList<>(Arrays.asList(getString(R.string.wind_size_weak), getString(R.string.wind_size_strong)));
		// 记录页面初始数据
		initialSnapshot = buildStateKey();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_newtrend_edit;
	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	@Override
	public void initViewModel() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Everything below reads deviceInfo, the option lists and the bound view fields, so all of
		// them must already be set when super.onCreate returns.
		super.onCreate(savedInstanceState);
		// 恢复的情况下，使用屏幕旋转前的数据，而不是初始的数据
		if (savedInstanceState != null) {
			switchOn = savedInstanceState.getBoolean("switchStatus");
			modeIndex = savedInstanceState.getInt("mode");
			sizeIndex = savedInstanceState.getInt("size");
			exitDialogShown = savedInstanceState.getBoolean("isShowExitDialog");
		} else {
			// 首次调用初始化页面的数据
			switchOn = (deviceInfo.nwActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn);
			NWOperationModeType mode = deviceInfo.nwOperationMode;
			NWAirFlowType windSize = deviceInfo.nwAirFlow;
			// A mode that matches none of the three keeps modeIndex at 0, which shows as auto.
			if(mode == NWOperationModeType.NWOperationModeTypeAuto){
				modeIndex = 0;
			}else if(mode == NWOperationModeType.NWOperationModeTypeHeatExchange){
				modeIndex = 1;
			}else if(mode == NWOperationModeType.NWOperationModeTypeNormalVentilation){
				modeIndex = 2;
			}
			// For example, heat exchange with strong wind gives modeIndex 1 and sizeIndex 2, while
			// auto with strong wind gives 0 and 1. Quiet outside heat exchange has no entry and
			// leaves sizeIndex at 0.
			if(modeIndex == 1){
				if (windSize == NWAirFlowType.NWAirFlowTypeQuiet) {
					sizeIndex = 0;
				} else if (windSize == NWAirFlowType.NWAirFlowTypeWeakWind) {
					sizeIndex = 1;
				} else if (windSize == NWAirFlowType.NWAirFlowTypeStrongWind) {
					sizeIndex = 2;
				}
			}else{
				if (windSize == NWAirFlowType.NWAirFlowTypeWeakWind) {
					sizeIndex = 0;
				} else if (windSize == NWAirFlowType.NWAirFlowTypeStrongWind) {
					sizeIndex = 1;
				}
			}
			exitDialogShown = false;
		}
		newtrendSwitch.setSwitchChecked(switchOn);
		// 设置模式和风量
		newtrendMode.setSubtitle(modeOptions.get(modeIndex));
		if(modeIndex == 1){
			newtrendSize.setSubtitle(heatSizeOptions.get(sizeIndex));
		}else{
			newtrendSize.setSubtitle(otherSizeOptions.get(sizeIndex));
		}
		// 初始化模式picker
		modePicker = new OptionsPickerBuilder(this, new NewtrendPickerListener(this))
		        .setLayoutRes(R.layout.picker_item, new NewtrendModeViewInitializer(this))
		        .setSelectOptions(modeIndex)
		        .isDialog(true)
		        .setContentTextSize(21)
		        .setLineSpacingMultiplier(2.0f)
		        .isAlphaGradient(false)
		        .build();
		modePicker.setPicker(modeOptions, null, null);
		//初始化风量picker
		sizePicker = new OptionsPickerBuilder(this, new NewtrendSizeSelectListener(this))
		        .setLayoutRes(R.layout.picker_item, new NewtrendSizeViewInitializer(this))
		        .isDialog(true)
		        .setContentTextSize(20)
		        .setLineSpacingMultiplier(2.0f)
		        .isAlphaGradient(false)
		        .build();
		// Both branches preselect sizeIndex; they differ only in which list backs the picker,
		// matching the subtitle chosen above.
		if(modeIndex == 1){
			sizePicker.setSelectOptions(sizeIndex);
			sizePicker.setPicker(heatSizeOptions, null, null);
		}else{
			sizePicker.setSelectOptions(sizeIndex);
			sizePicker.setPicker(otherSizeOptions, null, null);
		}
		titlebar.setBackListener(new NewtrendEditClickListener(this));

		newtrendSwitch.setSwitchListener(new NewtrendEditSwitchListener(this));
		newtrendMode.setLayoutListener(new NewtrendEditSaveClickListener(this));
		newtrendSize.setLayoutListener(new NewtrendSaveClickListener(this));
		// 模式和风量在开关关闭的情况下，是不可以用的
		newtrendMode.setClickEnabled(switchOn);
		// The mode and size rows accept taps only if switchOn, initial or restored, was true at
		// creation.
		newtrendSize.setClickEnabled(switchOn);

		if (exitDialogShown) {
			showExitDialog();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// These keys must match the ones read in onCreate. deviceInfo itself is not saved and is
		// read again from the intent.
		outState.putBoolean("switchStatus", switchOn);
		outState.putInt("mode",modeIndex);
		outState.putInt("size",sizeIndex);
		outState.putBoolean("isShowExitDialog", exitDialogShown);
		super.onSaveInstanceState(outState);
	}

	public void onViewClicked(View view) {
		// 防止重复点击
		if (!ClickThrottle.isClickAllowed()) {
			// A throttled click saves nothing.
			return;
		}
		if (switchOn) {
			deviceInfo.nwActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOn;
		} else {
			deviceInfo.nwActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOff;
		}
		// Any index other than 0 or 1 maps to normal ventilation.
		if(modeIndex==0 ){
			deviceInfo.nwOperationMode = NWOperationModeType.NWOperationModeTypeAuto;
		} else if(modeIndex == 1){
			deviceInfo.nwOperationMode = NWOperationModeType.NWOperationModeTypeHeatExchange;
		} else {
			deviceInfo.nwOperationMode = NWOperationModeType.NWOperationModeTypeNormalVentilation;
		}

		// This reverses the mapping in onCreate. In the two-entry list, any index other than 0
		// becomes strong wind.
		if(modeIndex == 1){
			if (sizeIndex == 0) {
				deviceInfo.nwAirFlow = NWAirFlowType.NWAirFlowTypeQuiet;
			} else if (sizeIndex == 1) {
				deviceInfo.nwAirFlow = NWAirFlowType.NWAirFlowTypeWeakWind;
			} else {
				deviceInfo.nwAirFlow = NWAirFlowType.NWAirFlowTypeStrongWind;
			}
		}else{
			if (sizeIndex == 0) {
				deviceInfo.nwAirFlow = NWAirFlowType.NWAirFlowTypeWeakWind;
			} else {
				deviceInfo.nwAirFlow = NWAirFlowType.NWAirFlowTypeStrongWind;
			}
		}
		ItemDataAdapter adapter = new ItemDataAdapter(deviceInfo);
		adapter.deviceId = deviceId;
		adapter.valid = true;
		// Operate is 3 when the state string matches the one taken in initView and 2 when anything
		// changed. For example, turning the switch off changes nwActionStatus and yields 2.
		adapter.operate = initialSnapshot.equals(buildStateKey()) ? 3 : 2;
		Intent intent = createResultIntent(adapter);
		setResult(requestCode, intent);
		finish();
	}

	/**
	 * 将设备的各状态拼接成字符串，用于判断数据是否被修改
	 */
	public final String buildStateKey() {
		// Joins four fields in a fixed order, including nwtcActionStatus, which this screen never
		// changes. Only equality of the result is used.
		return new StringBuffer().append(deviceInfo.nwtcActionStatus)
				.append(deviceInfo.nwAirFlow)
				.append(deviceInfo.nwOperationMode)
				.append(deviceInfo.nwActionStatus)
				.toString();
	}

	public final void showExitDialog() {
		// When ClickThrottle refuses, no dialog appears and exitDialogShown keeps its value.
		if (ClickThrottle.isClickAllowed()) {
			// Set before the dialog is shown, so a rotation while the prompt is open restores it
			// through onSaveInstanceState.
			exitDialogShown = true;
			AlertDialogUtil.getInstance().showSimpleDialog(NewtrendEditActivity.this, getString(R.string.is_exit_edit_page));
			// The callback is a static field on AlertDialogUtil and is replaced on each show. The
			// positive choice finishes without setting a result.
			AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
				@Override
				public void onPositive(AlertDialog dialog) {
					exitDialogShown = false;
					dialog.dismiss();
					finish();
				}

				@Override
				public void onNegative() {
					exitDialogShown = false;
				}
			};
		}
	}
}
