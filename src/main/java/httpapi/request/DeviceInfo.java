/*
 * Holds the address and identity of one device service: server name, host, port, device id,
 * session id and full service name. checkNull reports whether the fields needed to reach the
 * device are filled in.
 */
package httpapi.request;

import android.text.TextUtils;

public class DeviceInfo {

    private String serverName;
    private String host;
    /**
     * This is a boxed Integer, so an unset port stays null and checkNull can detect it.
     */
    private Integer port;
    private String deviceId;
    private String sessionId;
    private String serviceFullName;

    /**
     * Returns true only when serverName, host and deviceId are non-empty and port is non-null.
     * TextUtils.isEmpty treats null and "" alike. sessionId and serviceFullName are not checked.
     */
    public boolean checkNull() {
        return !TextUtils.isEmpty(this.serverName) &&
                !TextUtils.isEmpty(this.host) &&
                this.port != null &&
                !TextUtils.isEmpty(this.deviceId);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHost() {
        return host;
    }

    public Integer getPort() {
        return port;
    }

    public String getServerName() {
        return serverName;
    }
    public String getServiceFullName() {
        return serviceFullName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setServiceFullName(String serviceFullName) {
        this.serviceFullName = serviceFullName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
