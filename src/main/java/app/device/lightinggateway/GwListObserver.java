/*
 * Rebuilds the lighting fragment's gateway state each time a gateway module list is published. It
 * sorts the list and shows the empty state when there are no gateways. Otherwise it picks which
 * gateway to request scenes for and rebuilds the selectable rows used by the switch dialog. The
 * chosen gateway's id is written to fragment.selectedDeviceId before the request starts, and
 * GwSceneInfoObserver and GwStatusObserver compare incoming results against that id.
 */
package app.device.lightinggateway;

import android.view.View;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import app.util.CommonUtil;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public class GwListObserver implements Observer {

    public final LightingGwFragment fragment;

    public GwListObserver(LightingGwFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList<GWModuleInfoModel> modules = (ArrayList<GWModuleInfoModel>) o;
        // Re-enabled on every update, because bindViews leaves the add button disabled until the
        // first list arrives.
        fragment.addButton.setEnabled(true);
        // Cleared before the loop below refills it, so rows never pile up across updates; with an
        // empty list it stays empty.
        fragment.selectableGwList.clear();
        fragment.gwModuleList = modules;
        CommonUtil.sortGwModules(modules);
        if (fragment.gwModuleList == null || fragment.gwModuleList.size() == 0) {
            LightingGwFragment.showEmptyState(fragment);
        } else {
            // With a single gateway there is nothing to switch to, so the link is removed from the
            // layout.
            if (fragment.gwModuleList.size() == 1)
                fragment.switchText.setVisibility(View.GONE);
            else fragment.switchText.setVisibility(View.VISIBLE);
            // The request defaults to the first gateway and is replaced by the selected one when
            // it exists and is authorized. selectedDeviceId is set to the requested gateway, so
            // GwSceneInfoObserver accepts its result.
            GWModuleInfoModel initModel = fragment.gwModuleList.get(LightingGwFragment.DEFAULT_POSITION);
            GetLanvaTecInfoReqModel reqModel = new GetLanvaTecInfoReqModel(initModel);
            GWModuleInfoModel selectedModel = Repository.getInstance().lightingPresenter.findModule(fragment.selectedDeviceId);
            if (selectedModel != null && selectedModel.isAuthorized()) {
                reqModel = new GetLanvaTecInfoReqModel(selectedModel);
            }
            fragment.selectedDeviceId = reqModel.gwModuleInfoModel.hashedDeviceId;
            fragment.showLoading();
            fragment.viewModel.loadSceneInfo(reqModel);

            for (int i = 0; i < fragment.gwModuleList.size(); i++) {
                LightingGwModel gwModel = new LightingGwModel();
                GWModuleInfoModel module = fragment.gwModuleList.get(i);
                // Only the row whose id matches the requested gateway is marked chosen, and its
                // name becomes the switch link's text. For example, with gateways A, B and C,
                // where B is selected and authorized, only B's row gets isChoose true and the link
                // reads B's name.
                if (reqModel.gwModuleInfoModel.hashedDeviceId.equals(module.hashedDeviceId)) {
                    gwModel.isChoose = true;
                    fragment.switchText.setText(module.getGWName());
                } else gwModel.isChoose = false;
                gwModel.setHashedDeviceId(module.hashedDeviceId);
                gwModel.deviceName = module.getGWName();
                fragment.selectableGwList.add(gwModel);
            }
        }
    }
}
