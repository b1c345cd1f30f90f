/*
 * Reports the result of deleting a lighting gateway to a LightGwViewModel. Any response, whatever
 * its body or HTTP status, posts true to unbindDone. A failure instead posts the exception message
 * under "deleteLocalLightGW" to errorMessage.
 */
package app.devices;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;

import java.util.HashMap;
import java.util.Map;

public class DeleteLocalLightGwCallback implements ResponseCallback<DeleteLightGWResModel> {
    public final LightGwViewModel viewModel;

    public DeleteLocalLightGwCallback(LightGwViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(retrofit2.Response<DeleteLightGWResModel> response) {
        viewModel.unbindDone.postValue(Boolean.TRUE);
    }

    @Override
    public void onFailure(Throwable e) {
        Map<String, String> errorMap = new HashMap<>(1);
        errorMap.put("deleteLocalLightGW", e.getMessage());
        viewModel.errorMessage.postValue(errorMap);
    }
}
