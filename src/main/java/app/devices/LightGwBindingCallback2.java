/*
 * Handles the scan-and-bind reply for a lighting gateway by taking the first module found and,
 * unless skipBinding is set, starting its cloud binding. Progress goes to viewModel.bindStatus: 0
 * when no module came back or the request failed, and 1 when binding is skipped. The binding
 * itself is handed to a CloudLightGwBindingCallback that receives the same view model, the request
 * model and the module. Failure messages are also posted to viewModel.bindError.
 */
package app.devices;

import app.data2.LightGatewayManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWBindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanAndBindLightGWResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LightGwBindingCallback2 implements ResponseCallback<ScanAndBindLightGWResModel> {

    public final LightGwBindViewModel viewModel;
    public final boolean skipBinding;

    public LightGwBindingCallback2(LightGwBindViewModel viewModel, boolean skipBinding) {
        this.viewModel = viewModel;
        this.skipBinding = skipBinding;
    }

    @Override
    public void onResponse(Response<ScanAndBindLightGWResModel> response) {

        ScanAndBindLightGWResModel data = response.body();
        // A null body posts nothing at all, unlike an empty or null module list, which posts 0.
        if(data != null) {
            // success
            if (data.mGwModuleInfoModels == null || data.mGwModuleInfoModels.isEmpty()) {
                viewModel.bindStatus.postValue(0);
                return;
            }
            // Only the first module is used; any further modules in the reply are ignored.
            GWModuleInfoModel lightGw = data.mGwModuleInfoModels.get(0);
            CloudLightGWBindingReqModel cloudLightGWBindingReqModel = new CloudLightGWBindingReqModel(lightGw);

            if (!skipBinding) {
                LightGatewayManager api = Repository.getInstance().lightingPresenter;
                CloudLightGwBindingCallback callback = new CloudLightGwBindingCallback(viewModel, cloudLightGWBindingReqModel, lightGw);
                // Throws if lightingPresenter is null or not a LightGatewayManager, before any binding
                // starts.
                Objects.requireNonNull((LightGatewayManager) api);
                cloudLightGWBindingReqModel.gwModuleInfoModel.lightGWBinding(callback);

            } else
                viewModel.bindStatus.postValue(1);

        }
    }

    @Override
    public void onFailure(Throwable t) {

        String ex = t.getMessage();
        Map<String, String> error = new HashMap<>(1);
        error.put("scanAndBindLightGw", t.getMessage());
        viewModel.bindError.postValue(error);

        // containsValue compares the whole message, so only a message exactly equal to one of
        // these codes suppresses the 0 status; a null message, or one such as "502 Bad", still
        // posts 0.
        if(error.containsValue("502") || error.containsValue("4102") || error.containsValue("4100") ||
                error.containsValue("4106") || error.containsValue("4117")) {
            // skip
        }
        else
            viewModel.bindStatus.postValue(0);
    }

}
