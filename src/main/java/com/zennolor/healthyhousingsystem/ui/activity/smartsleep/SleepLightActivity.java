/*
 * Shows a pickable list of light-sleep scene entries taken from the shared sleep-setting live
 * data, and marks the entry being edited. initView reads the launch extras and turns the edited
 * device id and scene id into a key, then observes the live data. On each change the observer
 * flattens the scene entries of every element of sleepLanvaTecGetWayModels into one list and adds
 * the edited scene if no listed entry matches the key. It then switches between the list and the
 * empty text, sorts, and installs a fresh adapter. Both back paths store -999 under "SleepLightId"
 * in the weak cache before closing.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartsleep;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetSleepSettingInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.SleepLanvaTecSelectModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.cache.ClickThrottle;
import app.cache.SleepLanvaTecComparator;
import app.cache.WeakCache;
import app.config.SleepSettingLiveData;
import app.control.adapter.SleepLightAdapter;
import app.beltarex.listener.SleepLightCallback;
import app.util.MathUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public class SleepLightActivity extends BaseActivity {

    public TitleBarView titlebar;
    public RecyclerView lightRecyclerView;
    public SleepLightAdapter lightAdapter;
    /**
     * Rebuilt from scratch on every settings change; the adapter created in that change is given
     * this same list object.
     */
    public ArrayList<SleepLanvaTecSelectModel> sceneSelectList = new ArrayList<>();
    public String lightSleepDeviceId;
    public String lightSleepDeviceEditName;
    /**
     * Key of the scene being edited, built in initView. It serves both as the duplicate check in
     * the observer and as the adapter's selected key.
     */
    public String editSceneKey;
    public TextView smartEmptyLayout;

    @Override
    public int getLayoutId() {

        return R.layout.activity_sleep_light;
    }

    @Override
    public void initViewModel() {

        titlebar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives the same result as onBackPressed, but this path is not gated by the click
                // throttle.
                Integer sleepLightId = -999;
                WeakCache.instance.cache.put("SleepLightId", new WeakReference<>(sleepLightId));
                SleepLightActivity.this.finish();
            }
        });
    }

    @Override
    public void initView() {
        // get输入参数
        Intent intent = getIntent();
        lightSleepDeviceId = intent.getStringExtra("lightSleepDeviceId");
        lightSleepDeviceEditName = intent.getStringExtra("lightSleepDeviceEditName");
        // Absent extras leave deviceId null and sceneId 0, and the observer treats either of these
        // as meaning there is no edited scene to add.
        String deviceId = intent.getStringExtra("lightSleepDeviceEditId");
        //光睡眠编辑返回时候参数 场景Id
        int sceneId = intent.getIntExtra("lightSleepDeviceSceneEditId", 0);
        editSceneKey = MathUtil.concat(deviceId, sceneId);

        // 获取睡眠设置数据
        SleepSettingLiveData.SleepSettingHolder.INSTANCE.observe(this, new LightListHandler(this) {
            @Override
            public void onChanged(Object o) {
                GetSleepSettingInfoResModel getSleepSettingInfoResModel = (GetSleepSettingInfoResModel) o;
                // Cleared first so that repeated changes do not stack old rows onto the new ones.
                sceneSelectList.clear();
                //光睡眠场景有数据
                boolean isCanEdit = true;
                // When this list is empty the loops are skipped, and only the edited scene, if one
                // was given, can fill the list.
                if (getSleepSettingInfoResModel.sleepLanvaTecGetWayModels.size() != 0) {
                    for (int s = 0; s < getSleepSettingInfoResModel.sleepLanvaTecGetWayModels.size(); s++) {
                        for (int l = 0; l < getSleepSettingInfoResModel.sleepLanvaTecGetWayModels.get(s).lightPleasantSleepNameSettingInfoModels.size(); l++) {

                            SleepLanvaTecSelectModel selectModel = new SleepLanvaTecSelectModel();
                            selectModel.deviceId = getSleepSettingInfoResModel.sleepLanvaTecGetWayModels.get(s).deviceId;
                            selectModel.lightPleasantSleepId = getSleepSettingInfoResModel.sleepLanvaTecGetWayModels.get(s).lightPleasantSleepNameSettingInfoModels.get(l).lightPleasantSleepId;
                            selectModel.lightPleasantSleepName = getSleepSettingInfoResModel.sleepLanvaTecGetWayModels.get(s).lightPleasantSleepNameSettingInfoModels.get(l).lightPleasantSleepName;
                            selectModel.lightPleasantSleepOriginalName = getSleepSettingInfoResModel.sleepLanvaTecGetWayModels.get(s).lightPleasantSleepNameSettingInfoModels.get(l).lightPleasantSleepOriginalName;
                            selectModel.isSelectBySleep = getSleepSettingInfoResModel.sleepLanvaTecGetWayModels.get(s).lightPleasantSleepNameSettingInfoModels.get(l).isSelectBySleep;
                            selectModel.subSysRegisterStatus =  getSleepSettingInfoResModel.sleepLanvaTecGetWayModels.get(s).subSysRegisterStatus;
                            sceneSelectList.add(selectModel);

                            // Each entry's device id and scene id are joined as text and compared
                            // with the edit key. For example, device "D" with scene 7 gives "D7".
                            // A match means the edited scene is already listed and must not be
                            // appended a second time.
                            if (editSceneKey.equals(getSleepSettingInfoResModel.sleepLanvaTecGetWayModels.get(s).deviceId + getSleepSettingInfoResModel.sleepLanvaTecGetWayModels.get(s).lightPleasantSleepNameSettingInfoModels.get(l).lightPleasantSleepId)) {
                                isCanEdit = false;
                            }
                        }
                    }
                    if (isCanEdit) {
                        // When an edited scene exists but no listed entry matched it, it is
                        // appended with only its device id, scene id and name set.
                        if (null != deviceId && sceneId != 0) {
                            SleepLanvaTecSelectModel selectModel = new SleepLanvaTecSelectModel();
                            selectModel.deviceId = deviceId;
                            selectModel.lightPleasantSleepId = sceneId;
                            selectModel.lightPleasantSleepName = lightSleepDeviceEditName;
                            sceneSelectList.add(selectModel);
                        }
                    }
                } else {
                    // 光睡眠场景 没有数据
                    if (null != deviceId && sceneId != 0) {
                        lightRecyclerView.setVisibility(View.VISIBLE);
                        smartEmptyLayout.setVisibility(View.GONE);

                        SleepLanvaTecSelectModel selectModel = new SleepLanvaTecSelectModel();
                        selectModel.deviceId = deviceId;
                        selectModel.lightPleasantSleepId = sceneId;
                        selectModel.lightPleasantSleepName = lightSleepDeviceEditName;
                        sceneSelectList.add(selectModel);
                    }
                }
                //如果显示数据为0 显示空TextView
                if (sceneSelectList.size() == 0) {
                    // This final check decides visibility in every case and overrides the choice
                    // made in the empty branch above.
                    lightRecyclerView.setVisibility(View.GONE);
                    smartEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    lightRecyclerView.setVisibility(View.VISIBLE);
                    smartEmptyLayout.setVisibility(View.GONE);
                }
                // The layout manager, the sort and the adapter are all redone on every change.
                // Sorting comes before the adapter is built, so rows appear in comparator order
                // rather than in the order of the settings data.
                lightRecyclerView.setLayoutManager(new LinearLayoutManager(SleepLightActivity.this));
                //对list进行排序
                Collections.sort(sceneSelectList, new SleepLanvaTecComparator());
                lightAdapter = new SleepLightAdapter(sceneSelectList, lightSleepDeviceId);
                lightAdapter.selectedKey = editSceneKey;
                lightRecyclerView.setAdapter(lightAdapter);
                // The listener is set after the adapter is attached, so each change replaces it
                // together with the adapter.
                lightAdapter.listener = new SleepLightCallback(this);
            }
        });
    }

    @Override
    public void onBackPressed() {

        // While the throttle refuses the press, nothing happens: the cache keeps its value and the
        // screen stays open.
        if (ClickThrottle.isClickAllowed()) {
            Integer sleepLightId = -999;
            WeakCache.instance.cache.put("SleepLightId", new WeakReference<>(sleepLightId));
            finish();
        }
    }

    /** The settings observer of this screen: the light rows' callback reaches the screen through it. */
    public abstract static class LightListHandler implements Observer {
        public final SleepLightActivity activity;

        public LightListHandler(SleepLightActivity activity) {
            // Holds the screen this observer was created with; initView passes the activity
            // itself.
            this.activity = activity;
        }
    }
}
