/*
 * Handles a tap on the sleep-data device card. If the click throttle allows it, it finds the sleep
 * sensor name for the fragment's deviceId among all devices from the home DAO. It then asks the
 * advice view model to show a notice dialog with that name and id.
 */
package app.device.lightinggateway;

import android.view.View;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.ui.fragment.device.SleepingMeterDataDayFragment;

import app.data.model.DeviceEntry;
import app.cache.ClickThrottle;

/**
 * 睡眠数据电器卡片点击监听器
 */
public final class SleepingDeviceClickListener implements View.OnClickListener {
    public final SleepingMeterDataDayFragment fragment;

    public SleepingDeviceClickListener(SleepingMeterDataDayFragment fragment) {
        this.fragment = fragment;
    }

            @Override
            public final void onClick(View view) {
    SleepingMeterDataDayFragment self = fragment;
                if (!ClickThrottle.isClickAllowed()) {
                    return;
                }
                String deviceName = "";
                // The loop does not stop at a match, so with duplicate ids the last matching
                // entry's name is used; with no match the name stays empty.
                for (DeviceEntry deviceEntry : DataManager.instance.getHomeDao().getAllDevices()) {
                    if (self.deviceId.equals(deviceEntry.sleepSensorDeviceId))
                        deviceName = deviceEntry.sleepSensorDeviceName;
                }
                self.adviceViewModel.showNoticeDialog(self.requireActivity(), deviceName, self.deviceId);
            }
        }
