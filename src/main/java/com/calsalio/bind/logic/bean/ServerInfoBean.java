/*
 * Serializable bag of server connection details: a remote server ip and port, a user key, a local
 * server ip, port and MAC, and a product id. The four constructors fill different subsets and
 * leave the other fields at null or 0, and the setters fill in the rest.
 */
package com.calsalio.bind.logic.bean;

import java.io.Serializable;

public class ServerInfoBean implements Serializable{

    private String serverIp;


    private int serverPort;


    private String userKey;


    /**
     * 本地服务器
     */

    private String localServerIp;

    /**
     * The local port is stored apart from serverPort; nothing copies one into the other.
     */
    private int localServePort;


    private String localServerMac;


    /**
     * 产品id
     */
    private int productId;

    public int getLocalServePort() {
        return localServePort;
    }

    public String getLocalServerIp() {
        return localServerIp;
    }

    public String getLocalServerMac() {
        return localServerMac;
    }

    public int getProductId() {
        return productId;
    }

    public String getServerIp() {
        return serverIp;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setLocalServePort(int localServePort) {
        this.localServePort = localServePort;
    }

    public void setLocalServerIp(String localServerIp) {
        this.localServerIp = localServerIp;
    }

    public void setLocalServerMac(String localServerMac) {
        this.localServerMac = localServerMac;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /**
     * With a String third argument this constructor sets userKey, while the form with an int third
     * argument sets productId, so the argument type decides which field is filled.
     */
    public ServerInfoBean(String serverIp, int serverPort, String userKey) {
        this.serverIp = serverIp;
        this.serverPort = serverPort;
        this.userKey = userKey;
    }

    public ServerInfoBean(String serverIp, int serverPort) {
        this.serverIp = serverIp;
        this.serverPort = serverPort;
    }

    public ServerInfoBean(String serverIp, int serverPort, int productId) {
        this.serverIp = serverIp;
        this.serverPort = serverPort;
        this.productId = productId;
    }

    public ServerInfoBean() {
    }

    @Override
    public String toString() {
        // Only serverIp, serverPort and userKey are printed; the local server fields and productId
        // never appear in this output.
        return "ServerInfoBean{" +
                "serverIp='" + serverIp + '\'' +
                ", serverPort=" + serverPort +
                ", userKey='" + userKey + '\'' +
                '}';
    }
}
