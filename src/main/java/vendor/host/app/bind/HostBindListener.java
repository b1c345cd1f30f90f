/*
 * Carries only the fixed callback id and adds no methods to ModuleMarker.
 */
package vendor.host.app.bind;

import module.base.ModuleMarker;

/**
 * A bind started by a host page: the id its result goes back under.
 */
public class HostBindListener implements ModuleMarker {
    public final int callbackId;

    public HostBindListener(int callbackId) {
        this.callbackId = callbackId;
    }
}
