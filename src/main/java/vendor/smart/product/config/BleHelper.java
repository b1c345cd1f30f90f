/*
 * Creates the instance on the first getInstance call and returns that same instance afterwards.
 */
package vendor.smart.product.config;

/**
 * Product BLE settings of the bind flow (one instance).
 */
public class BleHelper {
    public static BleHelper instance;

    public static BleHelper getInstance() {
        if (instance == null) {
            instance = new BleHelper();
        }
        return instance;
    }
}
