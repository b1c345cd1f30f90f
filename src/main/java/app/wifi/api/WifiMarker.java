package app.wifi.api;

/**
 * Marker interface with no members; implementing it adds no behavior.
 */
public interface WifiMarker{}
