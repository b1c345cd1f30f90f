/*
 * A Runnable so it can be posted to a thread or handler. run first tells the listener of success,
 * then passes the device to the SensorBindingManager singleton with 0 as the second argument.
 */
package app.notify;

import com.calsalio.basic.model.DeviceBean;
import com.calsalio.panasonicbind.activity.Listener;

import app.sleep.binding.SensorBindingManager;

/**
 * The cloud reports the device bound: the screen shows success, and the sleep-sensor flow that
 * started the bind registers the device.
 */
public class SuccessNotifier implements Runnable {
    public final Listener listener;
    public final DeviceBean device;

    public SuccessNotifier(Listener listener, DeviceBean device) {
        this.listener = listener;
        this.device = device;
    }

    @Override
    public void run() {
        listener.onSuccess();
        SensorBindingManager.getInstance().bindSensor(device, 0);
    }
}
