/*
 * Shows the lighting scenes of one gateway, chosen by matching the hashed device id of the
 * "device" intent extra, sorted with LightingSceneComparator. initView looks up the views by hand
 * and sets the back button and layout manager. initViewModel then watches the shared gateway list
 * and refreshes the adapter on each change.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import app.device.adapter.LightingNameAdapter;
import app.cache.LightingSceneComparator;
import app.config.LightingGwLiveData;

import java.util.Collections;

/**
 * Lists the lighting scenes of the selected gateway.
 */
public class SetNameActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public LightingNameAdapter adapter = new LightingNameAdapter();
    public TextView emptyText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_name;
    }

    @Override
    public void initView() {
        MyApplication.activities.put("SetNameActivity", this);
        //Binding control
        TitleBarView titleBarView = findViewById(R.id.titleBarView);
        recyclerView = findViewById(R.id.recyclerView);
        emptyText = findViewById(R.id.set_name_empty_text);
        titleBarView.setBackDefault(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    }

    @Override
    public void initViewModel() {
        Intent intent = this.getIntent();
        // The "device" extra must be present; if it is null, the observer throws at the id
        // comparison.
        LightingGwModel device = (LightingGwModel) intent.getSerializableExtra("device");
        recyclerView.setAdapter(adapter);

        LightingGwLiveData.LightingGwHolder.INSTANCE.observe(SetNameActivity.this, newList -> {
            // Example: a matching gateway with 3 scenes fills the list; a matching gateway with 0
            // scenes, or no match at all, shows the empty text.
            for (LightingGwModel model : newList) {
                if (model.getHashedDeviceId().equals(device.getHashedDeviceId())) {
                    if (model.lightingSceneList.size() > 0) {
                        adapter.deviceId = device.getHashedDeviceId();
                        // The gateway model's scene list is sorted in place, and the adapter then
                        // holds that same list object.
                        Collections.sort(model.lightingSceneList, new LightingSceneComparator());
                        adapter.lightingItems = model.lightingSceneList;
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.GONE);
                        return;
                    }
                    // A matching gateway without scenes ends the search and falls through to the
                    // empty state.
                    break;
                }
            }
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        });
    }
}
