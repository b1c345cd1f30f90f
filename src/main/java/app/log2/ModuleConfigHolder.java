/*
 * Holds one lazily created, shared instance whose moduleConfig field other code sets and reads;
 * double-checked locking keeps concurrent first calls to one instance.
 */
package app.log2;

import com.calsalio.bind.sdk.ModuleConfigSDK;

public class ModuleConfigHolder {

    public ModuleConfigSDK moduleConfig;

    public static ModuleConfigHolder instance;

    public static ModuleConfigHolder getInstance() {
        if (instance == null) {
            synchronized (ModuleConfigHolder.class) {
                if (instance == null) {
                    instance = new ModuleConfigHolder();
                }
            }
        }
        return instance;
    }
}
