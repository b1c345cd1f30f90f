/*
 * Tests PacketDispatcher with packets that arrive already decoded. onlyOurListeners saves and
 * empties the static listener set and clears DeviceCache before each test, and restore puts the
 * saved listeners back afterwards. The first test records each packet's command type and mapped
 * command for closed and open protocols. The second sends packets through ModuleManager's
 * udpClient to a BindHandler, then runs KeepaliveManager.checkKeepalives on the DeviceCache that
 * dispatch filled.
 */
package udp.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calsalio.bind.logic.api.bind.bean.ModuleType;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.udp.wifi.model.PacketModel;
import com.calsalio.udp.wifi.model.UdpDeviceDataBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.bind.flow.ModuleManager;
import app.bind.module.listener.BindHandler;
import testsupport.AppTestRunner;
import udp.cache.DeviceCache;
import udp.keepalive.KeepaliveTarget;
import udp.keepalive.worker.KeepaliveManager;

/**
 * LAN packets from devices go to the bind and to the other listeners with their command mapped, and keep-alive
 * marks devices on- and offline. Decoding a datagram into its device is not in the tree, so packets come decoded.
 */
@RunWith(AppTestRunner.class)
public class PacketDispatcherTest {

    private Set<PacketListener> saved;
    private final List<String> heard = new ArrayList<>();
    /**
     * Records each packet as "commandType->command". For example, closed-protocol type 7 mapped to
     * command 1 gives "7->1".
     */
    private final PacketListener recorder = model -> heard.add(model.getDeviceInfo().getCommandType() + "->" + model.getCommand());

    @Before
    public void onlyOurListeners() {
        // Copied before clearing, so restore can put the same listeners back.
        saved = new HashSet<>(PacketDispatcher.listeners);
        PacketDispatcher.listeners.clear();
        // Clearing keeps devices from earlier tests out of the keep-alive check.
        DeviceCache.devices.clear();
    }

    @After
    public void restore() {
        PacketDispatcher.listeners.clear();
        PacketDispatcher.listeners.addAll(saved);
    }

    private static PacketModel packet(String mac, int type, int subType, int command, boolean open) {
        UdpDeviceDataBean device = new UdpDeviceDataBean();
        device.setDeviceMac(mac);
        device.setDeviceType(type);
        device.setDeviceSubType(subType);
        device.setIp("127.0.0.9");
        device.setPort(6000);
        device.setCommandType(command);
        device.setOpenProtocol(open);
        // The packet has no bytes; the test supplies its device info directly.
        PacketModel model = new PacketModel("127.0.0.9", 6000, new byte[0]);
        model.setDeviceInfo(device);
        return model;
    }

    @Test
    public void commandTypesMapPerProtocol() {
        PacketDispatcher.listeners.add(recorder);
        PacketDispatcher dispatcher = new PacketDispatcher();
        for (int type : new int[]{7, 5, 23, 1, 9}) {
            dispatcher.dispatchPacket(packet("A1", 6, 3, type, false));
        }
        for (int type : new int[]{0x104, 0x204, 0x105, 0x305, 0x10E, 0x999}) {
            dispatcher.dispatchPacket(packet("A1", 6, 3, type, true));
        }
        // Closed protocol type 9 is missing from the list, so it reached no listener. On the open
        // protocol, 0x104 and 0x204 both give 1, 0x105 and 0x305 both give 2, and 0x10E gives 4.
        // The unknown 0x999 still arrives, with command 0.
        assertEquals("[7->1, 5->2, 23->3, 1->3, 260->1, 516->1, 261->2, 773->2, 270->4, 2457->0]", heard.toString());
    }

    @Test
    public void theTargetDeviceReachesTheBindOnceAndStaysAliveWhileHeard() {
        ModuleManager manager = ModuleManager.getInstance();
        List<DeviceProductBean> bound = new ArrayList<>();
        manager.bindHandler = new BindHandler() {
            // Each device handed to the bind is recorded; the result of add is true.
            public boolean onBind(Object device) { return bound.add((DeviceProductBean) device); }
            public boolean onError(Object device, Throwable e) { return false; }
        };
        DeviceProductBean target = new DeviceProductBean();
        target.setModuleId(70);
        target.setDeviceTypeId(6);
        target.setDeviceSubtypeId(3);
        // The target MAC is lowercase while the packets use uppercase, and the single bind below
        // shows the match ignores case.
        target.setDeviceMacAddr("a1b2c3d4e5f6");
        manager.targetDevice = target;
        // Emptied so a MAC handled in an earlier test does not stop this one from binding.
        manager.processedMacs.clear();
        manager.udpClient.bindModule = null;
        PacketDispatcher.listeners.add(manager.udpClient);

        PacketDispatcher dispatcher = new PacketDispatcher();
        dispatcher.dispatchPacket(packet("A1B2C3D4E5F0", 6, 3, 7, false)); // another device
        dispatcher.dispatchPacket(packet("A1B2C3D4E5F6", 6, 4, 7, false)); // other subtype
        dispatcher.dispatchPacket(packet("A1B2C3D4E5F6", 6, 3, 7, true));
        dispatcher.dispatchPacket(packet("A1B2C3D4E5F6", 6, 3, 7, true));
        // Only the last two packets match the target's MAC, type and subtype, and the repeat is
        // not bound a second time.
        assertEquals(1, bound.size());
        assertEquals(ModuleType.AP, bound.get(0).getModuleType());
        assertEquals("127.0.0.9", bound.get(0).getIp());
        // The bound device takes the packet's IP, and protocol version 11 is what this test
        // expects for the open-protocol packet.
        assertEquals(11, bound.get(0).getProtocolVersion());

        List<String> results = new ArrayList<>();
        KeepaliveTarget watch = new KeepaliveTarget() {
            public void onKeepaliveResult(boolean success, String address) { results.add(address + "=" + success); }
        };
        // Three addresses: one heard in this test, one whose keep-alive time is pushed back, and
        // one that was never heard.
        watch.addresses.add("A1B2C3D4E5F6");
        watch.addresses.add("A1B2C3D4E5F0");
        watch.addresses.add("0000000000AA");
        KeepaliveManager keepalive = KeepaliveManager.getInstance();
        keepalive.targets.add(watch);
        try {
            // Set 21 s in the past, older than checkKeepalives accepts, so this device is reported
            // false and removed from DeviceCache.
            DeviceCache.devices.get("A1B2C3D4E5F0").setKeepaliveTime(System.currentTimeMillis() - 21_000);
            keepalive.checkKeepalives();
        } finally {
            // Removed in finally, so KeepaliveManager's shared target list drops it even if the
            // check throws.
            keepalive.targets.remove(watch);
        }
        assertTrue(results.contains("A1B2C3D4E5F6=true"));
        assertTrue(results.contains("A1B2C3D4E5F0=false"));
        assertTrue(results.contains("0000000000AA=false"));
        assertEquals(false, DeviceCache.devices.containsKey("A1B2C3D4E5F0"));
        // The device heard in this test stays in the cache and is marked online.
        assertTrue(DeviceCache.devices.get("A1B2C3D4E5F6").isOnLine());
    }
}
