/*
 * Holds a static BleModuleFactory reference that this class never assigns.
 */
package module.core;

public class ModuleHolder {
    public static BleModuleFactory instance;
}
