/*
 * Fills a list for the gateway passed in the intent's "device" extra. The shared gateway-list
 * LiveData feeds the adapter through LightingSleepListCallback, while each matching newly
 * registered gateway also gets a scene-info request to the gateway manager, with
 * LanvaTecDetailCallback writing results or errors into LanvaTecViewModel. Errors come back
 * through errorMap and either empty the screen or raise a toast. initView creates the view model
 * that initObserver and initViewModel both use, so it has to run first.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.LightingGwLiveData;
import app.data.api.ApiTagN;
import app.data2.LightGatewayManager;
import app.device.adapter.LightingNameAdapter;
import app.device.callback.LightingSleepListCallback;
import app.devices.LanvaTecDetailCallback;
import app.devices.LanvaTecViewModel;
import app.util.CommonUtil;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class LightingPleasantSleepSettingActivity extends BaseActivity {
    public Context context;

    public TitleBarView titleBar;
    public RecyclerView recyclerView;
    public TextView emptyTextLayout;
    public LightingNameAdapter adapter;
    public LanvaTecViewModel viewModel;

    @Override
    public int getLayoutId() {
        return 2131492981;
    }

    @Override
    public void initObserver() {
        // A "get" key swaps the list for the empty text; any non-null map, with or without that
        // key, also toasts its values joined by toString, e.g. "[4102]".
        viewModel.errorMap.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> errorMap) {
                if (errorMap != null) {
                    if (errorMap.containsKey("get")) {
                        recyclerView.setVisibility(View.GONE);
                        emptyTextLayout.setVisibility(View.VISIBLE);
                    }
                    CommonUtil.handleErrorCodeToast(errorMap.values().toString(), context, "");
                }
            }
        });
    }

    @Override
    public void initViewModel() {
        adapter = new LightingNameAdapter(1);
        recyclerView.setAdapter(adapter);
        LiveData lightGwListLiveData = LightingGwLiveData.LightingGwHolder.INSTANCE;
        lightGwListLiveData.observe(this, new LightingSleepListCallback(this, (LightingGwModel) getIntent().getSerializableExtra("device")));

        LightingGwModel device = (LightingGwModel) getIntent().getSerializableExtra("device");
        // Throws if the intent carries no "device" extra.
        String hashedDeviceId = device.getHashedDeviceId();
        ArrayList<LightingGwModel> gwList = new ArrayList<>();
        // Copies the list's current value once; later changes reach only the observer, not this
        // loop.
        if (lightGwListLiveData.getValue() != null) {
            gwList.addAll((Collection) lightGwListLiveData.getValue());
        }
        // Single-element array shared with every scene request callback
        int[] sharedCount = {1};
        for (LightingGwModel model : gwList) {
            // Only entries with the same hashed id and isNewRegister set send a request;
            // duplicates of that id send one each, and if none match, no request goes out and the
            // list is filled by the observer alone.
            if (hashedDeviceId.equals(model.getHashedDeviceId()) && model.isNewRegister) {
                GetLanvaTecInfoReqModel reqModel = new GetLanvaTecInfoReqModel(((LightGatewayManager) Repository.getInstance().lightingPresenter)
                        .findModule(hashedDeviceId));
                ApiTagN presenter = Repository.getInstance().lightingPresenter;
                LanvaTecDetailCallback callback = new LanvaTecDetailCallback(viewModel, model, sharedCount, gwList);
                ((LightGatewayManager) presenter).loadLanvaTecInfo(reqModel, callback);
            }
        }
    }

    @Override
    public void initView() {
        MyApplication.activities.put("LightingPleasantSleepSettingActivity", this);
        context = this;
        // Created here because initObserver and initViewModel dereference it.
        viewModel = new ViewModelProvider(this).get(LanvaTecViewModel.class);
        getIntent().getStringExtra("deviceId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        titleBar.setBackDefault(this);
    }


}
