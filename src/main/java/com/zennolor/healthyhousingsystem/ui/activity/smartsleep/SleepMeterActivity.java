/*
 * Lists sleep devices a user may pick for a sleep setting and marks the one being edited. initView
 * reads the current sensor id, the edited sensor's id and name, and an
 * AirConditioningSelectInfoModel from the launch extras, then observes the shared sleep-setting
 * live data. On each change the observer filters sleepDeviceList by the user's authority and
 * appends the edited sensor when it is needed. It then switches between the list and the empty
 * text, sorts, and installs a fresh adapter. The screen also puts itself into the application's
 * activities map under "SleepMeterActivity".
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartsleep;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningSelectInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetSleepSettingInfoResModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.config.SleepSettingLiveData;
import app.control.adapter.DeviceAdapter;
import app.beltarex.listener.SleepMeterCallback;
import app.util.CommonUtil;

import java.util.ArrayList;

public class SleepMeterActivity extends BaseActivity {

    public TitleBarView titlebar;
    public RecyclerView sleepsensorRecyclerView;
    public DeviceAdapter sleepAdapter;

    /**
     * Rebuilt on every settings change and given to the adapter created in that change.
     */
    public ArrayList<DeviceInfoModel> deviceList = new ArrayList<>();
    public String sleepSensorId;
    public String sleepSensorEditId;
    public String sleepSensorEditName;
    public TextView smartEmptyLayout;

    @Override
    public int getLayoutId() {

        return R.layout.activity_sleep_sensor;
    }

    @Override
    public void initViewModel() {
        titlebar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SleepMeterActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the view fields are filled from that point
        // on.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

        MyApplication.activities.put("SleepMeterActivity", this);

        Intent intent = getIntent();
        //床传感器Id
        sleepSensorId = intent.getStringExtra("sleepSensorId");
        sleepSensorEditId = intent.getStringExtra("sleepSensorEditId");
        sleepSensorEditName = intent.getStringExtra("sleepSensorEditName");
        //床传感器选择的空调
        AirConditioningSelectInfoModel sleepSensorAirSelect = (AirConditioningSelectInfoModel) intent.getSerializableExtra("selectSleepAirtModel");

        SleepSettingLiveData.SleepSettingHolder.INSTANCE.observe(this, new MeterListHandler(this, sleepSensorAirSelect) {
            @Override
            public void onChanged(Object o) {
                GetSleepSettingInfoResModel getSleepSettingInfoResModel = (GetSleepSettingInfoResModel) o;
                deviceList.clear();
                if (getSleepSettingInfoResModel.sleepDeviceList.size() != 0) {
                    sleepsensorRecyclerView.setVisibility(View.VISIBLE);
                    smartEmptyLayout.setVisibility(View.GONE);
                    //判断当前用户权限
                    if (DataManager.instance.hasMasterAuthority(Repository.getInstance().accountInfo.userId)) {
                        // Users with master authority get every sleep device. The else branch
                        // keeps only devices whose id equals the sleep device id that DataManager
                        // returns for this user.
                        deviceList.addAll(getSleepSettingInfoResModel.sleepDeviceList);
                    } else {
                        for (DeviceInfoModel deviceInfoModel : getSleepSettingInfoResModel.sleepDeviceList) {
                            if (DataManager.instance.getSleepDeviceId(Repository.getInstance().accountInfo.userId).equals(deviceInfoModel.deviceId)) {
                                deviceList.add(deviceInfoModel);
                            }
                        }
                    }
                    //查看当前选择的床传感器是否在列表中
                    boolean containsAir = true;
                    // containsAir stays true only when no listed device has the current sensor id.
                    // A null sleepSensorId never matches, so it also leaves containsAir true.
                    for (DeviceInfoModel deviceInfoModel : deviceList) {

                        if (deviceInfoModel.deviceId.equals(sleepSensorId)) {

                            containsAir = false;
                            break;
                        }
                    }
                    //如果被删除
                    if (containsAir) {
                        // The edited sensor is appended, with only its id and name set, only when
                        // both edit extras exist and the current sensor id is not "-999". A null
                        // current id passes this check.
                        if (null != sleepSensorEditId && null != sleepSensorEditName && !"-999".equals(sleepSensorId)) {
                            DeviceInfoModel modifyDeviceInfoModel = new DeviceInfoModel();
                            modifyDeviceInfoModel.deviceId = sleepSensorEditId;
                            modifyDeviceInfoModel.deviceName = sleepSensorEditName;
                            deviceList.add(modifyDeviceInfoModel);
                        }

                    }
                } else {
                    //编辑进来
                    if (null != sleepSensorEditId && null != sleepSensorEditName) {
                        // With no devices in the settings, an edited sensor still yields a one-row
                        // list showing the sensor being edited.
                        sleepsensorRecyclerView.setVisibility(View.VISIBLE);
                        smartEmptyLayout.setVisibility(View.GONE);

                        DeviceInfoModel modifyDeviceInfoModel = new DeviceInfoModel();
                        modifyDeviceInfoModel.deviceId = sleepSensorEditId;
                        modifyDeviceInfoModel.deviceName = sleepSensorEditName;
                        deviceList.add(modifyDeviceInfoModel);

                    } else {

                        sleepsensorRecyclerView.setVisibility(View.GONE);
                        smartEmptyLayout.setVisibility(View.VISIBLE);
                    }
                }
                //如果显示数据为0 显示空TextView
                if (deviceList.size() == 0) {
                    // Covers the case where authority filtering removed every device: the list is
                    // hidden even though the branch above showed it.
                    sleepsensorRecyclerView.setVisibility(View.GONE);
                    smartEmptyLayout.setVisibility(View.VISIBLE);
                }
                sleepsensorRecyclerView.setLayoutManager(new LinearLayoutManager(SleepMeterActivity.this));
                CommonUtil.sortDevices(deviceList);
                // Rows are sorted by sortDevices before the adapter is built. The adapter gets the
                // current sensor id, while the edited sensor id becomes its selected id.
                sleepAdapter = new DeviceAdapter(deviceList, sleepSensorId);
                sleepAdapter.selectedDeviceId = sleepSensorEditId;
                sleepsensorRecyclerView.setAdapter(sleepAdapter);
                // Set on each new adapter, so the callback always belongs to the adapter from the
                // latest change.
                sleepAdapter.listener = new SleepMeterCallback(this);
            }
        });
    }

    /** The settings observer of this screen: the meter rows' callback reaches the screen and the chosen air unit through it. */
    public abstract static class MeterListHandler implements Observer {
        public final SleepMeterActivity activity;
        public final AirConditioningSelectInfoModel airModel;

        /**
         * initView supplies the screen itself and the model read from the launch extras. That
         * model is null when the "selectSleepAirtModel" extra is absent.
         */
        public MeterListHandler(SleepMeterActivity activity, AirConditioningSelectInfoModel airModel) {
            this.activity = activity;
            this.airModel = airModel;
        }
    }
}
