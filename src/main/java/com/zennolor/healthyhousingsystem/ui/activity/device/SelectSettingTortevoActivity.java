/*
 * Lists the devices from the shared device info live data, sorted, in a vertical recycler view,
 * and switches to an empty-state text when the list is null or empty. The adapter is built once
 * around the initial empty list, and its items are replaced on each update.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.device.adapter.TortevoNameAdapter;
import app.config.DeviceInfoListLiveData;
import app.util.CommonUtil;

import java.util.ArrayList;

public class SelectSettingTortevoActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public TitleBarView titleBarView;

    public TextView emptyTextLayout;
    //デバイスリスト
    public ArrayList<DeviceInfoModel> deviceList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_setting_tortevo;
    }

    @Override
    public void initView() {
        MyApplication.activities.put("SelectSettingTortevoActivity", this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void initViewModel() {
        // The adapter is local, and the observer lambda below keeps the reference it needs.
        TortevoNameAdapter adapter = new TortevoNameAdapter(deviceList);
        recyclerView.setAdapter(adapter);
        DeviceInfoListLiveData.DeviceInfoHolder.INSTANCE.observe(SelectSettingTortevoActivity.this, deviceInfoModels -> {
            // On a null or empty update only the visibility changes; the adapter keeps its
            // previous items but is hidden.
            if (null == deviceInfoModels || deviceInfoModels.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                emptyTextLayout.setVisibility(View.VISIBLE);
            } else {
                // The list is sorted in place, and that same list object then becomes both
                // deviceList and the adapter's items.
                CommonUtil.sortDevices(deviceInfoModels);
                deviceList = deviceInfoModels;
                adapter.items = deviceInfoModels;
                // The whole list is redrawn, because the adapter's items were replaced with a new
                // list.
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
                emptyTextLayout.setVisibility(View.GONE);
            }
        });
        titleBarView.setBackDefault(this);
    }
}
