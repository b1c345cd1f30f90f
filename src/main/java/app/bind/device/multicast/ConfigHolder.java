/*
 * Pairs a SenderHolder made from the given Context with SSID and password fields left for callers
 * to set.
 */
package app.bind.device.multicast;

import android.content.Context;

public class ConfigHolder {

    public SenderHolder sender;
    public String ssid;
    public String password;

    public ConfigHolder(Context context) {
        this.sender = new SenderHolder(context);
    }

}
