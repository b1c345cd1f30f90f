/*
 * Keeps one entry per device address, merges repeated sightings into the first stored device, and
 * returns snapshots sorted by address.
 */
package ble.devices;

import com.calsalio.bluetoothbase.model.BluetoothLeDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceCache {

    public final Map<String, BluetoothLeDevice> devices = new HashMap<>();

    public void addDevice(BluetoothLeDevice device) {
        // A repeat sighting only passes its timestamp and RSSI to the stored device through
        // updateRssiReading, and the newer object is discarded.
        if (devices.containsKey(device.getAddress())) {
            devices.get(device.getAddress()).updateRssiReading(
                    device.getTimestamp(), device.getRssi());
        } else {
            devices.put(device.getAddress(), device);
        }
    }

    public List<BluetoothLeDevice> getDevices() {
        // Sorting a copy of the values means that sorting, or later edits to the returned list,
        // leave the map untouched.
        List<BluetoothLeDevice> devicesToReturn = new ArrayList<BluetoothLeDevice>(devices.values());
        // Sort the devices by address, ignoring case
        Collections.sort(devicesToReturn, new Comparator<BluetoothLeDevice>() {
            @Override
            public int compare(BluetoothLeDevice deviceA, BluetoothLeDevice deviceB) {
                return deviceA.getAddress().compareToIgnoreCase(deviceB.getAddress());
            }
        });
        return devicesToReturn;
    }

}
