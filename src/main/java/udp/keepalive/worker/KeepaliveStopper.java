/*
 * Empties the manager's target list and wakes its loop, clearing the thread reference under the
 * same lock the loop holds.
 */
package udp.keepalive.worker;

public class KeepaliveStopper implements Runnable {
    public final KeepaliveManager manager;
    
    public KeepaliveStopper(KeepaliveManager manager) {
        this.manager = manager;
    } 
    
    @Override
    public void run() {
        synchronized (manager.targets) {
            manager.targets.clear();
            manager.targets.notifyAll();
            manager.thread = null;
        }
    }
}
