/*
 * Repeats timed send rounds while the manager's running flag is true. Each round loads the shared
 * MulticastSender with the three arrays, clears its callback, starts a SendTask on a new thread,
 * waits startDelaySeconds, sets MulticastSender.stopped so the task ends after its current pass,
 * then waits endDelaySeconds; with the defaults a round lasts 23 s.
 */
package app.bind.device.multicast;

public class SendLoop implements Runnable {

    public final MulticastManager manager;
    public final byte[] dataBytes;
    public final byte[] keyBytes;
    public final byte[] extraBytes;

    public SendLoop(MulticastManager manager, byte[] dataBytes, byte[] keyBytes, byte[] extraBytes) {
        this.manager = manager;
        this.dataBytes = dataBytes;
        this.keyBytes = keyBytes;
        this.extraBytes = extraBytes;
    }

    @Override
    public void run() {
        while (manager.running) {
            try {
                MulticastSender sender = MulticastManager.sender;
                sender.passwordBytes = dataBytes;
                sender.ssidBytes = keyBytes;
                sender.extraBytes = extraBytes;
                sender.callback = null;
                new Thread(new SendTask(sender)).start();
                try {
                    Thread.sleep(MulticastTimings.startDelaySeconds * 1000);
                    MulticastSender.stopped = true;
                    Thread.sleep(MulticastTimings.endDelaySeconds * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
