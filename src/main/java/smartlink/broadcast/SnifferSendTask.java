/*
 * Ends a round as soon as it runs: logs under the HFdebug tag, marks the shared sender as no
 * longer running, and closes its socket when one was opened.
 */
package smartlink.broadcast;

import android.util.Log;

/**
 * The send loop of the HF v3 broadcast smartlink (modules 3, 25). How it codes the SSID and
 * password into packet lengths is not in this tree and no caller shows it, so the loop sends
 * nothing: it ends the round and frees the socket.
 */
public class SnifferSendTask implements Runnable {
    public final BroadcastSenderBase broadcaster;

    public SnifferSendTask(BroadcastSenderBase broadcaster) {
        this.broadcaster = broadcaster;
    }

    @Override
    public void run() {
        Log.e("HFdebug", "HF v3 smartlink coding not available; nothing sent");
        // running is cleared before the close, and the null check lets the task finish on a sender
        // that never opened a socket.
        broadcaster.running = false;
        if (broadcaster.socket != null) {
            broadcaster.socket.close();
        }
    }
}
