/*
 * Edits one air conditioner's power state and target temperature and returns the result to the
 * caller. initView reads the device model and id from the launching intent and takes a snapshot of
 * status plus temperature; model must therefore be set by the time onCreate's else branch reads
 * it. onCreate seeds the switch and the one-wheel picker from saved state or from the model, and
 * attaches listener objects for back, the picker and the switch. onViewClicked copies the edits
 * into the model, compares snapshots to choose operate and finishes with that result, while back
 * presses go through a confirm dialog whose open state survives recreation.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.model.ItemDataAdapter;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.galnovio.integrated.AirconditionEditClickListener;
import app.galnovio.integrated.AirconditionEditDialogBinder;
import app.galnovio.integrated.AirconditionEditSaveClickListener;
import app.galnovio.integrated.AirconditionEditSwitchListener;
import app.galnovio.integrated.AirconditionEditTemperatureListener;
import app.cache.ClickThrottle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public class AirconditionEditActivity extends GalnoVioBaseActivity {
    public TitleBarView titlebar;
    public TextView deviceName;
    public EditItemView deviceSwitch;
    public EditItemView deviceEdit;

    /**
     * Static, so one random value is drawn per process when the class loads; it is passed to
     * setResult as the result code, so the caller can compare against this same field.
     */
    public static int requestCode = UUID.randomUUID().hashCode();
    public String deviceId;
    public AirConditioningInfoModel model;
    public boolean showExitDialog;
    public String initialState;
    /**
     * Picker choices from 17 to 27 degrees; a value's index in this list is its picker row, e.g.
     * 25 sits at index 8.
     */
    public ArrayList<Integer> temperatureOptions = new ArrayList<Integer>(Arrays
        .asList(17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27));
    /**
     * checked and temperature hold the edited values; they reach the model only in onViewClicked.
     */
    public boolean checked = false;
    public int temperature = 25;
    /**
     * Evaluates to 8 at construction and is recomputed in onCreate once the real temperature is
     * known.
     */
    public int temperatureIndex = temperatureOptions.indexOf(25);
    public OptionsPickerView picker;
    @Override
    public void initViewModel() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_control_aircondition_edit;
    }

    @Override
    public void initView() {
        // The adapter and its data are both dereferenced here, so the launching intent must carry
        // them.
        ItemDataAdapter<AirConditioningInfoModel> adapter = getDataAdapter(this.getIntent(), 0);
        model = adapter.data;
        deviceId = adapter.deviceId;
        deviceName.setText(model.airConditioningName);
        // Taken before any edit, so it holds the model's own status and temperature for the
        // comparison in onViewClicked.
        initialState = getStateSnapshot();
    }

    public void onViewClicked(View view) {
      if (checked) {
            model.airConditioningActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOn;
      } else {
            model.airConditioningActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOff;
      }
      // The model has to be updated before the second snapshot, otherwise both snapshots would
      // read the same fields and operate would come out as 3 every time.
      model.airConditioningTemperatureSetting = temperature;
      ItemDataAdapter<AirConditioningInfoModel> userData = new ItemDataAdapter<>(model);
      userData.valid = true;
      userData.deviceId = deviceId;
      // Example: the model starts switched on at 25 and the user picks 22; the snapshots differ,
      // so operate is 2. Leaving both values as they were gives operate 3.
      if (!initialState.equals(getStateSnapshot())) {
            userData.operate = 2;
      } else {
            userData.operate = 3;
      }

      // createResultIntent packs the adapter into the intent, and the caller receives requestCode
      // as the result code.
      Intent intent = createResultIntent(userData);
      setResult(requestCode, intent);
      finish();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it only opens the confirm dialog, and even that is skipped
        // when ClickThrottle refuses the call.
        showExitConfirm();
    }
    @Override
    public void onSaveInstanceState(Bundle outState){
    // These keys are read back in onCreate, so the names must match on both sides.
    outState.putBoolean("isCheck",checked);
    outState.putInt("temp",temperature);
    outState.putBoolean("isShowExitDialog",showExitDialog);
    super.onSaveInstanceState(outState);
    }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After recreation the unsaved edits come from the bundle instead of the model, so the user's
    // changes are kept.
    if (savedInstanceState!=null){
      checked = savedInstanceState.getBoolean("isCheck");
      temperature = savedInstanceState.getInt("temp");
      showExitDialog = savedInstanceState.getBoolean("isShowExitDialog");
    }else {
      checked = model.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn;
      temperature = model.airConditioningTemperatureSetting;
      // A stored temperature outside 17 to 27 has no picker row and indexOf would return -1, so it
      // falls back to 25, which is index 8.
      if (!temperatureOptions.contains(temperature)) {
        temperature = 25;
      }
      showExitDialog = false;
    }
    deviceSwitch.setSwitchChecked(checked);
    deviceEdit.setSubtitle(temperature + "℃");
    // Must follow the temperature decision above, because the picker is built with this index as
    // its initial selection.
    temperatureIndex = temperatureOptions.indexOf(temperature);
    // 温度选择器
    AirconditionEditTemperatureListener listener = new AirconditionEditTemperatureListener(this);
    AirconditionEditDialogBinder dialogBinder = new AirconditionEditDialogBinder(this);
    picker = new OptionsPickerBuilder(this, listener)
            .setLayoutRes(R.layout.include_wheel_picker, dialogBinder)
            .setLabels("℃", "", "")
            .setSelectOptions(temperatureIndex)
            .isDialog(true)
            .setContentTextSize(20)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2.0F)
            .setOutSideCancelable(false)
            .isAlphaGradient(false)
            .build();
    // Only the first wheel is filled; the other two option lists are passed as null.
    picker.setPicker(temperatureOptions, null, null);
    titlebar.setBackListener(new AirconditionEditClickListener(this));
    deviceEdit.setLayoutListener(new AirconditionEditSaveClickListener(this));
    deviceSwitch.setSwitchListener(new AirconditionEditSwitchListener(this));
    // The temperature row accepts clicks only while the switch is on.
    deviceEdit.setClickEnabled(checked);
    // Reopens the dialog if it was showing when the state was saved.
    if (showExitDialog) {
      showExitConfirm();
    }
  }

  /**
   * Concatenates the model's status and temperature, not the checked and temperature fields, so
   * the result changes only after onViewClicked copies the edits in.
   */
  public final String getStateSnapshot() {
    StringBuffer stateStr = new StringBuffer();
    stateStr.append(model.airConditioningActionStatus);
    stateStr.append(model.airConditioningTemperatureSetting);
    return stateStr.toString();
  }

  /**
   * Does nothing when ClickThrottle rejects the call. Otherwise it marks the dialog as open, shows
   * it and installs a callback. Both buttons clear the flag, but only the positive one dismisses
   * the dialog and finishes, without calling setResult.
   */
  public final void showExitConfirm() {
    if (ClickThrottle.isClickAllowed()) {
            showExitDialog = true;
            AlertDialogUtil.getInstance().showSimpleDialog(this,getString(R.string.smart_contorl_back_hit));
        // confirmCallback is a static field on AlertDialogUtil, so each call replaces whatever
        // callback was set before.
        AlertDialogUtil.confirmCallback =
                new AlertDialogUtil.ConfirmCallback() {
                  @Override
                  public void onNegative() {
                    showExitDialog = false;
                  }

                  @Override
                  public void onPositive(AlertDialog alertDialog) {
                    showExitDialog = false;
                    alertDialog.dismiss();
                    finish();
                  }
                };
    }
  }
}
