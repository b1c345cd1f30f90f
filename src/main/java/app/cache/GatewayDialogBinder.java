/*
 * Implements the gateway select dialog's listener interface and keeps a reference to the
 * GatewayDialogBuilder it is given.
 */
package app.cache;

public class GatewayDialogBinder implements GatewaySelectDialog.SelectListener {
    public final GatewayDialogBuilder builder;

    public GatewayDialogBinder(GatewayDialogBuilder gatewayDialogBuilder) {
        this.builder = gatewayDialogBuilder;
    }
}
