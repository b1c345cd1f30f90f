/*
 * Callback that receives each packet the dispatcher hands to it.
 */
package udp.listener;

import com.calsalio.udp.wifi.model.PacketModel;

public interface PacketListener {

    void onPacket(PacketModel model);
}
