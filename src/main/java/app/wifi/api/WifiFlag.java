/*
 * Declares no members, so implementing it adds no behaviour.
 */
package app.wifi.api;

public interface WifiFlag{}
