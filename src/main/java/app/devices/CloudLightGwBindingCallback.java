/*
 * Handles the answer to a cloud request that binds a lighting gateway. A response with a body
 * copies the shared gateway list from the LightingGwLiveData holder. Unless a gateway with the
 * same hashed device id is already present, it appends a new gateway model built from the request
 * and the locally stored scene names. It then posts the list back and posts bind status 2. A
 * failure posts the exception message under "lightGWBinding" to bindError, and posts status 1
 * unless the message matches one of the listed codes.
 */
package app.devices;

import androidx.lifecycle.LiveData;

import app.config.LightingGwLiveData;
import app.data2.LightingGwController;
import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWBindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWBindingResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CloudLightGwBindingCallback implements ResponseCallback<CloudLightGWBindingResModel> {
    public final LightGwBindViewModel viewModel;
    /**
     * bindingRequest supplies the hashed device id; gwInfo supplies the gateway name and the key
     * for the local scene lookup.
     */
    public final CloudLightGWBindingReqModel bindingRequest;
    public final GWModuleInfoModel gwInfo;

    public CloudLightGwBindingCallback(LightGwBindViewModel viewModel,
                                       CloudLightGWBindingReqModel bindingRequest,
                                       GWModuleInfoModel gwInfo) {
        this.viewModel = viewModel;
        this.bindingRequest = bindingRequest;
        this.gwInfo = gwInfo;
    }

    @Override
    public void onResponse(retrofit2.Response<CloudLightGWBindingResModel> response) {
        // A response whose body is null posts nothing, so neither the gateway list nor the bind
        // status changes.
        if (response.body() != null) {
            ArrayList<LightingGwModel> lightingGwList = new ArrayList<>();
            LiveData liveData = LightingGwLiveData.LightingGwHolder.INSTANCE;
            if (liveData.getValue() != null) {
                // Copying into a new list makes the posted value a different list object; the
                // gateway models inside are the same objects the holder already has.
                lightingGwList.addAll((Collection) liveData.getValue());
            }
            // The id is read from the request, not the response, so the duplicate check and the
            // new model both use what was sent.
            String hashedDeviceId = bindingRequest.gwModuleInfoModel.hashedDeviceId;
            // check if exists already
            boolean isExisting = false;
            for (LightingGwModel g : lightingGwList) {
                if (hashedDeviceId.equals(g.getHashedDeviceId())) {
                    isExisting = true;
                    break;
                }
            }
            if (!isExisting) {
                LightingGwModel gw = new LightingGwModel();
                // Scene names come from local storage through getLocalLanvaTecInfo, not from the
                // binding response.
                GetLanvaTecInfoResModel scenes =
                        ((LightingGwController) Repository.getInstance().sceneDao).getLocalLanvaTecInfo(
                                new GetLanvaTecInfoReqModel(gwInfo));
                // Each scene name is handed to a LightingSceneAdder built around the new model.
                scenes.sceneNameList.forEach(new LightingSceneAdder(gw));
                gw.deviceName = gwInfo.getGWName();
                gw.isNewRegister = true;
                gw.setHashedDeviceId(bindingRequest.gwModuleInfoModel.hashedDeviceId);
                lightingGwList.add(gw);
            }
            // postValue lets this run off the main thread; LiveData delivers on the main thread,
            // and only the last value if several are posted before delivery.
            LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(lightingGwList);
            // Status 2 is posted after the updated list.
            viewModel.bindStatus.postValue(2);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        e.getMessage();
        // The map holds one entry, so containsValue tests whether the whole message equals a code:
        // a message of exactly "4102" leaves the status unchanged, while "4102: timeout" matches
        // nothing and posts 1.
        Map<String, String> errorMap = new HashMap<>(1);
        errorMap.put("lightGWBinding", e.getMessage());
        viewModel.bindError.postValue(errorMap);
        // the listed error codes keep the binding status unchanged
        if (!errorMap.containsValue("502")
                && !errorMap.containsValue("4102")
                && !errorMap.containsValue("4100")
                && !errorMap.containsValue("4106")
                && !errorMap.containsValue("4117")) {
            viewModel.bindStatus.postValue(1);
        }
    }
}
