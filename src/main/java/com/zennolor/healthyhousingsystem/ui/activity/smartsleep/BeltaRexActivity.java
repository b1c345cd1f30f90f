/*
 * Edits or creates one sleep schedule: a name, a wake time picked on an hour and minute wheel, an
 * optional light mode, and an optional pairing of air conditioner and sleep sensor. Choices made
 * on other screens come back through the shared WeakCache, and onResume reads them on every return
 * to refresh the rows and the save button. The add or edit mode comes from the intent or, after
 * recreation, from restoreState, and it must be known before initView fills the rows. Saves and
 * deletes go through SleepViewModel, whose error map initObserver turns into dialogs, and pending
 * delete or exit dialogs are reopened after recreation from saved flags.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartsleep;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceAutoControlType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningSelectInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetSleepSettingInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.SleepLanvaTecSelectModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.DelPleasantSleepReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.util.CommonUtil;
import app.beltarex.listener.DeviceSwitchCheckListener;
import app.beltarex.listener.EmptyDialogCallback;
import app.beltarex.listener.LightSwitchCheckListener;
import app.beltarex.listener.SaveSleepClickListener;
import app.beltarex.listener.SaveSuccessObserver;
import app.beltarex.listener.SleepDialogViewBinder;
import app.beltarex.listener.BeltaRexActionClickListener;
import app.beltarex.listener.BeltaRexAirClickListener;
import app.beltarex.listener.BeltaRexPopupClickListener;
import app.beltarex.listener.BeltaRexSecondActionClickListener;
import app.beltarex.listener.SleepLightOpenClickListener;
import app.beltarex.listener.SleepNameOpenClickListener;
import app.beltarex.listener.SleepTimeSetListener;
import app.cache.ClickThrottle;
import app.cache.LoginIntents;
import app.cache.WeakCache;
import app.viewmodel.SleepViewModel;
import app.config.SleepSettingLiveData;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class BeltaRexActivity extends BaseActivity {
    public AlertDialogUtil dialogUtil = AlertDialogUtil.getInstance();
    public TitleBarView titlebar;
    public EditItemView sleep_edit1;
    public EditItemView sleep_edit2;
    public EditItemView sleep_edit3;
    public EditItemView sleep_edit4;
    public EditItemView sleep_edit5;
    public EditItemView sleep_edit7;
    public Button sleep_save;
    /**
     * Wake time as hour and minute; the defaults match the 07:00 in sleepTime, and in edit mode
     * initView replaces them from the stored end time.
     */
    public int sleepHour = 07;
    public int sleepMinute = 00;
    /**
     * True when creating a schedule, false when editing the one cached under sleepItem; only edit
     * mode loads sleepSetting, and showDeleteDialog reads sleepSetting without a null check.
     */
    public boolean isAddNewSleep;
    public String sleepName;
    public PleasantSleepSettingInfoModel sleepSetting;
    public SleepLanvaTecSelectModel selectedLightModel;
    public AirConditioningSelectInfoModel selectedAirModel;
    public DeviceInfoModel selectedMeterModel;
    /**
     * Set by restoreState; once true, initView keeps the restored mode instead of the intent
     * extra, and initViewModel leaves the cached name as it is.
     */
    public boolean isStateRestored = false;
    /**
     * Each dialog flag is true only while that dialog is open, and it is saved in the bundle so
     * that onCreate can reopen the dialog after recreation.
     */
    public boolean isShowDeleteDialog;
    public boolean isShowExitDialog;
    /**
     * When true, onResume shows the matching row as the placeholder text and disables it instead
     * of showing names; a selected light model resets clearSleepLight, and only both an air
     * conditioner and a meter together reset clearSleepAirOrMeter.
     */
    public boolean clearSleepAirOrMeter = false;
    public boolean clearSleepLight = false;
    /**
     * Zero means "unset" for airConditioningDeviceId.
     */
    public static final int NONE_VALUE = 0;
    public String sleepTime = "07:00";
    public TimePickerView timePicker;
    public SleepViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_edit;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Delete takes precedence when both flags were saved, so at most one dialog is reopened.
        if (bundle != null) {
            isShowDeleteDialog = bundle.getBoolean("isShowDeleteDialog");
            isShowExitDialog = bundle.getBoolean("isShowExitDialog");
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
    public void onSaveInstanceState(Bundle bundle) {
        // The flags go into the bundle, while hour, minute and the three selected models go into
        // the process-wide WeakCache as weak references, so they come back only if something still
        // holds them; onResume reads the same keys back.
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("addNewSleep", isAddNewSleep);
        bundle.putBoolean("isShowDeleteDialog", isShowDeleteDialog);
        bundle.putBoolean("isShowExitDialog", isShowExitDialog);
        bundle.putBoolean("clearSleepLight", clearSleepLight);
        bundle.putBoolean("clearSleepAirOrMeter", clearSleepAirOrMeter);
        WeakCache.instance.cache.put("hours", new WeakReference<>(sleepHour));
        WeakCache.instance.cache.put("minutes", new WeakReference<>(sleepMinute));
        WeakCache.instance.cache.put("selectSleepLightModel", new WeakReference<>(selectedLightModel));
        WeakCache.instance.cache.put("selectSleepAirtModel", new WeakReference<>(selectedAirModel));
        WeakCache.instance.cache.put("selectSleepMetertModel", new WeakReference<>(selectedMeterModel));
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        // Only the two clear flags are restored here; the mode flag is read separately in
        // restoreState.
        clearSleepLight = bundle.getBoolean("clearSleepLight");
        clearSleepAirOrMeter = bundle.getBoolean("clearSleepAirOrMeter");
        super.onRestoreInstanceState(bundle);
    }
    @Override
    public void restoreState(Bundle bundle) {
        // Marks the activity as recreated so that initView and initViewModel take their state from
        // the bundle and the cache rather than from the intent.
        this.isStateRestored = true;
        this.isAddNewSleep = bundle.getBoolean("addNewSleep");
    }

    @Override
    public void initView() {
        // Registers this instance in the application's activity map under a fixed key.
        MyApplication.activities.put("BeltaRexActivity", this);
        if (!isStateRestored) {
            isAddNewSleep = getIntent().getBooleanExtra("addNewSleep", false);
        }
        // 新增sleep
        if (isAddNewSleep) {
            // A new schedule starts with both sections switched off and their detail rows hidden,
            // and the title bar subtitle is hidden as well.
            titlebar.subtitleView.setVisibility(View.GONE);
            sleep_edit3.setSwitchChecked(false);
            sleep_edit5.setSwitchChecked(false);
            sleep_edit4.setVisibility(View.GONE);
            sleep_edit7.setVisibility(View.GONE);
        } else {
            // Edit mode needs the schedule to be in the cache under sleepItem; the cast and the
            // field reads that follow fail if it is absent.
            sleepSetting = (PleasantSleepSettingInfoModel) WeakCache.instance.getCached("sleepItem");
            sleepName = sleepSetting.pleasantSleepName;
            titlebar.subtitleView.setVisibility(View.VISIBLE);
            // The light section counts as on only when a gateway is set and the light is not under
            // automatic control; otherwise its detail row is hidden and disabled, so
            // updateSaveButton ignores it.
            if (sleepSetting.lightGWDeviceId != null && sleepSetting.lightAuto == DeviceAutoControlType.DeviceAutoControlTypeNone) {
                sleep_edit3.setSwitchChecked(true);
                sleep_edit4.setSubtitleWithMaxEms(sleepSetting.lightPleasantSleepName, 8);
                sleep_edit4.setVisibility(View.VISIBLE);
                sleep_edit4.setEnabled(true);
            } else {
                sleep_edit3.setSwitchChecked(false);
                sleep_edit4.setVisibility(View.GONE);
                sleep_edit4.setEnabled(false);
            }
            // The device section needs a sensor, an air conditioner id other than NONE_VALUE and
            // no automatic control; its subtitle joins the air conditioner name and the sensor
            // name with a space and a separator character.
            if (sleepSetting.sleepSensorDeviceId != null && sleepSetting.airConditioningDeviceId != NONE_VALUE && sleepSetting.airConditioningAuto == DeviceAutoControlType.DeviceAutoControlTypeNone) {
                sleep_edit5.setSwitchChecked(true);
                sleep_edit7.setVisibility(View.VISIBLE);
                sleep_edit7.setSubtitleWithMaxEms(sleepSetting.airConditioningName + " " + "\u30FB" + sleepSetting.sleepSensorDeviceName, 8);
                sleep_edit7.setEnabled(true);
            } else {
                sleep_edit5.setSwitchChecked(false);
                sleep_edit7.setVisibility(View.GONE);
                sleep_edit7.setEnabled(false);
            }
            String sleepEndTime = sleepSetting.sleepEndTime;
            // The end time is read by fixed position: the first two characters give the hour and
            // the last two give the minute, so "06:45" gives 6 and 45; a shorter string makes
            // substring or parseInt fail.
            sleepHour = Integer.parseInt(sleepEndTime.substring(0, 2));
            sleepMinute = Integer.parseInt(sleepEndTime.substring(sleepEndTime.length() - 2));
        }

        SleepSettingLiveData.SleepSettingHolder.INSTANCE.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                GetSleepSettingInfoResModel getSleepSettingInfoResModel = (GetSleepSettingInfoResModel) value;
                // When sleepDeviceList or innovations is empty and there are also no gateway
                // models, a new schedule hides both section switches; edit mode keeps them, so the
                // stored settings stay visible.
                if ((getSleepSettingInfoResModel.sleepDeviceList.size() == 0 || getSleepSettingInfoResModel.innovations.size() == 0) && getSleepSettingInfoResModel.sleepLanvaTecGetWayModels.size() == 0) {
                    if (isAddNewSleep) {
                        sleep_edit3.setVisibility(View.GONE);
                        sleep_edit5.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(SleepViewModel.class);
        if (!isStateRestored) {
            // Seeds the cache with the current name so that onResume can read it back; in add mode
            // the name is still null, which onResume shows as the placeholder, and a restored
            // activity keeps whatever the cache already holds.
            WeakCache.instance.cache.put("SleepName", new WeakReference<>(sleepName));
        }
        // formatSleepTime also writes the time into the time row, and its "HH:mm" result becomes
        // the picker's starting date.
        String time = formatSleepTime();
        TimeZone defaultTimeZone = TimeZone.getDefault();
        // Falls back to the device time zone only when none was stored at login.
        if (LoginIntents.timeZone == null) {
            LoginIntents.timeZone = defaultTimeZone;
        }
        // Of the six type flags (year, month, day, hour, minute, second), only hour and minute are
        // on, and isCyclic lets those wheels wrap, so the hours run from 23 back to 00.
        timePicker = new TimePickerBuilder(this, new SleepTimeSetListener(this))
                .setLayoutRes(R.layout.pickerview_custom_time, new SleepDialogViewBinder(this))
                .setDate(parseTimeToCalendar(time))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setItemVisibleCount(5)
                .setTextColorCenter(2131099677)
                .isCyclic(true)
                .isAlphaGradient(false)
                .setLineSpacingMultiplier(2.2f)
                .build();
        //titlebar返回监听
        titlebar.setBackListener(new BeltaRexActionClickListener(this));
        titlebar.setSubtitleListener(new BeltaRexSecondActionClickListener(this));
        //设置sleep name
        sleep_edit1.setLayoutListener(new SleepNameOpenClickListener(this));
        //设置sleep time
        sleep_edit2.setLayoutListener(new BeltaRexPopupClickListener(this));

        sleep_edit3.setSwitchListener(new LightSwitchCheckListener(this));
        sleep_edit5.setSwitchListener(new DeviceSwitchCheckListener(this));

        sleep_edit4.setLayoutListener(new SleepLightOpenClickListener(this));
        sleep_edit7.setLayoutListener(new BeltaRexAirClickListener(this));

        sleep_save.setOnClickListener(new SaveSleepClickListener(this));
        // Successful results arrive through this observer; failures arrive through errorMessages,
        // set up in initObserver.
        viewModel.pleasantSleepResult.observe(this, new SaveSuccessObserver(this));

    }

    @Override
    public void initObserver() {
        viewModel.errorMessages.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Map<?, ?> map = (Map<?, ?>) value;
                if (map != null) {
                    // Every error first closes the loading animation, which showDeleteDialog
                    // starts before its request.
                    dialogUtil.dismissLoadingDialog();
                    // The code is the map's values printed as a list with brackets and spaces
                    // stripped, so {addPleasantSleep=4116} gives "4116"; several values would run
                    // together with commas and match none of the special codes.
                    String code = map.values().toString().replaceAll("[\\[ \\]]", "");
                    // The map key names the failed operation and so chooses the dialog: codes 4116
                    // and 4118 get fixed titles per operation, other codes go to the shared
                    // handler, and a key that is not one of the three gets only a toast.
                    if (map.containsKey("addPleasantSleep")) {
                        if (code.equals("4116")) {
                            showErrorDialog(BeltaRexActivity.this, BeltaRexActivity.this, getString(R.string.title_51), getString(R.string.messdialog_50), true);
                        } else {
                            CommonUtil.handleErrorCodeWithDefault(code, BeltaRexActivity.this, "", true, false);
                        }
                    } else if (map.containsKey("updPleasantSleep")) {
                        if (code.equals("4116")) {
                            showErrorDialog(BeltaRexActivity.this, BeltaRexActivity.this, getString(R.string.title_51), getString(R.string.messdialog_50), true);
                        } else if (code.equals("4118")) {
                            showErrorDialog(BeltaRexActivity.this, BeltaRexActivity.this, getString(R.string.title_54), getString(R.string.messdialog_50), true);
                        } else {
                            CommonUtil.handleErrorCodeWithDefault(code, BeltaRexActivity.this, "", true, false);
                        }
                    } else if (map.containsKey("delPleasantSleep")) {
                        if (code.equals("4118")) {
                            showErrorDialog(BeltaRexActivity.this, BeltaRexActivity.this, getString(R.string.title_43), getString(R.string.messdialog_38), true);
                        } else {
                            CommonUtil.handleErrorCodeWithDefault(code, BeltaRexActivity.this, "", true, false);
                        }
                    } else {
                        CommonUtil.handleErrorCodeToast(code, BeltaRexActivity.this, "");
                    }
                }
            }
        });
    }

    // show dialog
    public static void showErrorDialog(BeltaRexActivity activity, Context context, String title, String message, boolean cancelable) {
        // The callback is assigned after the dialog is shown, and it lives in a static field, so
        // it replaces whatever callback an earlier dialog left there.
        AlertDialogUtil.getInstance().showMessageDialog(context, title, message, cancelable);
        AlertDialogUtil.confirmCallback = new EmptyDialogCallback(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // sleep name
        sleepName = (String) WeakCache.instance.getCached("SleepName");
        if (sleepName == null) {
            sleep_edit1.setSubtitle(getString(R.string.text_177));
        } else {
            sleep_edit1.setSubtitleWithMaxEms(sleepName, 8);
            if (!isAddNewSleep) {
                sleepSetting.pleasantSleepName = sleepName;
            }
        }
        // sleep time
        if (WeakCache.instance.getCached("hours") != null) {
            // The cached values are boxed integers; when nothing is cached, the null checks keep
            // the defaults or the values that initView set.
            sleepHour = (int) WeakCache.instance.getCached("hours");
        }
        if (WeakCache.instance.getCached("minutes") != null) {
            sleepMinute = (int) WeakCache.instance.getCached("minutes");
        }
        // The subtitle is rewritten from the hour and minute, which may have just come from the
        // cache; zero is a real hour or minute (06:00, 00:30).
        formatSleepTime();
        // sleep相关联设备
        if (WeakCache.instance.getCached("SleepAirId") != null && (int) WeakCache.instance.getCached("SleepAirId") == -998) {
            sleep_edit7.setVisibility(View.VISIBLE);
            sleep_edit7.setSubtitle(getString(R.string.text_177));
            sleep_edit7.setEnabled(false);
        }
        // sleep Light 接绑定灯光mode
        selectedLightModel = (SleepLanvaTecSelectModel) WeakCache.instance.getCached("selectSleepLightModel");
        StringBuilder deviceNames = new StringBuilder();
        selectedAirModel = (AirConditioningSelectInfoModel) WeakCache.instance.getCached("selectSleepAirtModel");
        selectedMeterModel = (DeviceInfoModel) WeakCache.instance.getCached("selectSleepMetertModel");
        if (selectedLightModel != null) {
            sleep_edit4.setVisibility(View.VISIBLE);
            clearSleepLight = false;
            // sleep light
            sleep_edit4.setSubtitleWithMaxEms(selectedLightModel.lightPleasantSleepName, 8);
            sleep_edit4.setEnabled(true);
        } else if (clearSleepLight) {
            sleep_edit4.setSubtitle(getString(R.string.text_177));
            sleep_edit4.setEnabled(false);
        }
        // Selecting both devices ends a cleared state; selecting only one keeps the flag set, so
        // the placeholder check further down still applies.
        if (selectedAirModel != null && selectedMeterModel != null) {
            clearSleepAirOrMeter = false;
        }
        // sleep controller
        if (selectedAirModel != null) {
            deviceNames.append(selectedAirModel.airConditioningInfoModel.airConditioningName);
            deviceNames.append("\u30FB");
        } else if (sleepSetting != null && sleepSetting.airConditioningName != null && !clearSleepAirOrMeter) {
            deviceNames.append(sleepSetting.airConditioningName);
            deviceNames.append("\u30FB");
        }
        if (selectedMeterModel != null) {
            deviceNames.append(selectedMeterModel.deviceName);
        } else if (sleepSetting != null && sleepSetting.sleepSensorDeviceId != null && !clearSleepAirOrMeter) {
            deviceNames.append(sleepSetting.sleepSensorDeviceName);
        }
        if (!TextUtils.isEmpty(deviceNames.toString())) {
            sleep_edit7.setSubtitleWithMaxEms(deviceNames.toString(), 8);
            sleep_edit7.setEnabled(true);
        }
        // This check comes last so that a cleared device row shows the placeholder even when names
        // were built above.
        if (clearSleepAirOrMeter) {
            sleep_edit7.setSubtitle(getString(R.string.text_177));
            sleep_edit7.setEnabled(false);
        }
        // Runs after every row update so the button reflects the final enabled states.
        updateSaveButton();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; only confirming the exit dialog finishes the activity.
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void showDeleteDialog() {
        // ClickThrottle keeps rapid taps from stacking dialogs; a throttled call shows nothing and
        // leaves the flag unchanged.
        if (ClickThrottle.isClickAllowed()) {
            isShowDeleteDialog = true;
            AlertDialogUtil.getInstance().showSimpleDialog(this, getString(R.string.title_25));
            // Either button clears the flag, so a later recreation does not reopen the dialog;
            // confirming sends the delete for sleepSetting's id, which exists only in edit mode.
            AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                @Override
                public void onNegative() {
                    isShowDeleteDialog = false;
                }
                @Override
                public void onPositive(AlertDialog alertDialog) {
                    isShowDeleteDialog = false;
                    alertDialog.dismiss();
                    DelPleasantSleepReqModel model = new DelPleasantSleepReqModel();
                    model.pleasantSleepId = sleepSetting.pleasantSleepId;
                    dialogUtil.showLoadingAnimation(BeltaRexActivity.this);
                    viewModel.delPleasantSleep(model);
                }
            };
        }
    }

    public final void showExitDialog() {
        if (ClickThrottle.isClickAllowed()) {
            isShowExitDialog = true;
            AlertDialogUtil.getInstance().showSimpleDialog(this, getString(R.string.title_33));
            AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                @Override
                public void onNegative() {
                    isShowExitDialog = false;
                }
                @Override
                public void onPositive(AlertDialog alertDialog) {
                    isShowExitDialog = false;
                    alertDialog.dismiss();
                    // Confirming exit drops the selections, time and device ids kept in the cache,
                    // so a later visit starts from the stored schedule rather than from abandoned
                    // choices.
                    if (WeakCache.instance.cache.get("selectSleepLightModel") != null) {
                        WeakCache.instance.cache.remove("selectSleepLightModel");
                    }
                    if (WeakCache.instance.cache.get("selectSleepAirtModel") != null) {
                        WeakCache.instance.cache.remove("selectSleepAirtModel");
                    }
                    if (WeakCache.instance.cache.get("selectSleepMetertModel") != null) {
                        WeakCache.instance.cache.remove("selectSleepMetertModel");
                    }
                    if (WeakCache.instance.cache.get("hours") != null) {
                        WeakCache.instance.cache.remove("hours");
                    }
                    if (WeakCache.instance.cache.get("minutes") != null) {
                        WeakCache.instance.cache.remove("minutes");
                    }
                    if (WeakCache.instance.cache.get("SleepAirId") != null) {
                        WeakCache.instance.cache.remove("SleepAirId");
                    }
                    if (WeakCache.instance.cache.get("SleepLightId") != null) {
                        WeakCache.instance.cache.remove("SleepLightId");
                    }
                    BeltaRexActivity.this.finish();
                }
            };
        }
    }

    public final void updateSaveButton() {
        boolean enable = false;
        // Saving needs at least one section that is switched on and has its detail row enabled,
        // plus a name; for example, light on with a chosen mode is enough even when the devices
        // are off.
        if (sleep_edit3.getSwitchChecked() && sleep_edit4.isEnabled()) {
            enable = true;
        }
        if (sleep_edit5.getSwitchChecked() && sleep_edit7.isEnabled()) {
            enable = true;
        }
        if (enable && sleepName != null) {
            // The button's enabled state is never changed: it is only made unclickable, with grey
            // text to show it.
            sleep_save.setClickable(true);
            sleep_save.setTextColor(getColor(R.color.theme_color_white));
        } else {
            sleep_save.setClickable(false);
            sleep_save.setTextColor(getColor(R.color.theme_color_abgrey));
        }
    }

    public final String formatSleepTime() {
        // Pads single digits to two places, so hour 7 and minute 5 give "07:05", and zero gives
        // "00".
        String strHours = String.valueOf(sleepHour);
        String strMinutes = String.valueOf(sleepMinute);
        if (strHours.length() == 1) strHours = "0" + strHours;
        if (strMinutes.length() == 1) strMinutes = "0" + strMinutes;
        sleepTime = strHours + ":" + strMinutes;
        sleep_edit2.setSubtitle(sleepTime);
        return sleepTime;
    }
    /**
     * The parse yields a time on the epoch date, but the picker shows only hour and minute; if
     * parsing fails, the calendar stays at the current time.
     */
    public final Calendar parseTimeToCalendar(String time) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            Date date = dateFormat.parse(time);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }
}
