/*
 * Allows one action per 500 ms across the process: tryAcquire returns true and records the time
 * only when more than 500 ms have passed since the last accepted call.
 */
package app.innovation.support;

public class Throttle {
    public static long lastTime;

    public static boolean tryAcquire() {
        boolean result;
        long time = System.currentTimeMillis();
        if (time - lastTime > 500) {
            lastTime = time;
            result = true;
        } else {
            result = false;
        }
        return result;
    }

}
