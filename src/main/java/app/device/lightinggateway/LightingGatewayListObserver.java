/*
 * Reacts to changes in the lighting gateway list by sorting it with LightingGwComparator and
 * redrawing the owning LightingGatewayFragment, whose fields it writes directly. Two gateways show
 * the switch bar and fill both scene adapters, one gateway hides the switch bar and fills only the
 * first, and a null or empty list resets the page. currentDeviceId carries the chosen gateway
 * across updates, so a selection survives a refresh while that gateway is still listed.
 */
package app.device.lightinggateway;

import android.text.TextUtils;
import android.view.View;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.ui.fragment.device.LightingGatewayFragment;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import androidx.lifecycle.Observer;

import app.cache.LightingGwComparator;
import app.cache.LoginIntents;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 灯光中枢列表变化处理 Observer
 */
public class LightingGatewayListObserver implements Observer {
    public final LightingGatewayFragment fragment;

    public LightingGatewayListObserver(LightingGatewayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList<LightingGwModel> models = (ArrayList<LightingGwModel>) o;
        if (models != null) {
            // Sorting in place fixes which gateway is index 0 and which is 1, and so which adapter
            // and label each one feeds.
            Collections.sort(models, new LightingGwComparator());
        }
        final LightingGatewayFragment self = fragment;
        // The setting button and both empty flags are reset on every update before the size
        // branches run.
        self.setting.setEnabled(true);
        self.gw2Empty = false;
        self.gw1Empty = false;
        if (models != null && models.size() > 0) {
            self.emptyLayout.setVisibility(View.GONE);
            self.recyclerView.setVisibility(View.VISIBLE);
            self.nestScrollView1.setVisibility(View.VISIBLE);
            self.recyclerView_2.setVisibility(View.GONE);
            self.nestScrollView2.setVisibility(View.GONE);
            self.lightingGwList = models;
            // Lists of three or more gateways match neither branch, so after the visibility
            // changes above the adapters keep their previous contents.
            if (models.size() == 2) {
                // When both gateways are newly registered, the selection is cleared and the page
                // is reset.
                if (models.get(0).isNewRegister && models.get(1).isNewRegister) {
                    self.currentDeviceId = "";
                    LightingGatewayFragment.resetView(self);
                } else {
                    // Keeps the current selection if its hashed id is still listed, otherwise
                    // falls back to the first gateway. Example: if currentDeviceId equals index
                    // 1's hashed id, selected becomes true and selectGateway2 runs below.
                    boolean selected = false;
                    for (LightingGwModel gw : self.lightingGwList) {
                        if (!TextUtils.isEmpty(self.currentDeviceId)
                                && gw.getHashedDeviceId().equals(self.currentDeviceId)) {
                            selected = true;
                            break;
                        }
                    }
                    // An empty currentDeviceId never matches, so it always falls back to gateway 1
                    // here.
                    if (!selected) {
                        self.currentDeviceId = self.lightingGwList.get(0).getHashedDeviceId();
                        self.selectedGateway = 1;
                    }
                    if (self.currentDeviceId.equals(self.lightingGwList.get(0).getHashedDeviceId())) {
                        self.selectGateway1();
                    } else {
                        self.selectGateway2();
                    }
                    self.lightingGwSwitchLayout.setVisibility(View.VISIBLE);
                    self.adapter1.registerStatus = self.lightingGwList.get(0).registerStatus;
                    self.adapter1.setLightingModels(self.lightingGwList.get(0).lightingSceneList);
                    self.adapter2.registerStatus = self.lightingGwList.get(1).registerStatus;
                    self.adapter2.setLightingModels(self.lightingGwList.get(1).lightingSceneList);
                    self.lightingGateway1.setText(
                            LoginIntents.shortenName(self.lightingGwList.get(0).deviceName,
                                    8));
                    self.lightingGateway2.setText(
                            LoginIntents.shortenName(self.lightingGwList.get(1).deviceName,
                                    8));
                }
            } else if (models.size() == 1) {
                // A single gateway always becomes the current one, whatever was selected before.
                self.currentDeviceId = self.lightingGwList.get(0).getHashedDeviceId();
                if (models.get(0).isNewRegister) {
                    LightingGatewayFragment.resetView(self);
                } else {
                    self.lightingGwSwitchLayout.setVisibility(View.GONE);
                    self.adapter1.registerStatus = self.lightingGwList.get(0).registerStatus;
                    self.adapter1.setLightingModels(self.lightingGwList.get(0).lightingSceneList);
                    // An empty scene list swaps the list for the empty layout with the no-scene
                    // message.
                    if (self.lightingGwList.get(0).lightingSceneList.size() == 0) {
                        self.recyclerView.setVisibility(View.GONE);
                        self.nestScrollView1.setVisibility(View.GONE);
                        self.emptyLayout.setText(R.string.message_no_scene);
                        self.emptyLayout.setVisibility(View.VISIBLE);
                    }
                    // AuthError and Zombie show the local registration failure text, and any other
                    // status hides it.
                    if (self.lightingGwList.get(0).registerStatus == DeviceRegisterStatus.AuthError
                            || self.lightingGwList.get(0).registerStatus == DeviceRegisterStatus.Zombie) {
                        self.localRegisterFailText_1.setVisibility(View.VISIBLE);
                    } else {
                        self.localRegisterFailText_1.setVisibility(View.GONE);
                    }
                    self.currentDeviceId = self.lightingGwList.get(0).getHashedDeviceId();
                }
            }
        } else {
            // Null, empty, or a list whose single gateway is newly registered all end in
            // resetView.
            LightingGatewayFragment.resetView(self);
        }
    }
}
