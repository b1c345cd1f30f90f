/*
 * Fans each packet out to every registered listener. A listener whose class is named
 * UdpDeviceHandler gets any packet that carries device info. Other listeners get a command code
 * mapped from the device's command type; the open-protocol flag chooses which mapping applies. The
 * method synchronizes per instance, while listeners is a static set.
 */
package udp.listener;

import com.calsalio.udp.wifi.model.PacketModel;
import com.calsalio.udp.wifi.model.UdpDeviceDataBean;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import common.ContextHolder;
import udp.handler.UdpDeviceHandler;

/**
 * @Describle 设备包分配器
 *
 */

public class PacketDispatcher {
    public static Set<PacketListener> listeners = new HashSet<PacketListener>();

    public synchronized void dispatchPacket(PacketModel model) {
        Objects.requireNonNull(ContextHolder.getInstance());
        for (PacketListener i : listeners) {
            model.resetCommendType();
            // Matched by simple name, ignoring case, so a class with that name in any package
            // qualifies.
            if(UdpDeviceHandler.class.getSimpleName().equalsIgnoreCase(i.getClass().getSimpleName())) {

                if(model.getDeviceInfo() != null) {
                    i.onPacket(model);
                }

            } else if (model.isOpenProtocol()) {
                UdpDeviceDataBean packetBean = model.getDeviceInfo();

                if(packetBean != null) {
                    // Open-protocol mapping: for example, 0x304 becomes command 1, 0x305 becomes
                    // command 2 and 0x10E becomes command 4. Any other type is delivered without
                    // setting a command.
                    if (packetBean.getCommandType() == 0x204
                            || packetBean.getCommandType() == 0x304
                            || packetBean.getCommandType() == 0x104) {
                        model.setCommand((short) 1);
                        i.onPacket(model);
                    }else if(packetBean.getCommandType() == 0x105
                            || packetBean.getCommandType() == 0x305){
                        model.setCommand((short) 2);
                        i.onPacket(model);
                    }else if (packetBean.getCommandType() == 0x10E) {
                        model.setCommand((short) 4);
                        i.onPacket(model);
                    } else {
                        i.onPacket(model);
                    }
                }
            } else {
                UdpDeviceDataBean packetBean = model.getDeviceInfo();

                if(packetBean != null) {
                    // Other-protocol mapping: 7 gives 1, 5 gives 2, and 23 or 1 gives 3. Any other
                    // type is not delivered to this listener at all.
                    if(packetBean.getCommandType() == 7) {
                        model.setCommand((short) 1);
                        i.onPacket(model);
                    } else if(packetBean.getCommandType() == 5) {
                        model.setCommand((short) 2);
                        i.onPacket(model);
                    } else if(packetBean.getCommandType() == 23 || packetBean.getCommandType() == 1) {
                        model.setCommand((short) 3);
                        i.onPacket(model);
                    }
                }

            }
        }
    }
}
