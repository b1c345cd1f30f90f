/*
 * Empty marker interface with no methods.
 */
package app.bind.module.listener;

public interface ListenerMarker {
}
