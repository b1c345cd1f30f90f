/*
 * Shows a vertical list through AirConditionerNameAdapter, which receives the intent's device id.
 * The adapter starts with an empty list, and the data arrives from the InnovationNameLiveData
 * singleton through SelectSettingFreshAirObserver, which is given both this activity and the
 * adapter. initViewModel uses the views set by the ViewBinder, so binding must happen before it
 * runs.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.device.callback.SelectSettingFreshAirObserver;
import app.device.adapter.AirConditionerNameAdapter;
import app.config.InnovationNameLiveData;

import java.util.ArrayList;

public class SelectSettingFreshAirActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public TitleBarView titleBarView;
    public TextView emptyTextLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_sleep;
    }

    @Override
    public void initView() {
        // Registers this activity in MyApplication.activities under the key
        // "SelectSettingSleepingMeterActivity".
        MyApplication.activities.put("SelectSettingSleepingMeterActivity", this);
    }

    @Override
    public void initViewModel() {

        titleBarView .setBackDefault(SelectSettingFreshAirActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(SelectSettingFreshAirActivity.this, RecyclerView.VERTICAL, false));
        String deviceId = getIntent().getStringExtra("deviceId");
        // A missing device id becomes an empty string before it is passed to the adapter.
        deviceId = deviceId ==null ? "" : deviceId;
        ArrayList<InnovationNameResModel> innovationNameResModelList = new ArrayList<>();
        // The adapter starts with an empty list; only the observer below can fill it.
        AirConditionerNameAdapter adapter = new AirConditionerNameAdapter(innovationNameResModelList,deviceId);
        recyclerView.setAdapter(adapter);

     // Updates are observed against this activity's lifecycle and handed to
     // SelectSettingFreshAirObserver along with the adapter.
     InnovationNameLiveData.InnovationNameHolder.INSTANCE.observe(this,
                new SelectSettingFreshAirObserver(this,
                        adapter));
    }



}
