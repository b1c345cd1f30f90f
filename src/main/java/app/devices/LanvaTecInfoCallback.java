/*
 * Handles the info reply for the gateway at index in a list fetched in parallel, recording each
 * outcome in a map shared by all sibling callbacks. A success copies the sleep list and scene list
 * into matching gateways and stores true under the gateway's hashed id. A failure stores false
 * under an error code or the id. Whichever reply makes the map as large as the list posts the list
 * to LightingGwLiveData. If any entry is false, that reply also posts a one-entry error map to the
 * view model.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LanvaTecInfoSettingInfoModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingModel;

import app.data.api.ResponseCallback;
import app.config.BooleanLiveData;
import app.config.LightingGwLiveData;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LanvaTecInfoCallback implements ResponseCallback<GetLanvaTecInfoResModel> {
    public final LanvaTecViewModel viewModel;
    public final ArrayList lightingGwList;
    public final String deviceHashId;
    /**
     * Shared by all callbacks of one fetch; completion is detected only by its size, so each reply
     * has to add a distinct key.
     */
    public final Map resultMap;
    public final int index;

    public LanvaTecInfoCallback(LanvaTecViewModel viewModel, ArrayList lightingGwList, String deviceHashId, Map resultMap, int index) {
        this.viewModel = viewModel;
        this.lightingGwList = lightingGwList;
        this.deviceHashId = deviceHashId;
        this.resultMap = resultMap;
        this.index = index;
    }

    @Override
    public void onResponse(Response<GetLanvaTecInfoResModel> response) {
        if (response.body() != null) {
            // setValue, unlike postValue, updates at once and must be called on the main thread.
            BooleanLiveData.BooleanHolder.INSTANCE.setValue(true);

            // Every gateway whose hashed id equals deviceHashId is updated, not only the one at
            // index.
            for (Object obj : lightingGwList) {
                LightingGwModel lightingGwModel = (LightingGwModel) obj;
                if (lightingGwModel.getHashedDeviceId().equals(deviceHashId)) {
                    lightingGwModel.lightPleasantSleepList = response.body().lightPleasantSleepNameList;
                    lightingGwModel.isNewRegister = false;
                    ArrayList list = new ArrayList();
                    // Scene ids are unboxed with intValue, so a null sceneId throws
                    // NullPointerException here.
                    for (int i = 0; i < response.body().sceneNameList.size(); i++) {
                        LanvaTecInfoSettingInfoModel lanvaTecInfoSettingInfoModel = response.body().sceneNameList.get(i);
                        list.add(new LightingModel(lanvaTecInfoSettingInfoModel.sceneId.intValue(), lanvaTecInfoSettingInfoModel.sceneName));
                    }
                    lightingGwModel.lightingSceneList = list;
                }
            }
            // The true entry is keyed by the id of the gateway at index, which is what the size
            // check counts.
            resultMap.put(((LightingGwModel) lightingGwList.get(index)).getHashedDeviceId(), true);
            if (resultMap.size() == lightingGwList.size()) {
                LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(lightingGwList);
                if (resultMap.containsValue(false)) {
                    String key = "";
                    int count = 0;
                    Map map = new HashMap(1);
                    // key ends as the last false entry met in HashMap iteration order, which is
                    // unspecified.
                    for (Object obj : resultMap.keySet()) {
                        if (Boolean.FALSE.equals(resultMap.get(obj))) {
                            count++;
                            key = (String) obj;
                        }
                    }
                    // Example: with three gateways where two failed with 4100, the keys are 4100
                    // and 4100 plus a space, both false. If this success completes the map, count
                    // is 2 and the error goes under get.
                    if (count <= 2) {
                        map.put("get", key);
                    } else {
                        map.put("getAllFailed", key);
                    }
                    viewModel.errorMap.postValue(map);
                } else {
                    // With no failures, the list is posted a second time right after the first
                    // post.
                    LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(lightingGwList);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable th) {
        String message = th.getMessage();
        // With a null message the failure is recorded under the device id.
        if (message != null) {
            // Known error codes are recorded under the code itself, others under the device id
            switch (message) {
                case "502":
                case "4100":
                case "4102":
                case "4106":
                case "4117":
                    // Each further failure with the same code is stored under the code plus one more
                    // trailing space, for example "4100", "4100 " and "4100  ", so gateways failing
                    // alike still count as separate entries.
                    String errorKey = th.getMessage();
                    while (resultMap.containsKey(errorKey)) {
                        errorKey += " ";
                    }
                    resultMap.put(errorKey, false);
                    break;
                default:
                    // Unknown codes fall back to the gateway's hashed id, as a null message does.
                    LightingGwModel lightingGwModel = (LightingGwModel) lightingGwList.get(index);
                    resultMap.put(lightingGwModel.getHashedDeviceId(), false);
                    break;
            }
        } else {
            resultMap.put(((LightingGwModel) lightingGwList.get(index)).getHashedDeviceId(), false);
        }

        if (resultMap.size() == lightingGwList.size()) {
            LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(lightingGwList);
            if (resultMap.containsValue(false)) {
                int count = 0;
                Map map2 = new HashMap(1);
                String key = "";
                for (Object key2 : resultMap.keySet()) {
                    if (Boolean.FALSE.equals(resultMap.get(key2))) {
                        count++;
                        key = (String) key2;
                    }
                }
                // The threshold here is below 2. In the same three-gateway example completing on a
                // failure, count is 2, and getAllFailed carries this throwable's message instead
                // of the key.
                if (count < 2) {
                    map2.put("get", key);
                } else {
                    map2.put("getAllFailed", th.getMessage());
                }
                viewModel.errorMap.postValue(map2);
            }
        }
    }
}
