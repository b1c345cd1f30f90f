/*
 * Base type that names the MAC addresses to watch and receives a keepalive verdict for each one.
 */
package udp.keepalive;

import java.util.HashSet;

public abstract class KeepaliveTarget {
    public HashSet<String> addresses = new HashSet<String>();
    
    public KeepaliveTarget() {
    }
    
    public abstract void onKeepaliveResult(boolean success, String address);
}
