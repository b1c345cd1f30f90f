/*
 * Receives UDP multicast datagrams one at a time, strips a fixed 68-byte header, optionally
 * AES-decrypts the rest and sends the text on as an Android broadcast intent. onStartCommand
 * copies the encryption settings from the starting intent into fields and starts a single
 * MulticastReceiver thread, which reads those fields for each packet. Each loop pass creates a new
 * multicast lock and socket, receives one packet, then closes the socket and releases the lock, so
 * nothing stays joined between packets.
 */
package udp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.util.Log;

import app.util.crypto.AesUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;

public class MultiCastService extends Service {
    public MulticastSocket socket;
    public InetAddress groupAddress;
    public WifiManager.MulticastLock multicastLock;
    public boolean listening = true;
    /**
     * The receiver thread reads this on every packet, so a later start command changes how the
     * packets that follow are decoded.
     */
    public Boolean encryptFlag = false;
    public String aesKey = null;
    public String aesIv = null;
    /** Group and port the notices come on; runs and tests point them at this machine. */
    public static String groupHost = "224.0.0.80";
    public static int groupPort = 10500;
    /** Interface the group is joined on (the phone's Wi-Fi when null); runs and tests set their own, e.g. "lo". */
    public static String interfaceName;
    private MulticastReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand (Intent intent, int flags, int startId){
        Log.i("DemoLog", "DownloadIntentService -> onStartCommand, Thread: " + Thread.currentThread().getName()+" , startId: "+startId );
        // A null intent leaves the previous flag, key and IV in place.
        if (intent != null) {
            encryptFlag = intent.getBooleanExtra("encryptFlag",false);
            aesKey = intent.getStringExtra("sAesKey");
            aesIv = intent.getStringExtra("sAesIV");
        }
        try {
            // Only one receiver thread runs: repeated starts reuse a live thread and create a new
            // one only after the old one has ended.
            if (receiver == null || !receiver.isAlive()) {
                receiver = new MulticastReceiver();
                receiver.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The superclass result decides how the system restarts the service after it is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class MulticastReceiver extends Thread{
        @Override
        public void run() {
            while (true) {
                if (listening) {
                    try {
                        WifiManager wifi = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        multicastLock = wifi.createMulticastLock("multicast.test");
                        // Held for one receive so that multicast frames reach this app over Wi-Fi.
                        multicastLock.acquire();
                        //设置组播组的地址
                        groupAddress = InetAddress.getByName(groupHost);
                        socket = new MulticastSocket(groupPort);
                        // Without an interface name, the system picks the interface used to join
                        // the group.
                        if (interfaceName != null) socket.setNetworkInterface(NetworkInterface.getByName(interfaceName));
                        socket.joinGroup(groupAddress);
                        // A datagram longer than 1024 bytes is cut to this buffer.
                        byte[] data = new byte[1024];
                        DatagramPacket dp = new DatagramPacket(data, data.length);
                        socket.receive(dp);

                        // header: 2-byte command, 64-byte digest, 2-byte length; payload follows
                        byte[] receivedata = dp.getData();
                        int receivedatalen = dp.getLength();
                        // Datagrams shorter than the header are dropped. The lock is released here
                        // because continue skips the release after the try block, while finally
                        // still closes the socket.
                        if (receivedatalen < 68) {
                            multicastLock.release();
                            continue;
                        }
                        byte[] cmdfield = new byte[2];
                        System.arraycopy(receivedata,0,cmdfield,0,2);
                        byte[] md5field = new byte[64];
                        System.arraycopy(receivedata,2,md5field,0,64);
                        byte[] packetlen = new byte[2];
                        System.arraycopy(receivedata,66,packetlen,0,2);
                        // A 100-byte datagram gives a 32-byte payload copied from offset 68. The
                        // length field in bytes 66–67 is not read, so only getLength bounds the
                        // payload.
                        byte[] tempdata = new byte[receivedatalen - 68];
                        System.arraycopy(receivedata,68,tempdata,0,receivedatalen-68);

                        String msg;
                        if(encryptFlag){
                            // A decryption failure yields an empty message, which is still
                            // broadcast with its prefix.
                            try {
                                msg = AesUtil.decrypt(tempdata,aesKey,aesIv);
                            } catch (Exception e) {
                                msg = "";
                                e.printStackTrace();
                            }
                        }else{
                            // Decoded with the platform default charset.
                            msg = new String(tempdata);
                        }
                        // Receivers registered for this action get the text under the extra
                        // "info", with a notice prefix added.
                        Intent intent = new Intent("com.ljq.activity.CountService");
                        intent.putExtra("info", "通知:"+msg);
                        sendBroadcast(intent);

                        Log.i("MultiCastService", "run: "+msg);
                    }catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (socket != null) socket.close();
                    }
                    // Runs after a handled packet or an IOException and balances the acquire at
                    // the start of the pass.
                    multicastLock.release();
                }
            }
        }
    }

}
