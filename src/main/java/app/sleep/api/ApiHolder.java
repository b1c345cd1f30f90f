/*
 * Static holder for a shared DeviceApi; UnbindRequest creates it and sets api.
 */
package app.sleep.api;

public class ApiHolder {
    public DeviceApi api;
    public static ApiHolder instance;
}
