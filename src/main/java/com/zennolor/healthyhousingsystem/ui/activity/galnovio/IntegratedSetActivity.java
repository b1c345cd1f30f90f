/*
 * Lists the integration scenes and lets the user start adding a new one. initViewModel wires the
 * title bar, the scene adapter, an activity-scoped SleepViewModel and its list and setting
 * observers, and leaves the add button unclickable. initView sets the layout manager and title and
 * registers the activity in MyApplication.activities. Each onResume resets the screen to its empty
 * state and requests the integration list, passing a source flag derived from two staleness
 * checks; the observer classes then receive the results and errors.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import androidx.lifecycle.ViewModelProvider;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationSettingInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.data2.DeviceSettingRepository;
import app.data2.IntegrationController;
import app.data2.RequestTimeouts;
import app.control.adapter.IntegrationSceneAdapter;
import app.galnovio.integrated.IntegratedSetAddClickListener;
import app.galnovio.integrated.IntegratedSetCallback;
import app.galnovio.integrated.IntegratedSetErrorObserver;
import app.galnovio.integrated.IntegratedSetListObserver;
import app.galnovio.integrated.IntegratedSetSceneObserver;
import app.viewmodel.SleepViewModel;

import java.util.ArrayList;

public class IntegratedSetActivity extends GalnoVioBaseActivity {
    public TitleBarView titleBar;
    public RecyclerView recyclerView;
    public RelativeLayout empty_layout;
    public Button addScene;

    public ArrayList<IntegrationSceneInfoModel> sceneList;
    public IntegrationSceneAdapter sceneAdapter;
    public SleepViewModel viewModel;
    public GetIntegrationSettingInfoResModel settingInfo;
    /**
     * Set on each onResume and passed to getIntegrationList.
     */
    public int loadSource = 0;

    /**
     * Created along with this activity at field initialisation and handed to the scene adapter in
     * initViewModel.
     */
    public GenericMarker sceneListener = new IntegratedSetCallback(this);


    @Override
    public void initViewModel() {
        titleBar.setBackDefault(this);
        sceneAdapter = new IntegrationSceneAdapter(sceneList, this);
        sceneAdapter.sceneListener = sceneListener;
        recyclerView.setAdapter(sceneAdapter);
        // Scoped to this activity through ViewModelProvider, so the same instance survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(SleepViewModel.class);
        viewModel.integrationScenes.observe(this, new IntegratedSetListObserver(this));
        viewModel.integrationSettingInfo.observe(this, new IntegratedSetSceneObserver(this));
        addScene.setOnClickListener(new IntegratedSetAddClickListener(this));
        // Starts unclickable; onResume puts it back into this state each time the screen returns.
        addScene.setClickable(false);
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_integrated_setscene;
    }

    @Override
    public void initObserver() {
      // Uses viewModel, so this must run after initViewModel has created it.
      viewModel.errorMessages.observe(this, new IntegratedSetErrorObserver(this));
    }

    @Override
    public void initView() {
        MyApplication.activities.put("IntegratedSetActivity", this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        titleBar.setTitleText(getString(2131755619));
    }

    @Override
    public void onResume() {
      super.onResume();
      RepositoryInterfaceType interfaceType = RepositoryInterfaceType.getBindDeviceList;
      // Runs before the staleness checks below, so those checks see the reset bound-device request
      // time.
      RequestTimeouts.resetStoredRequestTime(interfaceType, "");
      // Each resume starts from the empty view and an unclickable, recoloured add button before
      // the list request goes out.
      recyclerView.setVisibility(View.GONE);
      empty_layout.setVisibility(View.VISIBLE);
      addScene.setClickable(false);
      addScene.setTextColor(this.getColor(2131099979));
      // 设备列表与联动列表都未过期时为 2，否则为 1
      if (!Repository.getInstance().roomDao.isRequestStale(interfaceType, "")
          && !Repository.getInstance().integrationRepository.isRequestStale(
          RepositoryInterfaceType.getIntegrationList, "")) {
        // Both cached requests are still fresh gives 2, and either one being stale gives 1.
        // Example: device list fresh but integration list stale gives 1.
        loadSource = 2;
      } else {
        loadSource = 1;
      }
      viewModel.getIntegrationList(new GetIntegrationListReqModel(), loadSource);
    }


}
