/*
 * Runs when new integration setting info arrives: it stores the info on the activity, flags each
 * scene in sceneList that refers to an invalid device, and then shows either the empty layout or
 * the sorted list. A scene is flagged when a light setting or one of its lanvaTec entries has the
 * invalid status, or when an innovation setting or one of its air-conditioning entries has it. The
 * add-scene control is enabled for an empty list or one with fewer than 32 scenes, and disabled at
 * 32 or more. The list is sorted in place, so the activity and the adapter hold the same sorted
 * list.
 */
package app.galnovio.integrated;

import android.view.View;

import androidx.lifecycle.Observer;

import app.cache.IntegrationSceneComparator;
import app.control.adapter.IntegrationSceneAdapter;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationSettingInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.InnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LanvaTecInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LightSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedSetActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class IntegratedSetSceneObserver implements Observer {
    public final IntegratedSetActivity activity;

    @Override
    public final void onChanged(Object object) {
        IntegratedSetActivity integratedSetActivity = this.activity;
        // The info is stored even when it is null; IntegratedSetAddClickListener later replaces a
        // null value with an empty model.
        integratedSetActivity.settingInfo = (GetIntegrationSettingInfoResModel) object;
        ArrayList<IntegrationSceneInfoModel> arrayList = integratedSetActivity.sceneList;
        // Marking is skipped for a null or empty list; the display step below handles that case.
        if (!(arrayList == null || arrayList.size() == 0)) {
            for (int i = 0; i < this.activity.sceneList.size(); i++) {
                ArrayList<LightSettingInfoModel> lightSettingList = this.activity.sceneList.get(i).lightSettingInfoModelList;
                ArrayList<InnovationSettingInfoModel> innovationSettingList = this.activity.sceneList.get(i).innovationSettingInfoModelList;
                // In the light checks, a break on a light's own invalid status leaves the light
                // loop. The break in the inner loop only leaves the lanvaTec loop, so later lights
                // are still checked, and that can only set the flag to true again.
                if (lightSettingList != null) {
                    for (int i2 = 0; i2 < lightSettingList.size(); i2++) {
                        // The light checks only ever set invalidDev to true; they never clear it.
                        if (lightSettingList.get(i2).deviceStatus == DeviceStatusType.DeviceStatusTypeInvalid) {
                            this.activity.sceneList.get(i).invalidDev = true;
                            break;
                        }
                        ArrayList<LanvaTecInfoModel> arrayList2 = lightSettingList.get(i2).lanvaTecList;
                        // lanvaTecList is iterated without a null check, so every light setting
                        // must carry a list.
                        for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                            if (arrayList2.get(i3).sceneStatus == DeviceStatusType.DeviceStatusTypeInvalid) {
                                this.activity.sceneList.get(i).invalidDev = true;
                                break;
                            }
                        }
                    }
                }
                // The innovation checks run only when the light checks left invalidDev false and
                // the list is not empty. Here the flag is assigned, so it ends false when no entry
                // is invalid. For example, with one valid innovation device whose second
                // air-conditioning entry is invalid, the inner loop breaks on that entry and the
                // flag ends true.
                if (!this.activity.sceneList.get(i).invalidDev && innovationSettingList != null
                        && innovationSettingList.size() != 0) {
                    boolean hasInvalid = false;
                    for (InnovationSettingInfoModel airqualitysettingInfoModel : innovationSettingList) {
                        if (airqualitysettingInfoModel.deviceStatus == DeviceStatusType.DeviceStatusTypeInvalid) {
                            hasInvalid = true;
                            break;
                        }
                        // airConditioningList is iterated without a null check, so every
                        // innovation setting that reaches this loop must carry a list.
                        for (AirConditioningInfoModel airConditioningInfoModel : airqualitysettingInfoModel.airConditioningList) {
                            if (airConditioningInfoModel.airConditioningStatus == DeviceStatusType.DeviceStatusTypeInvalid) {
                                hasInvalid = true;
                                break;
                            }
                        }
                        // The inner break only leaves the air-conditioning loop; this check
                        // carries it out of the outer loop too.
                        if (hasInvalid) {
                            break;
                        }
                    }
                    this.activity.sceneList.get(i).invalidDev = hasInvalid;
                }
            }
        }
        ArrayList<IntegrationSceneInfoModel> sceneList = this.activity.sceneList;
        // Unlike the error path, the empty state leaves add-scene clickable, so a first scene can
        // be created.
        if (sceneList == null || sceneList.size() == 0) {
            this.activity.recyclerView.setVisibility(View.GONE);
            this.activity.empty_layout.setVisibility(View.VISIBLE);
            this.activity.addScene.setClickable(true);
            this.activity.addScene.setTextColor(this.activity.getColor(2131099978));
        } else {
            this.activity.recyclerView.setVisibility(View.VISIBLE);
            this.activity.empty_layout.setVisibility(View.GONE);
            // For example, with 31 scenes the control stays enabled, and at 32 or more it is
            // disabled; both branches set the same text.
            if (this.activity.sceneList.size() >= 32) {
                this.activity.addScene.setClickable(false);
                this.activity.addScene.setText(R.string.lighting_control_hashTag_Including_add);
                this.activity.addScene.setTextColor(this.activity.getColor(2131099979));
            } else {
                this.activity.addScene.setClickable(true);
                this.activity.addScene.setText(R.string.lighting_control_hashTag_Including_add);
                this.activity.addScene.setTextColor(this.activity.getColor(2131099978));
            }
            IntegrationSceneAdapter sceneAdapter = this.activity.sceneAdapter;
            ArrayList sortedSceneList = this.activity.sceneList;
            // Sorting changes the activity's list itself, in the order given by
            // IntegrationSceneComparator, and the adapter is then given that same list and redrawn
            // in full.
            Collections.sort(sortedSceneList, new IntegrationSceneComparator());
            sceneAdapter.scenes = sortedSceneList;
            this.activity.sceneAdapter.notifyDataSetChanged();
        }
    }

    public IntegratedSetSceneObserver(IntegratedSetActivity integratedSetActivity) {
        this.activity = integratedSetActivity;
    }
}
