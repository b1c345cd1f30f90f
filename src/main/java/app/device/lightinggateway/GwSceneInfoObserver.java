/*
 * Turns a scene info result into list rows for the lighting fragment. The published map is read by
 * its first key only, and that key also decides the adapter's search state. A result for any
 * gateway other than fragment.selectedDeviceId is ignored, so a late answer for a previously
 * selected gateway cannot overwrite the current view. A null result or an empty scene list shows
 * the not-found state instead.
 */
package app.device.lightinggateway;

import android.view.View;

import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LanvaTecInfoSettingInfoModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingModel;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Map;

public class GwSceneInfoObserver implements Observer {
    public final LightingGwFragment fragment;

    public GwSceneInfoObserver(LightingGwFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Map<Integer, GetLanvaTecInfoResModel> sceneInfoMaps = (Map<Integer, GetLanvaTecInfoResModel>) value;
        fragment.addButton.setEnabled(true);
        // Only the first entry is used; an empty map would make next() throw
        // NoSuchElementException.
        Integer key = sceneInfoMaps.keySet().iterator().next();
        GetLanvaTecInfoResModel model = sceneInfoMaps.get(key);
        if (model != null) {
            if (fragment.selectedDeviceId.equals(model.gwModuleInfoModel.hashedDeviceId)) {
                if (model.sceneNameList.size() > 0) {
                    ArrayList<LightingModel> lightingModelList = new ArrayList<>();
                    // The loop works on a copy of sceneNameList taken at this point.
                    ArrayList<LanvaTecInfoSettingInfoModel> cachedList = new ArrayList<>(model.sceneNameList);
                    for (int i = 0; i < cachedList.size(); i++) {
                        LightingModel lightingModel = new LightingModel();
                        lightingModel.setSceneId(cachedList.get(i).sceneId);
                        lightingModel.setSceneName(cachedList.get(i).sceneName);
                        lightingModelList.add(lightingModel);
                    }
                    // Stops the spinner that showLoading started before it is hidden.
                    if (fragment.loadingImage.getAnimation() != null) {
                        fragment.loadingImage.clearAnimation();
                    }
                    fragment.loadingImage.setVisibility(View.GONE);
                    fragment.emptyLayout.setVisibility(View.GONE);
                    fragment.gwRecyclerView.setVisibility(View.VISIBLE);

                    // With one gateway the link turns INVISIBLE here and keeps its space, whereas
                    // GwListObserver uses GONE.
                    if (fragment.gwModuleList.size() > 1) {
                        fragment.switchText.setVisibility(View.VISIBLE);
                    } else fragment.switchText.setVisibility(View.INVISIBLE);
                    // onResume sets searchState to 0, and this code then leaves it alone. Once it
                    // is non-zero, key 0 sets it to 2 and any other key sets it to 1. For example,
                    // after onNoData set it to 1, a result with key 0 changes it to 2.
                    if (fragment.gwAdapter.searchState != 0) {
                        if (key != null && key == 0) {
                            fragment.gwAdapter.searchState = 2;
                        } else {
                            fragment.gwAdapter.searchState = 1;
                        }
                    }
                    fragment.gwAdapter.setLightingModels(lightingModelList);
                    fragment.gwAdapter.gatewayId = model.getHashedDeviceId();

                } else {
                    LightingGwFragment.showNotFoundState(fragment);
                }

            }
        } else {
            LightingGwFragment.showNotFoundState(fragment);
        }

    }
}
