/*
 * Plain log record holding message text, tag, exception and trace details, plus device and app
 * identity fields, with a toString for debugging.
 */
package log.core;

public class HetLogBean {
    public String name;
    public String msg;
    public int tag;
    public String type;
    public String exception;
    public String traceLog;
    public String imei;
    public long time;
    public String appVersion;
    public String bundleId;
    public String device;
    public String system;
    public String appId;
    public String platform;

    @Override
    public String toString() {
        // Some labels differ from field names: type prints as tp and appVersion as appversion. The
        // channelId entry always prints the literal null because no such field exists.
        return "HetLogBean{" +
                "name='" + name + '\'' +
                ", msg='" + msg + '\'' +
                ", tag=" + tag +
                ", tp='" + type + '\'' +
                ", exception='" + exception + '\'' +
                ", traceLog='" + traceLog + '\'' +
                ", imei='" + imei + '\'' +
                ", time=" + time +
                ", appversion='" + appVersion + '\'' +
                ", bundleId='" + bundleId + '\'' +
                ", device='" + device + '\'' +
                ", system='" + system + '\'' +
                ", appId='" + appId + '\'' +
                ", platform='" + platform + '\'' +
                ", channelId='" + null + '\'' +
                '}';
    }
}
