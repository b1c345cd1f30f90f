/*
 * Holds the context together with the gateway list, dialog and listener for building a gateway
 * selection dialog. The constructor sets only the context.
 */
package app.cache;

import android.content.Context;

import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;

public class GatewayDialogBuilder {

    public GatewaySelectDialog dialog;
    public ArrayList<LightingGwModel> gateways;
    public DialogListener listener;

    public Context context;

    public GatewayDialogBuilder(Context context) {
        this.context = context;
    }

    public interface DialogListener {
    }
}
