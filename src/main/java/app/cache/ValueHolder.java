/*
 * Holds a DeviceDialogBuilder while serving as a DeviceSelectDialog select listener.
 */
package app.cache;

public final class ValueHolder implements DeviceSelectDialog.SelectListener {

    public final DeviceDialogBuilder value;

    public ValueHolder(DeviceDialogBuilder value) {
        this.value = value;
    }
}
