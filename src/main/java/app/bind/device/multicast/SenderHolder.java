/*
 * Keeps a Context; its MulticastManager field stays null until a caller sets it.
 */
package app.bind.device.multicast;

import android.content.Context;

public class SenderHolder {

    public Context context;
    public MulticastManager sender;

    public SenderHolder(Context context) {
        this.context = context;
    }

}
