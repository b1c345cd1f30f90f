/*
 * The single instance is created eagerly, and context stays null until some caller assigns it.
 */
package common;

import android.content.Context;

/**
 * Holds the application context for the UDP layer.
 */
public class ContextHolder {
    public static ContextHolder instance = new ContextHolder();
    public Context context;

    public static ContextHolder getInstance() {
        return instance;
    }
}
