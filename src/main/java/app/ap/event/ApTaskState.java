/*
 * Holds shared status for a task: working, paused and triggered flags, plus a retry limit and
 * timeout set by the constructor. ApWorker clears working after each connect attempt ends.
 */
package app.ap.event;

/**
 * 类描述：扫描状态
 *
 *
 */

public abstract class ApTaskState {

    public boolean working = false;

    public int maxRetries = 10;
    public boolean paused = false;
    public int timeout = 15;

    public ApTaskState(int maxRetries, int timeout) {
        this.maxRetries = maxRetries;
        this.timeout = timeout;
    }

    public boolean getWorking() {
        return this.working;
    }

    public void setWorking(boolean working) {
        this.working = working;
    }

    public boolean triggered = false;

    public boolean isTriggered() {
        return triggered;
    }

    public void setTriggered(boolean triggered) {
        this.triggered = triggered;
    }
}
