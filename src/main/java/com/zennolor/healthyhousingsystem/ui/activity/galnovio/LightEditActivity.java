/*
 * Shows the lanvaTec entries of one light setting in a list and returns the setting to the caller
 * when the user leaves. initViewModel takes the setting from the launching intent, shows either
 * the list or the empty text and snapshots every entry's isOn value. The back button and the title
 * bar's back listener lead to finishWithResult, which takes a fresh snapshot to tell whether any
 * entry changed and finishes with that outcome.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.ItemDataAdapter;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LanvaTecInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LightSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.control.adapter.LanvaTecAdapter;
import app.galnovio.integrated.LightEditClickListener;

import java.util.ArrayList;
import java.util.UUID;

/**
 * "灯编辑"
 */
public class LightEditActivity extends GalnoVioBaseActivity {

    public TitleBarView titlebar;
    public RecyclerView recyclerView;
    public TextView smartEmptyLayout;

    public LightSettingInfoModel settingInfo;
    public String initialState;

    /**
     * Random per process and passed to setResult as the result code.
     */
    public static final int requestCode = UUID.randomUUID().hashCode();
    /**
     * Created along with the activity and attached to the title bar in initViewModel.
     */
    public View.OnClickListener backListener = new LightEditClickListener(this);


    @Override
    public void initViewModel() {
      ItemDataAdapter<LightSettingInfoModel> dataAdapter = getDataAdapter(getIntent(), 0);
      settingInfo = dataAdapter.data;
      ArrayList<LanvaTecInfoModel> lanvaTecList = settingInfo.lanvaTecList;
      titlebar.setBackListener(backListener);
      // The list is shown only when it has at least one entry; a null or empty list shows the
      // empty text instead.
      if (lanvaTecList != null && settingInfo != null && lanvaTecList.size() != 0) {
        LanvaTecAdapter sceneAdapter = new LanvaTecAdapter(this, lanvaTecList);
        recyclerView.setAdapter(sceneAdapter);
        recyclerView.setVisibility(View.VISIBLE);
        smartEmptyLayout.setVisibility(View.GONE);
      } else {
        recyclerView.setVisibility(View.GONE);
        smartEmptyLayout.setVisibility(View.VISIBLE);
      }
      // Taken before any edit; getSceneState walks lanvaTecList and treats a null list as
      // empty.
      initialState = getSceneState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_control_light_edit;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onBackPressed() {
       // Back always finishes with a result here, with no confirmation dialog in between.
       finishWithResult();
    }

    /**
     * 从所有灯场景的按钮状态拼接得到快照，用于和初始状态判断是否被修改
     */
    public final String getSceneState() {
      StringBuffer stateStr = new StringBuffer();
      if (settingInfo.lanvaTecList == null) {
        return stateStr.toString();
      }
      // Values are appended in list order without separators, so the snapshot depends on both the
      // order and the value of each entry.
      for (LanvaTecInfoModel lightInfo: settingInfo.lanvaTecList) {
        stateStr.append(lightInfo.isOn);
      }
      return stateStr.toString();
    }

    /**
     * 返回编辑结果：有修改时 operate 为 2，否则为 3
     */
    public final void finishWithResult() {
      boolean sceneChanged = !initialState.equals(getSceneState());
      // The adapter is read from the intent again so its other fields carry into the result, and
      // setData replaces its data with settingInfo.
      ItemDataAdapter<LightSettingInfoModel> dataAdapter = getDataAdapter(this.getIntent(), 0);
      dataAdapter.setData(settingInfo);
      dataAdapter.operate = sceneChanged ? 2 : 3;
      Intent intent = createResultIntent(dataAdapter);
      setResult(LightEditActivity.requestCode, intent);
      finish();
    }
}
