package app.bind.module.listener;

import com.calsalio.bind.logic.api.bind.bean.ModuleType;

/**
 * Receives what a scan module finds. AbstractBindLogic.scanCallback is the one implementation.
 */
public interface BindTarget<T> {
    void onModuleSelected(ModuleType type);

    void onDevicesFound(Object[] devices);

    void onScanFailed(Throwable error);

    /**
     * A module started its config run (the bind's core thread starts with it).
     */
    void onConfigStarted();

    /**
     * A module's scan window ended; the core thread's scan timeout decides what follows.
     */
    void onScanFinish();

    /**
     * Bluetooth was switched on after the scan module asked for it (ShadowBleActivity).
     */
    void onBleEnabled();
}
