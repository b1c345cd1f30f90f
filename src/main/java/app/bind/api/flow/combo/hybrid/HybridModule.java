/*
 * Holds the AP-mode step of a hybrid bind. ApConfig finds the module under its id and, when it is
 * an ApSmartLinkImpl with a connection util, joins the device hotspot through it.
 */
package app.bind.api.flow.combo.hybrid;

import com.calsalio.bind.logic.api.bind.modules.ap.utils.ApConnUtil;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import module.base.BaseModule;
import module.base.ModuleMarker;
import module.core.BleModuleFactory;
import smartlink.ap.ApSmartLinkImpl;

/**
 * Phase 2 of the smartlink-plus-AP bind. In AP mode the device was found as a hotspot: apConfig
 * joins it and sends the router through the smartlink module's AP connection.
 */
public class HybridModule extends BaseModule<DeviceProductBean> {
    public boolean apMode = true;
    public ApConfig apConfig;

    public HybridModule(int moduleId) {
        apConfig = new ApConfig(moduleId);
    }

    public static class ApConfig {
        public final int moduleId;
        public String routerSsid;
        public String routerPassword;

        public ApConfig(int moduleId) {
            this.moduleId = moduleId;
        }

        public void startConfig(String ssid, String password) {
            ModuleMarker module = BleModuleFactory.getInstance().getModule(moduleId);
            // When the module is missing, of another type or has no connection util, nothing
            // happens and nobody is told.
            if (module instanceof ApSmartLinkImpl && ((ApSmartLinkImpl) module).apConnUtil != null) {
                ApConnUtil connUtil = ((ApSmartLinkImpl) module).apConnUtil;
                // The stored router values are copied into the connection util only when
                // routerSsid is set; otherwise its earlier values stay.
                if (routerSsid != null) {
                    connUtil.lastSsid = routerSsid;
                    connUtil.gateway = routerPassword;
                }
                connUtil.connectDevice(ssid, password);
            }
        }
    }
}
