package app.devices;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWBindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanAndBindLightGWResModel;

import app.data.api.LightingGwDataSource;
import app.data.api.ResponseCallback;
import app.data2.LightingGwDao;
import s.w;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Handles the scan-and-bind result. It either starts cloud binding for the first gateway found or,
 * with skipBinding, sets bindStatus to 1 at once.
 */
public class LightGwBindingCallback2 implements ResponseCallback<ScanAndBindLightGWResModel> {

    public final LightGwBindViewModel viewModel;
    public final boolean skipBinding;

    public LightGwBindingCallback2(LightGwBindViewModel viewModel, boolean skipBinding) {
        this.viewModel = viewModel;
        this.skipBinding = skipBinding;
    }

    @Override
    public void onResponse(w<ScanAndBindLightGWResModel> response) {

        ScanAndBindLightGWResModel data = response.b;
        if(data != null) {
            // success
            GWModuleInfoModel lightGw = data.mGwModuleInfoModels.get(0);
            CloudLightGWBindingReqModel cloudLightGWBindingReqModel = new CloudLightGWBindingReqModel(lightGw);

            if (!skipBinding) {
                LightingGwDataSource api = Repository.getInstance().lightingPresenter;
                CloudLightGwBindingCallback callback = new CloudLightGwBindingCallback(viewModel, cloudLightGWBindingReqModel, lightGw);
                // Throws if lightingPresenter is null or not a LightingGwDao, before any binding
                // starts.
                Objects.requireNonNull((LightingGwDao) api);
                cloudLightGWBindingReqModel.gwModuleInfoModel.lightGWBinding(callback);

            } else
                viewModel.bindStatus.l(1);

        }
    }

    @Override
    public void onFailure(Throwable t) {

        String ex = t.getMessage();
        Map<String, String> error = new HashMap<>(1);
        error.put("scanAndBindLightGw", t.getMessage());
        viewModel.bindError.l(error);

        // The map holds exactly the message, so these checks pass only when the message equals one
        // of the listed codes. For those codes, bindStatus is left unchanged. Any other message,
        // including null, sets it to 0.
        if(error.containsValue("502") || error.containsValue("4102") || error.containsValue("4100") ||
                error.containsValue("4106") || error.containsValue("4117")) {
            // skip
        }
        else
            viewModel.bindStatus.l(0);
    }

}
