/*
 * Runs broadcastConfig back to back on one sender until MulticastSender.stopped becomes true,
 * clearing the flag first. A failed pass is printed and the next one starts; sentCount and onSent
 * advance only when a callback is set.
 */
package app.bind.device.multicast;

public class SendTask implements Runnable {
    public final MulticastSender sender;

    public SendTask(MulticastSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        MulticastSender.stopped = false;
        MulticastSender sender = this.sender;
        while (!MulticastSender.stopped) {
            try {
                sender.broadcastConfig();
                if (sender.callback != null) {
                    sender.sentCount++;
                    sender.callback.onSent("send " + sender.sentCount + " times");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
