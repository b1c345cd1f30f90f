/*
 * Holds only a static instance field; the class has no behaviour of its own.
 */
package app.innovation.support;

public class InstanceHolder {
    public static InstanceHolder instance;
}
