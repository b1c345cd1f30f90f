/*
 * Gives the gateway selection dialog a listener that holds the lighting gateway fragment; it
 * defines no methods of its own.
 */
package app.device.lightinggateway;

import app.cache.GatewayDialogBuilder;

public class GwDialogListener implements GatewayDialogBuilder.DialogListener {
    public final LightingGwFragment fragment;

    public GwDialogListener(LightingGwFragment fragment) {
        this.fragment = fragment;
    }

}
