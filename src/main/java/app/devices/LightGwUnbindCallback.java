/*
 * Handles the answer to a gateway unbind request. A response posts "success" to resultMessage. It
 * then removes the first gateway whose hashed device id matches from a copy of the shared gateway
 * list and posts the copy back. A failure posts the exception message under "lightGwUnBind" to
 * errorMessage and leaves the list untouched.
 */
package app.devices;

import androidx.lifecycle.LiveData;

import app.config.LightingGwLiveData;
import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LightGwUnbindCallback implements ResponseCallback<DeleteLightGWResModel> {
    public final LightGwViewModel viewModel;
    public final String hashedDeviceId;

    public LightGwUnbindCallback(LightGwViewModel viewModel, String hashedDeviceId) {
        this.viewModel = viewModel;
        this.hashedDeviceId = hashedDeviceId;
    }

    @Override
    public void onResponse(retrofit2.Response<DeleteLightGWResModel> response) {
        viewModel.resultMessage.postValue("success");
        ArrayList<LightingGwModel> lightingGwModels = new ArrayList<>();
        LiveData liveData = LightingGwLiveData.LightingGwHolder.INSTANCE;
        if (liveData.getValue() != null)
            lightingGwModels.addAll((Collection) liveData.getValue());
        if (lightingGwModels.size() > 0) {
            for (LightingGwModel model : lightingGwModels) {
                if (model.getHashedDeviceId().equals(hashedDeviceId)) {
                    // Removing during a for-each loop works only because the break leaves the loop
                    // at once; continuing would throw ConcurrentModificationException on the next
                    // step.
                    lightingGwModels.remove(model);
                    break;
                }
            }
        }
        // The copy is posted even when no gateway matched, so observers still receive a new list
        // object.
        LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(lightingGwModels);
    }

    @Override
    public void onFailure(Throwable e) {
        Map<String, String> errorMap = new HashMap<>(1);
        errorMap.put("lightGwUnBind", e.getMessage());
        viewModel.errorMessage.postValue(errorMap);
    }
}
