/*
 * Holds an app version string and uuid, with state starting at 1.
 */
package app.data.model;

public class AppInformation {
    public String version;
    public Integer state = 1;
    public Integer id;
    public String uuid;
}
