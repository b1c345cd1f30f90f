/*
 * Runs scan, connect and disconnect steps, supplied by subclasses, on one worker thread that picks
 * the step from mode on each pass. All waiting and waking go through the lock monitor: the worker
 * waits there while paused, and a second thread made by setMode calls notifyAll each time it is
 * interrupted. start() picks a mode and unpauses, resume() pauses again, and stop() ends both
 * threads.
 */
package app.ap.worker;

import android.content.Context;

import app.ap.event.ApTaskState;
import util.bytes.ByteUtils;

import com.calsalio.bind.logic.api.bind.modules.ap.help.OnWiFiConnectListener;
import com.calsalio.bind.logic.api.bind.modules.ap.help.OnWiFiScanListener;

/**
 * 类描述：工作线程
 *
 *
 */

public abstract class ApWorker {
    public Context context;
    public Thread modeThread = null;
    /**
     * An empty array used only as the monitor that both threads wait on and notify.
     */
    public byte[] lock = new byte[0];
    public boolean running = true;
    /**
     * 0 scans, 1 connects and 2 disconnects; resume() and stop() set 3, which matches no case, so
     * that pass does nothing.
     */
    public int mode = 0;
    /**
     * Starts true, so the worker made by the constructor waits on lock until start() clears it and
     * setMode notifies.
     */
    public boolean paused = true;
    public Thread workerThread;
    public ApTaskState state;
    public OnWiFiScanListener scanListener;
    public OnWiFiConnectListener connectListener;

    public final void setMode(int mode) {
        this.mode = mode;
        // Interrupting a live mode thread breaks its wait, and its loop then calls notifyAll again
        // to wake the worker for the new mode.
        if (this.modeThread != null && this.modeThread.isAlive()) {
            this.modeThread.interrupt();
        } else {
            // wakes the worker thread whenever it is interrupted, until stopped
            this.modeThread = new Thread(new Runnable() {
                public void run() {
                    synchronized (lock) {
                        do {
                            lock.notifyAll();
                            try {
                                // Checked after each notifyAll, so after stop() this thread wakes
                                // the worker once more before it returns.
                                if (!running)
                                    return;
                                lock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } while (true);
                    }
                }
            }, "switchMode-" + ByteUtils.nameSuffix());
            this.modeThread.start();
        }
    }

    public ApWorker(Context context) {
        this.context = context;
        this.workerLoop = new Runnable() {
            public void run() {
                try {
                    synchronized (lock) {
                        // Comparing with workerThread lets stop(), which nulls it, or start(),
                        // which replaces it, end an older loop at its next check.
                        while (running && Thread.currentThread() == workerThread) {
                            if (paused) {
                                // An interrupt during this wait escapes to the outer catch and
                                // ends the thread; start() then makes a new one.
                                lock.wait();
                            }
                            switch (mode) {
                                case 0:
                                    try {
                                        scan();
                                        break;
                                    } catch (InterruptedException e1) {
                                        e1.printStackTrace();
                                    }
                                    break;
                                case 1:
                                    try {
                                        connect();
                                        break;
                                    } catch (InterruptedException e2) {
                                        e2.printStackTrace();
                                    } finally {
                                        // Clears working whether connect() returns or is
                                        // interrupted.
                                        if (state != null) {
                                            state.working = false;
                                        }
                                    }
                                    break;
                                case 2:
                                    try {
                                        disconnect();
                                        break;
                                    } catch (InterruptedException e3) {
                                        e3.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        this.workerThread = new Thread(workerLoop);
        this.workerThread.start();
    }

    public Runnable workerLoop;

    /**
     * Runs the given mode (0 scan, 1 join the hotspot, 2 back to the router), restarting the
     * worker if stop() ended it.
     */
    public void start(int mode) {
        // After stop(), workerThread is null, so a new thread is made and running is set back to
        // true; a live worker is reused.
        if (workerThread == null || !workerThread.isAlive()) {
            running = true;
            workerThread = new Thread(workerLoop);
            workerThread.start();
        }
        paused = false;
        setMode(mode);
    }

    public void resume() {
        // Acts only when not already paused.
        if (paused) return;
        paused = true;
        mode = 3;
        if (workerThread != null)
            workerThread.interrupt();
    }

    public void stop() {
        if (this.workerThread == null) {
            return;
        }
        this.running = false;
        // Clearing paused keeps the worker from waiting again before it sees that running is
        // false.
        this.paused = false;
        mode = 3;
        workerThread.interrupt();
        if (modeThread != null) {
            modeThread.interrupt();
        }
        workerThread = null;
    }

    public abstract void disconnect() throws InterruptedException;

    public abstract void connect() throws InterruptedException;

    public abstract void scan() throws InterruptedException;
}
