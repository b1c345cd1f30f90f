/*
 * Edits a humidifier's on/off state and target humidity, from 30 to 70 percent in steps of 5, and
 * hands the result back to the caller. initView pulls the device model and id from the intent and
 * takes a snapshot of status plus humidity. onCreate restores or seeds the switch and picker and
 * attaches listener objects. onViewClicked copies checked and humidity into the model, compares
 * snapshots to pick operate and finishes with that result, while back presses route through a
 * confirm dialog whose open state is kept across recreation.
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
import com.zennolor.healthyhousingsystem.repository.model.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.ItemDataAdapter;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.galnovio.integrated.HumidifierEditClickListener;
import app.galnovio.integrated.HumidifierEditSwitchListener;
import app.galnovio.integrated.HumidifierEditValueListener;
import app.galnovio.integrated.HumidifierSaveClickListener;
import app.galnovio.integrated.HumidifierViewInitializer;
import app.cache.ClickThrottle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public class HumidifierEditActivity extends GalnoVioBaseActivity {
    public TitleBarView titlebar;
    public EditItemView humidifierSwitch;
    public EditItemView humidifierEdit;

    public String deviceId;
    public DeviceInfoModel deviceInfo;
    public boolean showExitDialog;
    public String initialState;
    /**
     * One random value per process, passed to setResult as the result code.
     */
    public static final int requestCode = UUID.randomUUID().hashCode();
    public boolean checked = false;
    public int humidity = 50;
    /**
     * Index of 50 in humOptions: 30, 35, 40 and 45 come first, so 50 is at index 4. onCreate
     * recomputes it.
     */
    public int humIndex = 4;
    public ArrayList<Integer> humOptions = new ArrayList<>(Arrays
            .asList(30, 35, 40, 45, 50, 55, 60, 65, 70));
    public OptionsPickerView picker;

    @Override
    public void initViewModel() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_control_humidifier_edit;
    }

    @Override
    public void initView() {
        // The check covers only the adapter; deviceInfo must still be non-null for the snapshot
        // below and for onCreate's else branch, since both read its fields.
        ItemDataAdapter<DeviceInfoModel> adapter = getDataAdapter(getIntent(), 0);
        if (adapter != null) {
            deviceInfo = adapter.data;
            deviceId = adapter.deviceId;
        }
        initialState = getStateSnapshot();

    }

    public void onViewClicked(View view) {
        // A rejected tap returns before the model is touched, so nothing is written and the screen
        // stays open.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (checked) {
            deviceInfo.hcActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOn;
        } else {
            deviceInfo.hcActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOff;
        }
        // Writing the model first lets the snapshot comparison detect the edit. Example: the
        // device starts on at 50 and the user picks 60, so the strings differ and operate is 2;
        // unchanged values give 3.
        deviceInfo.hcHumiditySetting = humidity;
        ItemDataAdapter<DeviceInfoModel> userData = new ItemDataAdapter<>(deviceInfo);
        userData.deviceId = deviceId;
        userData.valid = true;
        if (!initialState.equals(getStateSnapshot())) {
            userData.operate = 2;
        } else {
            userData.operate = 3;
        }

        Intent intent = createResultIntent(userData);
        setResult(requestCode, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        showExitConfirm();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Humidity is saved under the key "temp", and onCreate reads that same key, so the two
        // must stay in step.
        outState.putBoolean("isCheck",checked);
        outState.putInt("temp",humidity);
        outState.putBoolean("isShowExitDialog",showExitDialog);

        super.onSaveInstanceState(outState);
    }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Bundle values take priority over the model so that edits survive recreation.
    if (savedInstanceState!=null){
      checked = savedInstanceState.getBoolean("isCheck");
      humidity = savedInstanceState.getInt("temp");
      showExitDialog = savedInstanceState.getBoolean("isShowExitDialog");
    }else {
      checked = deviceInfo.hcActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn;
      humidity = deviceInfo.hcHumiditySetting;
      // A value outside the list, e.g. 52, would make indexOf return -1, so it resets to 50, which
      // is index 4.
      if (!humOptions.contains(humidity)) {
        humidity = 50;
      }
      showExitDialog = false;
    }
    humidifierSwitch.setSwitchChecked(checked);
    humidifierEdit.setSubtitle(humidity + "%");
    // Set before the picker is built, because the picker opens at this row.
    humIndex = humOptions.indexOf(humidity);
    // 湿度选择器
    HumidifierEditValueListener valueListener = new HumidifierEditValueListener(this);
    HumidifierViewInitializer viewInitializer = new HumidifierViewInitializer(this);
    picker = new OptionsPickerBuilder(this, valueListener)
            .setLayoutRes(R.layout.include_wheel_picker, viewInitializer)
            .setLabels("%", "", "")
            .setSelectOptions(humIndex)
            .isDialog(true)
            .setContentTextSize(20)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2.0F)
            .setOutSideCancelable(false)
            .isAlphaGradient(false)
            .build();
    // Single wheel; the other two option lists are null.
    picker.setPicker(humOptions,null,null);
    titlebar.setBackListener(new HumidifierEditClickListener(this));
    humidifierEdit.setLayoutListener(new HumidifierSaveClickListener(this));
    humidifierSwitch.setSwitchListener(new HumidifierEditSwitchListener(this));
    // The humidity row is clickable only while the switch is on.
    humidifierEdit.setClickEnabled(checked);
    if (showExitDialog) {
      showExitConfirm();
    }
  }

  /**
   * Reads the model's fields, so it reflects edits only after onViewClicked has copied them in;
   * the status text comes first and the humidity last.
   */
  public final String getStateSnapshot() {
    StringBuffer stateStr = new StringBuffer();
    stateStr.append(deviceInfo.hcActionStatus);
    stateStr.append(deviceInfo.hcHumiditySetting);
    return stateStr.toString();
  }

  /**
   * Skipped entirely when ClickThrottle refuses. Otherwise it shows the dialog, marks it open and
   * replaces the static confirm callback. Negative only clears the flag; positive clears it,
   * dismisses the dialog and finishes without calling setResult.
   */
  public final void showExitConfirm() {
    if (ClickThrottle.isClickAllowed()) {
      showExitDialog = true;
      AlertDialogUtil.getInstance().showSimpleDialog(this,getString(R.string.smart_contorl_back_hit));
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
