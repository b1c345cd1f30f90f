/*
 * Handles picking a gateway from the selection dialog list. It follows the adapter's listener
 * through the dialog and its binder to the owning LightingGwFragment, then closes the dialog. When
 * the picked gateway differs from the current one, it switches the fragment to it: it sets a new
 * label and id, clears the timer and the pending flags, and requests scene info for the matching
 * module. Finally the clicked row shows the selected icon.
 */
package app.device.adapter;

import android.view.View;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.GWSearchStatus;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import app.cache.ClickThrottle;
import app.cache.CustomToast;
import app.cache.GatewayDialogBinder;
import app.cache.GatewaySelectDialog;
import app.devices.LightGwSceneViewModel;
import app.device.lightinggateway.GwDialogListener;
import app.device.lightinggateway.LightingGwFragment;

import java.util.Timer;

public class GwSelectClickListener implements View.OnClickListener {
    public final LightingGwListAdapter owner;
    public final LightingGwListAdapter.GwViewHolder item;


    public GwSelectClickListener(LightingGwListAdapter owner, LightingGwListAdapter.GwViewHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            LightingGwListAdapter.GwItemListener listener = owner.listener;
            int position = item.getAdapterPosition();
            // The adapter's listener must be a GatewaySelectDialog, its listener a
            // GatewayDialogBinder and the builder's listener a GwDialogListener; any other type
            // throws ClassCastException here or below.
            GatewaySelectDialog dialog = (GatewaySelectDialog) listener;
            GatewaySelectDialog.SelectListener selectListener = dialog.listener;
            // The adapter position indexes dialog.gateways, so that list must hold the gateways in
            // the same order as the adapter rows.
            LightingGwModel gateway = dialog.gateways.get(position);
            GatewayDialogBinder binder = (GatewayDialogBinder) selectListener;
            binder.builder.dialog.dismiss();
            GwDialogListener dialogListener = (GwDialogListener) binder.builder.listener;

            // only switch when a different gateway was picked
            if (!dialogListener.fragment.selectedDeviceId.equals(gateway.getHashedDeviceId())) {
                dialogListener.fragment.switchText.setText(gateway.deviceName);
                dialogListener.fragment.selectedDeviceId = gateway.getHashedDeviceId();
                dialogListener.fragment.resumeCount++;
                CustomToast.cancelCurrent();
                LightingGwFragment fragment = dialogListener.fragment;
                Timer timer = fragment.resetTimer;
                if (timer != null) {
                    // Cancels the running timer and clears the field, leaving the fragment with no
                    // timer until another is started.
                    timer.cancel();
                    fragment.resetTimer = null;
                }
                // Sets every pending device entry to FALSE. Only values change, so updating the
                // map while iterating its keys does not alter its structure.
                for (String key : dialogListener.fragment.pendingDeviceMap.keySet()) {
                    dialogListener.fragment.pendingDeviceMap.put(key, Boolean.FALSE);
                }

                GWModuleInfoModel matched = null;
                // Takes the first module whose hashedDeviceId equals the gateway's hashed id; if
                // none matches, no scene request is sent.
                for (GWModuleInfoModel module : dialogListener.fragment.gwModuleList) {
                    if (gateway.getHashedDeviceId().equals(module.hashedDeviceId)) {
                        matched = module;
                        break;
                    }
                }
                if (matched != null) {
                    GetLanvaTecInfoReqModel request = new GetLanvaTecInfoReqModel(matched);
                    // A module already marked found sets the found search state; the scene
                    // request is sent either way.
                    if (matched.hasBeenFound == GWSearchStatus.GWSearchStatusFind) {
                        dialogListener.fragment.gwAdapter.searchState = 1;
                    }
                    LightingGwFragment current = dialogListener.fragment;
                    LightGwSceneViewModel sceneViewModel = current.viewModel;
                    sceneViewModel.loadSceneInfo(request);
                }
            }

            item.iconView.setBackgroundResource(R.drawable.icon_selected);

        }
    }
}
