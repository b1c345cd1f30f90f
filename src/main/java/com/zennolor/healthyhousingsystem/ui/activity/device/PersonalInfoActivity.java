/*
 * Collects a device user's gender, birthday, city and a health option through radio buttons and
 * three wheel pickers opened from the EditItemView rows. initView parses the province and city
 * list and builds the pickers and the SleepUserInfoViewModel, so it must run before initObserver
 * and initViewModel, which both use viewModel. When the intent carries loadData and the screen is
 * not a recreation, initViewModel requests the stored info from the network or the local database.
 * Results reach the form through viewModel observers, and errors reach it through errorMessages.
 * updateSubmitButton gates the submit button, and the form survives recreation through the
 * saved-state bundle.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSleepUsrInfoDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.TimeoutModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepUsrInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepUsrInfoResModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.utils.citypicker.GetJsonDataUtil;
import com.zennolor.healthyhousingsystem.ui.utils.citypicker.JsonBeanCopy;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import app.util.CommonUtil;
import app.api.callbacks.ApiClient;
import app.api.callbacks.GetSleepUsrInfoCallback;
import app.data2.RequestTimeouts;
import app.data2.SleepSensorService;
import app.data2.SleepUsrInfoCallback;
import app.device.callback.PersonalInfoAltTabListener;
import app.device.callback.PersonalInfoBirthdayListener;
import app.device.callback.PersonalInfoCityPickListener;
import app.device.callback.PersonalInfoClickListener;
import app.device.callback.PersonalInfoCloseCallback;
import app.device.callback.PersonalInfoDialogBinder;
import app.device.callback.PersonalInfoHobbyDialogBinder;
import app.device.callback.PersonalInfoOptionsListener;
import app.device.callback.PersonalInfoPopulateCallback;
import app.device.callback.PersonalInfoSaveClickListener;
import app.device.callback.PersonalInfoTabListener;
import app.device.callback.PersonalInfoViewCallback;
import app.cache.LoginIntents;
import app.cache.ClickThrottle;
import app.devices.SleepUserInfoCallback;
import app.devices.SleepUserInfoViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;

import okhttp3.MediaType;
import okhttp3.RequestBody;

// Activity for setting up or editing personal information
public class PersonalInfoActivity extends BaseActivity {

    // ViewModel observer for handling errors
    @Override
    public void initObserver() {
        // Errors keyed "loadData" come from the initial fetch in initViewModel. Any other key only
        // dismisses the loading dialog and shows a toast.
        viewModel.errorMessages.observe(this, o -> {
            Map<String, String> map = (Map) o; // Retrieve error messages from ViewModel
            if (map == null) return; // No error
            if (!map.containsKey("loadData")){
                // Handle non-loadData error messages
                alertDialogUtil.dismissLoadingDialog(); // Dismiss loading dialog
                CommonUtil.handleErrorCodeToast(map.values().toString(), PersonalInfoActivity.this, "");
                return;
            }
            // values().toString() gives the bracketed list form, so a single value 9001 becomes
            // "[9001]", which is why the check below includes brackets.
            String error = map.values().toString();
            // Special case for error code "9001", do nothing
            if ("[9001]".equals(error)) {

            } else {
                // Disable UI elements and handle other errors
                maleRadio.setClickable(false);
                femaleRadio.setClickable(false);
                birthday2.setClickable(false);
                city2.setClickable(false);
                tempHobby2.setClickable(false);
                submitButton.setClickable(false);
                CommonUtil.handleErrorCodeToast(map.values().toString(), PersonalInfoActivity.this, "");
            }
        });
    }

    @Override
    public void initViewModel() {
        // Load user data only if this activity is newly created
        if(!created){
            // Check and set whether data should be loaded
            shouldLoadData = getIntent().getBooleanExtra("loadData", false);
            if (shouldLoadData){
                // Fetch user data
                GetSleepUsrInfoReqModel reqModel = new GetSleepUsrInfoReqModel();
                reqModel.deviceId = deviceId;
                SleepSensorService repository = Repository.getInstance().sleepSensorRepository;
                SleepUserInfoCallback callback = new SleepUserInfoCallback(viewModel);
                SleepSensorService service = (SleepSensorService) repository;
                String reqDeviceId = reqModel.deviceId;
                StringBuilder builder = new StringBuilder();
                RepositoryInterfaceType interfaceType = RepositoryInterfaceType.getSleepUsrInfo;
                // Key identifying this request
                String requestKey = builder.append(interfaceType).append(reqDeviceId).toString();
                // The fetch goes out only when addTimeoutIfAbsent returns false for this key and
                // callback.
                if (!RequestTimeouts.addTimeoutIfAbsent(new TimeoutModel(requestKey, callback))) {
                    GetSleepUsrInfoResModel resModel = new GetSleepUsrInfoResModel();
                    // isRequestStale chooses between a network call and the local database.
                    if (service.isRequestStale(interfaceType, reqDeviceId)) {
                        ReqGetSleepUsrInfoDto dto = reqModel.buildReqGetSleepUsrInfoDto();
                        ApiClient apiClient = ApiClient.getInstance();
                        String sessionId = Repository.getInstance().loginInfo.sessionId;
                        SleepUsrInfoCallback responseCallback = new SleepUsrInfoCallback(service, resModel, reqModel,
                                callback, requestKey, reqDeviceId);
                        String body = new Gson().toJson(dto);
                        // The dto is serialised with Gson and sent as a UTF-8 JSON body together
                        // with the login session id.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
                        // enqueue is asynchronous, so the result reaches viewModel later through
                        // the callback chain.
                        apiClient.apiService.getSleepUsrInfo(sessionId, requestBody)
                                .enqueue(new GetSleepUsrInfoCallback(apiClient, responseCallback, dto));
                    } else {
                        // Answer from the local database
                        resModel.initWithDataBase();
                        resModel.success(requestKey);
                    }
                }
            }
        }
    }

    //重建时不需要初始化ViewModel
    public boolean created = false;

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // 重建时不需要初始化ViewModel
        created = true;
     }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // Data variables
    public String birthDate = "";
    /**
     * Is not assigned in this class, but it is saved to and restored from the bundle so it
     * survives recreation.
     */
    public String cityCode;


    // Pickers
    public com.bigkoo.pickerview.view.TimePickerView birthdayPicker;
    public com.bigkoo.pickerview.view.OptionsPickerView cityPicker;
    public com.bigkoo.pickerview.view.OptionsPickerView<String> hobbyPicker;

    public RadioButton maleRadio;
    public RadioButton femaleRadio;
    public EditItemView tempHobby2;
    public EditItemView birthday2;
    public EditItemView city2;
    public Button submitButton;

    public boolean shouldLoadData;
    public String deviceId;
    public Calendar selectedDate = Calendar.getInstance();
    /**
     * Index into hobbyOptions; updateSubmitButton accepts only 0, 1 or 2, and the hobby picker is
     * preset to it.
     */
    public int tempPosition = 0;
    /**
     * provinceList and cityLists run in parallel: cityLists.get(i) holds the cities of
     * provinceList.get(i).
     */
    public List<JsonBeanCopy> provinceList = new ArrayList<>();
    public List<ArrayList<JsonBeanCopy.CityBeanCopy>> cityLists = new ArrayList<>();
    public AlertDialogUtil alertDialogUtil = AlertDialogUtil.getInstance();

    public ArrayList<JsonBeanCopy> provinces;
    public ArrayList<String>  hobbyOptions;

    public String fromActivity;
    public SleepUserInfoViewModel viewModel;


 @Override
    public void initView() {
    // Initialize hobby options from resources
    hobbyOptions= new ArrayList(Arrays.asList(getString(R.string.obstructiveSleepApnea),getString(R.string.cardiovascularDisease),
                getString(R.string.sleepDisorder)));
     MyApplication.activities.put("PersonalInfoActivity", this);

     // Load and parse city data from JSON
     ArrayList<JsonBeanCopy> list = new ArrayList<>();
     // The JSON is parsed into one JsonBeanCopy per array element.
     String json = new GetJsonDataUtil().getJson(this, "city/pca_code.json");
     try {
         JSONArray data = new JSONArray(json);
         Gson gson = new Gson();
         for (int i = 0; i < data.length(); i++) {
             JsonBeanCopy entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBeanCopy.class);
             list.add(entity);
         }
     } catch (Exception exception) {
         exception.printStackTrace();
     }
     // provinces and provinceList both refer to this same list.
     provinces = list;
     provinceList = list;
     for (int i = 0; i < provinces.size(); i++) {
         ArrayList<JsonBeanCopy.CityBeanCopy> cityList = new ArrayList<>();
         // Each province's cities are copied into a fresh list, keeping the index pairing with
         // provinceList.
         for (int c = 0; c < provinces.get(i).getCityList().size(); c++) {
             cityList.add(provinces.get(i).getCityList().get(c));
         }
         cityLists.add(cityList);
     }

     TitleBarView titleBarView = findViewById(R.id.title_bar_view);
     fromActivity = getIntent().getStringExtra("PersonalInfoActivity");
     // In "close" mode the back arrow goes to PersonalInfoClickListener and the back key offers
     // the exit dialog. "closeAll" hides the back arrow and fills the three rows with the
     // R.string.height text, which updateSubmitButton counts as unfilled. Any other value leaves
     // the title bar as it is.
     if ("close".equals(fromActivity)) {
         titleBarView.setBackListener(new PersonalInfoClickListener(this));
     } else if ("closeAll".equals(fromActivity)) {
         titleBarView.setBackVisibility(View.GONE);
         birthDate = getString(R.string.height);
         birthday2.setSubtitle(birthDate);
         city2.setSubtitle(getString(R.string.height));
         tempHobby2.setSubtitle(getString(R.string.height));
     }
     deviceId = getIntent().getStringExtra("deviceId");
     submitButton = findViewById(R.id.submit_button);
     maleRadio = findViewById(R.id.male_radio);
     femaleRadio = findViewById(R.id.female_radio);
     maleRadio.setOnClickListener(new PersonalInfoTabListener(this));
     femaleRadio.setOnClickListener(new PersonalInfoAltTabListener(this));
     submitButton.setOnClickListener(new PersonalInfoSaveClickListener(this));
     // Only updateSubmitButton makes it clickable again.
     submitButton.setClickable(false); // Initially disabled

     PersonalInfoOptionsListener selectedListener = new PersonalInfoOptionsListener(this);
     int text20 = 20;
     PersonalInfoDialogBinder customListener = new PersonalInfoDialogBinder(this);

     int dividerType = 5;

     String label1 = "";
     String label2 = "";
     String label3 = "";


     boolean cyclic = false;

     // One non-cyclic column of hobbyOptions showing five items; tapping outside does not dismiss
     // it.
     hobbyPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, selectedListener)
             .setLayoutRes(R.layout.pv_custom_pick, customListener)
             .isCenterLabel(true)
             .setContentTextSize(text20)
             .setItemVisibleCount(dividerType)
             .setLineSpacingMultiplier(2f)
             .setLabels(label1, label2, label3)
             .setCyclic(cyclic, false, false)
             .setOutSideCancelable(false)
             .build();
     // Setup the hobby picker with options
     hobbyPicker.setPicker(hobbyOptions, null, null);

     Calendar startDate2 = Calendar.getInstance();
     // The allowed birthdays run from 1 January 1900 to today.
     startDate2.set(1900, 0, 1);
     Calendar endDate = Calendar.getInstance();
     CalendarDay today = CalendarDay.today();
     // Calendar.set takes a zero-based month, so the month from CalendarDay is lowered by one
     // before use.
     endDate.set(today.getYear(), today.getMonth()-1, today.getDay());

     // Handle timezone once and reuse
     java.util.TimeZone timeZone = TimeZone.getDefault();
     // The shared time zone is set only if no earlier code has set it.
     if (LoginIntents.timeZone == null) {
         LoginIntents.timeZone = timeZone;
     }


     PersonalInfoBirthdayListener timeSelectListener = new PersonalInfoBirthdayListener(this);
     PersonalInfoHobbyDialogBinder customListener2 = new PersonalInfoHobbyDialogBinder(this);


     int dividerColor1 = getColor(R.color.colorPrimary);
     int dividerType1 = 5;


     String textContentYear = getString(R.string.year);
     String textContentMonth = getString(R.string.month);
     String textContentDay = getString(R.string.day);
     String textContentHour = getString(R.string.hour);
     String textContentMinute = getString(R.string.minute);
     String textContentSecond = getString(R.string.second);


     float annular = 2.0f;
     int text2 = 20;

     // Initialize the birthday picker with the configured options. The picker holds the
     // selectedDate Calendar object itself, not a copy taken here. Year, month and day columns
     // are shown; hour, minute and second are off.
     birthdayPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, timeSelectListener)
             .setLayoutRes(R.layout.pickerview_custom_time, customListener2)
             .setTextColorCenter(dividerColor1)
             .setItemVisibleCount(dividerType1)
             .setDate(selectedDate)
             .setRangDate(startDate2, endDate)
             .setContentTextSize(text2)
             .setType(new boolean[]{true, true, true, false, false, false})
             .setLabel(textContentYear, textContentMonth, textContentDay, textContentHour, textContentMinute, textContentSecond)
             .setLineSpacingMultiplier(annular)
             .setTextXOffset(0, 0, 0, 0, 0, 0)
             .isCyclic(false)
             .build();


     // viewModel is scoped to this activity, so it outlives a recreation, and the observers
     // registered here attach to the same LiveData again.
     viewModel =       new ViewModelProvider(this).get(SleepUserInfoViewModel.class);
     // userInfo updates are handed to PersonalInfoPopulateCallback, and successState updates to
     // PersonalInfoCloseCallback.
     viewModel.userInfo.observe(this, new PersonalInfoPopulateCallback(this));
     viewModel.successState.observe(this, new PersonalInfoCloseCallback(this));

     PersonalInfoCityPickListener selectedListener2 = new PersonalInfoCityPickListener(this);


     int selectTextColor = Color.BLACK;
     int textColor = Color.BLACK;
     int dividerType2 = 5;
     int text3 = 20;

     PersonalInfoViewCallback customListener3 = new PersonalInfoViewCallback(this);

     cityPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, selectedListener2)
             .setLayoutRes(R.layout.configurocity, customListener3)
             .setTextColorCenter(selectTextColor)
             .setTextColorOut(textColor)
             .setItemVisibleCount(dividerType2)
             .setContentTextSize(text3)
             .build();

     // Map each province's cities to their names for the picker's second level
     List<List<String>> listSub = new ArrayList<>();
     for (List<JsonBeanCopy.CityBeanCopy> itemList: cityLists){
         List<String> list1 = new ArrayList<>();
         for (JsonBeanCopy.CityBeanCopy item: itemList){
             list1.add(item.getName());
         }
         listSub.add(list1);
     }
     // Two levels, province then city, with no third level.
     cityPicker.setPicker(provinceList, listSub, null);

  }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_setting;
    }

    /**
     * Must be called after any field changes; onRestoreInstanceState does this itself. Example:
     * male checked, birthDate "1990-01-01", city and hobby subtitles set to values other than the
     * placeholder, and tempPosition 1 make it clickable with offWhite text. If any test fails, it
     * is unclickable with smoke text. The hobby subtitle is checked only against the placeholder,
     * not for being empty.
     */
    public final void updateSubmitButton() {
    boolean enabled = (femaleRadio.isChecked() || maleRadio.isChecked())
                && birthDate.trim().length() != 0
                && city2.getSubtitle().length() != 0
                && !getString(R.string.height).equals(birthDate.trim())
                && !getString(R.string.height).equals(city2.getSubtitle().trim())
                && !getString(R.string.height).equals(tempHobby2.getSubtitle().trim())
                && (tempPosition==0 || tempPosition==1 ||tempPosition ==2 );
        if (enabled) {
            submitButton.setClickable(true);
            submitButton.setTextColor(getColor(R.color.offWhite));
        } else {
            submitButton.setClickable(false);
            submitButton.setTextColor(getColor(R.color.smoke));
        };

    }

    public final void showExitDialog() {
        AlertDialogUtil.getInstance().showSimpleDialog(this, getString(R.string.tips_lost));
        // confirmCallback is a static field, so it is set right after the dialog is shown and
        // replaces any callback stored before. Confirming closes the dialog and the activity;
        // cancelling does nothing.
        AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
            @Override
            public void onPositive(AlertDialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegative() {
            }
        };
    }


    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so back never closes this screen directly. Only in
        // "close" mode does it offer the exit dialog, and ClickThrottle throttles repeated presses.
        if ("close".equals(fromActivity)&&  ClickThrottle.isClickAllowed()) {
            showExitDialog();
        }
    }

    // Handle state restoration
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Writes the saved values back into the views and pickers, so those views and pickers must
        // already exist.
        super.onRestoreInstanceState(savedInstanceState);
        maleRadio.setChecked(savedInstanceState.getBoolean("male"));
        femaleRadio.setChecked(savedInstanceState.getBoolean("mFemale"));
        tempPosition = savedInstanceState.getInt("tempPosition");
        hobbyPicker.setSelectOptions(tempPosition);
        tempHobby2.setSubtitle(savedInstanceState.getString("tempHobby"));
        // selectedDate is replaced by the deserialised Calendar, and the birthday picker is
        // pointed at the new object.
        selectedDate = (Calendar) savedInstanceState.getSerializable("selectedDate");
        birthdayPicker.setDate(selectedDate);
        birthday2.setSubtitle(savedInstanceState.getString("birthday"));
        birthDate = savedInstanceState.getString("birthDate");
        city2.setSubtitle(savedInstanceState.getString("city"));
        cityCode = savedInstanceState.getString("cityCode");
        updateSubmitButton();

    }

    // Handle state save
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putBoolean("male", maleRadio.isChecked());
        outState.putBoolean("mFemale", femaleRadio.isChecked());
        outState.putInt("tempPosition", tempPosition);
        outState.putString("tempHobby", tempHobby2.getSubtitle());
        outState.putSerializable("selectedDate", selectedDate);
        outState.putString("birthday", birthday2.getSubtitle());
        outState.putString("birthDate", birthDate);
        outState.putString("city", city2.getSubtitle());
        outState.putString("cityCode", cityCode);
    }

    // Handle click events
    public void onViewClicked(View view) {
        if (ClickThrottle.isClickAllowed()) {
        int id = view.getId();
        if (id == R.id.city2) {
            cityPicker.show();
        } else if (id == R.id.birthday2) {
            birthdayPicker.show();
        } else if (id == R.id.tempHobby2) {
            // Presets the wheel so it reopens at the last chosen option.
            hobbyPicker.setSelectOptions(tempPosition);
            hobbyPicker.show();
        };}
    }



}
