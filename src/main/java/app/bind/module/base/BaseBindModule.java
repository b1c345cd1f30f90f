/*
 * Base for bind helpers that each own a UdpDeviceHandler created in the constructor; its listener
 * casts each reply to UdpDeviceDataBean and does nothing more with it.
 */
package app.bind.module.base;

import com.calsalio.udp.wifi.model.UdpDeviceDataBean;

import udp.handler.UdpDeviceHandler;
import udp.handler.UdpDataListener;

public abstract class BaseBindModule<T> extends BaseBindTask<T> {
    public UdpDeviceHandler udpClient;

    public BaseBindModule() {
        udpClient = new UdpDeviceHandler(new UdpDataListener() {
            @Override
            public void onUdpData(Object data) {
                UdpDeviceDataBean deviceBean = (UdpDeviceDataBean) data;
            }
        });

    }

}
