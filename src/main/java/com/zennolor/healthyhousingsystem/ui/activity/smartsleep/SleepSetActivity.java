/*
 * Shows the user's sleep scenes in a list and opens BeltaRexActivity to add a scene or edit one.
 * onResume clears cached selections and requests the scene list. The list observer sorts the list
 * and asks for bound devices, and their result arrives through the sleepSettingInfo observer. That
 * observer either loads sleep sensors, whose update later calls refreshSceneList, or calls
 * refreshSceneList directly. refreshSceneList marks the devices that scenes use, fills the
 * adapter, and switches the empty view and the add button; initObserver relies on the view models
 * that initViewModel creates.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartsleep;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusAirDeviceResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetSleepSettingInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.SleepLanvaTecGetWayModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LightPleasantSleepNameSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.GetPleasantSleepListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.viewmodel.SleepSettingInfoCallback;
import app.api.callbacks.ValueComparator;
import app.data2.DeviceSettingRepository;
import app.data2.RequestTimeouts;
import app.beltarex.listener.SleepSetDialogListener;
import app.control.adapter.PleasantSleepAdapter;
import app.cache.ClickThrottle;
import app.util.CommonUtil;
import app.cache.PleasantSleepSettingComparator;
import app.cache.WeakCache;
import app.integration.DeviceListCallback;
import app.viewmodel.SleepViewModel;
import app.config.SleepMeterLiveData;
import app.devices.SleepMeterViewModel;

import java.util.ArrayList;
import java.util.Collections;

public class SleepSetActivity extends BaseActivity {

    public static final int defaultSleepType = 0;
    public TitleBarView titlebar;
    public RecyclerView recyclerView;
    public RelativeLayout empty_layout;
    public TextView noSceneText;
    public Button addScene;
    public PleasantSleepAdapter adapter;
    public SleepViewModel sleepViewModel2;
    public SleepMeterViewModel sleepSceneViewModel;
    /**
     * Replaced by every list that the pleasantSleepList observer delivers, so it can be null;
     * refreshSceneList treats null and empty the same way, as no scenes.
     */
    public ArrayList<PleasantSleepSettingInfoModel> sleepSettingList;
    public GetSleepSettingInfoResModel sleepSettingInfo;
    /**
     * Starts at 0 and is set to 1 or 2 before each scene-list request; the list observer also
     * passes it to the bound-device request.
     */
    public int listType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_set;
    }

    @Override
    public void initView() {
        // Registers this instance in the shared activity map under a fixed key, so a later
        // instance replaces the earlier entry.
        MyApplication.activities.put("SleepSetActivity", this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        titlebar.setTitleText(getString(R.string.str_smart_sleep_set_scene));
        noSceneText.setText(getString(R.string.str_no_sleep_scene));
    }

    @Override
    public void initViewModel() {
        titlebar.setBackDefault(this);
        sleepSettingList = new ArrayList<>();
        sleepViewModel2 = new ViewModelProvider(this).get(SleepViewModel.class);
        sleepSceneViewModel = new ViewModelProvider(this).get(SleepMeterViewModel.class);
        adapter = new PleasantSleepAdapter(sleepSettingList, this);
        recyclerView.setAdapter(adapter);
        adapter.listener = new SleepListener(this);
        // Each non-null scene list starts a bound-device request, and the callbacks built around
        // sleepViewModel2 and an empty response model handle its answer.
        sleepViewModel2.pleasantSleepList.observe(this, pleasantSleeplist -> {
            if (pleasantSleeplist != null) {
                // request the bound devices to build the sleep setting info
                SleepSettingInfoCallback settingInfoCallback = new SleepSettingInfoCallback(sleepViewModel2);
                GetBindDeviceListReqModel reqModel = new GetBindDeviceListReqModel();
                GetSleepSettingInfoResModel resModel = new GetSleepSettingInfoResModel();
                DeviceListCallback callback = new DeviceListCallback(settingInfoCallback, resModel);
                Repository.getInstance().roomDao.getBindDeviceList(reqModel, callback, listType);
            }
            if (pleasantSleeplist != null) {
                // Sorting happens in place on the delivered list, and that same object then
                // becomes sleepSettingList, so the adapter later sees the sorted order.
                Collections.sort(pleasantSleeplist, new PleasantSleepSettingComparator());
            }
            sleepSettingList = pleasantSleeplist;
        });
        // The sensor list itself is unused here; any sensor update only re-runs refreshSceneList,
        // once a scene list has arrived.
        SleepMeterLiveData.SleepMeterHolder.INSTANCE.observe(this, sensors -> {
            if (sleepSettingList != null) {
                refreshSceneList();
            }
        });

        sleepViewModel2.sleepSettingInfo.observe(this, sleep -> {
            sleepSettingInfo = sleep;
            ArrayList<DeviceInfoModel> sleepDeviceList = sleepSettingInfo.sleepDeviceList;
            boolean hasSleepSensor = false;
            // Sensors are considered only if the session's loginIdType is 2, or if the logged-in
            // user has master authority, and the device list is non-null; otherwise hasSleepSensor
            // stays false.
            if ((DataManager.instance.getCurrentSession().loginIdType != 2
                    && DataManager.instance.hasMasterAuthority(Repository.getInstance().loginUser.userId)
                    || DataManager.instance.getCurrentSession().loginIdType == 2) && sleepDeviceList != null) {
                for (DeviceInfoModel device : sleepDeviceList) {
                    if (device.devType == DeviceType.DeviceTypeSleepingSensor) {
                        hasSleepSensor = true;
                        break;
                    }
                }
            }
            // Either branch ends in refreshSceneList: directly here, or through the sensor
            // observer after loadSleepMeters delivers.
            if (hasSleepSensor) {
                //获取传感器列表
                sleepSceneViewModel.loadSleepMeters();
            } else {
                refreshSceneList();
            }
        });

        sleepViewModel2.pleasantSleepResult.observe(this, pleasantSleep -> {
            // Only a result with a "success" key reloads the list, which uses the same listType
            // rule as onResume.
            if (pleasantSleep.containsKey("success")) {
                AlertDialogUtil.getInstance().dismissDialog();
                if (!Repository.getInstance().roomDao.isRequestStale(RepositoryInterfaceType.getBindDeviceList, "")) {
                    if (!Repository.getInstance().sleepControllerRepository.isRequestStale(RepositoryInterfaceType.getPleasantSleepList, "")) {
                        listType = 2;
                    } else {
                        listType = 1;
                    }
                } else {
                    listType = 1;
                }
                sleepViewModel2.getPleasantSleepList(new GetPleasantSleepListReqModel(), listType, false);
            }
        });
        // The add button starts disabled, and refreshSceneList enables it once it knows the scene
        // count.
        addScene.setClickable(false);
    }

    @Override
    public void initObserver() {
        //异常处理
        sleepSceneViewModel.errorMessages.observe(this, errmsg -> {
            if (errmsg == null)
                return;
            // The map's values print as a bracketed list, and the regex removes brackets and
            // spaces: a single value 4118 prints as "[4118]" and becomes "4118".
            String errorCode = errmsg.values().toString().replaceAll("[\\[ \\]]", "");
            if (errmsg.containsKey("loadData")) {
                CommonUtil.handleErrorCodeToast(errorCode, SleepSetActivity.this, "");
                // The scene list is still refreshed after a sensor-load error, so scenes are shown
                // with whatever sleepSettingInfo already holds.
                refreshSceneList();
            }
        });
        sleepViewModel2.errorMessages.observe(this, messages -> {
            if (messages == null)
                return;
            String errorCode = messages.values().toString().replaceAll("[\\[ \\]]", "");
            if (messages.containsKey("delPleasantSleep")) {
                AlertDialogUtil.getInstance().dismissDialog();
                // Code 4118 from a delete gets its own confirm dialog, and SleepSetDialogListener
                // is installed as the static confirm callback before the dialog is shown.
                if (errorCode.equals("4118")) {
                    String title = getString(R.string.str_title_delete_err);
                    String content = getString(R.string.str_sleep_mode_delete_share);
                    AlertDialogUtil.confirmCallback = new SleepSetDialogListener(SleepSetActivity.this);
                    AlertDialogUtil.getInstance().showDefaultDialog(SleepSetActivity.this, title + "\n" + content, getString(R.string.common_confirm), true, true);
                } else {
                    CommonUtil.handleErrorCodeWithDefault(errorCode, SleepSetActivity.this, "", true, false);
                }
            } else {
                // Any error not tied to delPleasantSleep disables the add button.
                addScene.setClickable(false);
                addScene.setTextColor(getColor(R.color.text_disabled));
                CommonUtil.handleErrorCodeToast(messages.values().toString(), SleepSetActivity.this, "");
            }
        });
    }

    public void refreshSceneList() {
        // The empty layout shows only when the list is null or has no items; the add-button state
        // set in the else branch is then settled by the size check further down.
        if (sleepSettingList != null && sleepSettingList.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);
            ArrayList<PleasantSleepSettingInfoModel> scenes = sleepSettingList;
            // Marking runs only after sleepSettingInfo has arrived; before that, scenes are shown
            // without any device flags.
            if (sleepSettingInfo != null) {
                // mark the lights, air conditioners and sensors used by a sleep scene
                for (PleasantSleepSettingInfoModel scene : scenes) {
                    // For each scene, this method only sets isSelectBySleep to true and never
                    // clears it. A light is flagged when its gateway's deviceId and its sleep id
                    // both match the scene; an air conditioner is flagged when the innovation
                    // deviceId and the airConditioningId both match; a sensor is flagged when its
                    // deviceId matches.
                    for (SleepLanvaTecGetWayModel gateway : sleepSettingInfo.sleepLanvaTecGetWayModels) {
                        if (gateway.deviceId.equals(scene.lightGWDeviceId)) {
                            for (LightPleasantSleepNameSettingInfoModel lanvaTec : gateway.lightPleasantSleepNameSettingInfoModels) {
                                if (ValueComparator.compare(scene.lightPleasantSleepId,
                                        Integer.valueOf(lanvaTec.lightPleasantSleepId)) == 0) {
                                    lanvaTec.isSelectBySleep = true;
                                }
                            }
                        }
                    }
                    for (GetInnovationStatusAirDeviceResModel innovation : sleepSettingInfo.innovations) {
                        if (innovation.deviceId.equals(scene.innovationDeviceId)) {
                            for (AirConditioningInfoModel airConditioning : innovation.innovationStatus.airConditioningList) {
                                if (ValueComparator.compare(airConditioning.airConditioningId, scene.airConditioningDeviceId) == 0) {
                                    airConditioning.isSelectBySleep = true;
                                }
                            }
                        }
                    }
                    for (DeviceInfoModel sleepDevice : sleepSettingInfo.sleepDeviceList) {
                        if (sleepDevice.deviceId.equals(scene.sleepSensorDeviceId)) {
                            sleepDevice.isSelectBySleep = true;
                        }
                    }
                }
            }
            // The adapter receives the current list object, because sleepSettingList may have been
            // replaced since the adapter was constructed.
            adapter.items = scenes;
            adapter.notifyDataSetChanged();
        } else {
            addScene.setClickable(true);
            addScene.setTextColor(getColor(R.color.text_enabled));
            recyclerView.setVisibility(View.GONE);
            empty_layout.setVisibility(View.VISIBLE);
        }

        // Adding stays enabled while there are fewer than 13 scenes or no list: 12 scenes enable
        // the button, and 13 or more disable it.
        if (sleepSettingList == null || sleepSettingList.size() < 13) {
            addScene.setClickable(true);
            addScene.setTextColor(getColor(R.color.text_enabled));
        } else {
            addScene.setClickable(false);
            addScene.setTextColor(getColor(R.color.text_disabled));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored request times for the bound-device list and the sleeping-sensor list are reset
        // before the staleness checks below.
        RequestTimeouts.resetStoredRequestTime(RepositoryInterfaceType.getBindDeviceList,"");
        RequestTimeouts.resetStoredRequestTime(RepositoryInterfaceType.getSleepingSensorList,"");
        // Selections and times cached by the scene editor are removed on every return to this
        // screen; each key is removed only if it is present.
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
        // The list is hidden and adding is disabled until refreshSceneList decides from the fresh
        // data.
        recyclerView.setVisibility(View.GONE);
        addScene.setClickable(false);
        addScene.setTextColor(getColor(R.color.text_disabled));
        //请求绑定设备和场景列表
        if (!Repository.getInstance().roomDao.isRequestStale(RepositoryInterfaceType.getBindDeviceList,"")) {
            if (!Repository.getInstance().sleepControllerRepository.isRequestStale(RepositoryInterfaceType.getPleasantSleepList,"")) {
                listType = 2;
            } else {
                listType = 1;
            }
        } else {
            listType = 1;
        }
        sleepViewModel2.getPleasantSleepList(new GetPleasantSleepListReqModel(), listType, false);
        if (recyclerView.getVisibility() != View.VISIBLE || adapter.getItemCount() == 0) {
            empty_layout.setVisibility(View.VISIBLE);
        }

    }

    public void onViewClicked(View view) {
        // Clicks rejected by ClickThrottle are ignored, and only the add_scene id is handled;
        // other ids fall through with no action.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_scene:
                Intent intent = new Intent(this, BeltaRexActivity.class);
                // addNewSleep set to true opens the editor with no scene, while the row listener
                // passes false together with the scene as JSON.
                intent.putExtra("addNewSleep", true);
                startActivity(intent);
                break;
        }
    }

    /** The scene list's row listener: rows reach this screen through it. */
    public static class SleepListener implements PleasantSleepAdapter.PleasantSleepListener {
        public final SleepSetActivity activity;

        public SleepListener(SleepSetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void OperatePleasantSleep(View v, PleasantSleepSettingInfoModel pleasantSleep) {
            Intent intent = new Intent(activity, BeltaRexActivity.class);
            intent.putExtra("addNewSleep", false);
            // The scene crosses to the editor as a JSON string made by JSON.toJSONString, so the
            // editor has to parse it back into the model.
            intent.putExtra("pleasantSleep", JSON.toJSONString(pleasantSleep));
            activity.startActivity(intent);
        }
    }
}
