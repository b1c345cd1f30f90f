/*
 * Rejects rapid repeat clicks across the whole app. A click is allowed only when more than 400 ms
 * have passed since the last allowed click, which is kept in one shared static timestamp.
 */
package app.cache;

public class ClickThrottle {

    public static long lastClickTime;

    /**
     * 判断两次点击的间隔，如果不超过400毫秒，则认为是多次无效点击
     *
     * @return boolean
     */
    public synchronized static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 400) { // 超过400毫秒，则认为有效点击
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
