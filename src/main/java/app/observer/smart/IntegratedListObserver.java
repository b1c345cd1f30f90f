/*
 * Receives the integrated scene list and marks each scene that references an invalid device. It
 * then sorts the list and shows it in the fragment's adapter, or shows the empty layout when there
 * are no scenes. Light settings are checked first, including each one's lanvaTec entries.
 * Innovation settings and their air-conditioning entries are checked only when the lights left the
 * scene unmarked.
 */
package app.observer.smart;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.InnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LanvaTecInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LightSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.IntegratedFragment;

import app.cache.IntegrationSceneComparator;
import app.control.adapter.IntegratedSceneAdapter;

import java.util.ArrayList;
import java.util.Collections;

public final class IntegratedListObserver implements Observer {

    /**
     * Holds the fragment whose sceneList, refreshing flag, recycler view, empty layout and adapter
     * are read and written directly.
     */
    public final IntegratedFragment fragment;

    public IntegratedListObserver(IntegratedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // Replaces the fragment's list with the emitted one through an unchecked cast. A null
        // emission leaves sceneList null and leads to the empty layout below.
        fragment.sceneList = (ArrayList<IntegrationSceneInfoModel>) o;
        fragment.refreshing = true;

        // Mark every scene that references an invalid device
        if (fragment.sceneList != null && fragment.sceneList.size() != 0) {
            for (int i = 0; i < fragment.sceneList.size(); i++) {
                // Scene i is checked through two device groups. A match in either group sets its
                // invalidDev flag.
                ArrayList<LightSettingInfoModel> lightSettingInfoModelList = fragment.sceneList.get(i).lightSettingInfoModelList;
                ArrayList<InnovationSettingInfoModel> innovationSettingInfoModelList = fragment.sceneList.get(i).innovationSettingInfoModelList;
                if (lightSettingInfoModelList != null) {
                    for (int j = 0; j < lightSettingInfoModelList.size(); j++) {
                        // This break ends only the loop over light settings, because the device
                        // itself is invalid.
                        if (lightSettingInfoModelList.get(j).deviceStatus == DeviceStatusType.DeviceStatusTypeInvalid) {
                            fragment.sceneList.get(i).invalidDev = true;
                            break;
                        }
                        ArrayList<LanvaTecInfoModel> lanvaTecList = lightSettingInfoModelList.get(j).lanvaTecList;

                        // The lanvaTec list is iterated without a null check, so each light
                        // setting reaching this point must carry a list.
                        for (int k = 0; k < lanvaTecList.size(); k++) {
                            if (lanvaTecList.get(k).sceneStatus == DeviceStatusType.DeviceStatusTypeInvalid) {
                                fragment.sceneList.get(i).invalidDev = true;
                                // This break exits only the lanvaTec loop, so the loop over light
                                // settings goes on. For example, lights [L1 with lanvaTec (valid,
                                // invalid), L2] set the flag at L1's second entry and then still
                                // scan L2. Later iterations can only set the flag to true, never
                                // clear it.
                                break;
                            }
                        }
                    }
                }
                // This check is skipped for scenes already marked by their lights, which avoids
                // extra work and keeps that mark.
                if (!fragment.sceneList.get(i).invalidDev && innovationSettingInfoModelList != null && innovationSettingInfoModelList.size() != 0) {
                    boolean isInvalid = false;
                    for (InnovationSettingInfoModel innovationSettingInfoModel : innovationSettingInfoModelList) {
                        if (innovationSettingInfoModel.deviceStatus == DeviceStatusType.DeviceStatusTypeInvalid) {
                            isInvalid = true;
                            break;
                        }
                        for (AirConditioningInfoModel airModel : innovationSettingInfoModel.airConditioningList) {
                            if (airModel.airConditioningStatus == DeviceStatusType.DeviceStatusTypeInvalid) {
                                isInvalid = true;
                                // This break leaves only the air-conditioning loop. The check
                                // below carries the result out of the loop over innovation
                                // settings.
                                break;
                            }
                        }
                        if (isInvalid) {
                            break;
                        }
                    }

                    // This line runs only while invalidDev is false, so the assignment can switch
                    // it on but never off.
                    fragment.sceneList.get(i).invalidDev = isInvalid;
                }
            }
        }

        if (fragment.sceneList != null && fragment.sceneList.size() != 0) {

            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.empty_layout.setVisibility(View.GONE);
            IntegratedSceneAdapter sceneAdapter = fragment.sceneAdapter;
            ArrayList<IntegrationSceneInfoModel> integrationSceneInfoModels = fragment.sceneList;
            // Sorts in place the same list object the fragment holds, so fragment.sceneList ends
            // up in comparator order too.
            Collections.sort(integrationSceneInfoModels, new IntegrationSceneComparator());
            // The adapter receives the list reference, not a copy, so the fragment and the adapter
            // share one list.
            sceneAdapter.scenes = integrationSceneInfoModels;
            fragment.sceneAdapter.notifyDataSetChanged();
        } else {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.empty_layout.setVisibility(View.VISIBLE);
        }
    }
}
