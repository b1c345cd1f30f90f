/*
 * Serializable record of a remote server's IP and port, a local server's MAC, IP and port, plus a
 * user key and a product id. Constructors set the remote address and optionally one of the two
 * extra values, and setters fill in the rest.
 */
package com.calsalio.module.bean;

import java.io.Serializable;

public class ServerInfoBean implements Serializable {
    /**
     * 服务器ip
     */
    private String serverIp;
    /**
     * 服务器端口
     */
    private int serverPort;

    /**
     * 本地服务器mac地址
     */
    private String localServerMac;
    /**
     * 本地服务器ip地址
     */
    private String localServerIp;
    /**
     * 本地服务器端口
     */
    private int localServePort;

    /**
     * 用户key
     */
    private String userKey;

    public String getUserKey ( ) {
        return userKey;
    }

    public void setUserKey (String userKey) {
        this.userKey = userKey;
    }

    /**
     * 产品id
     */
    private int productId;

    public int getProductId ( ) {
        return productId;
    }

    public void setProductId (int productId) {
        this.productId = productId;
    }

    public String getServerIp ( ) {
        return serverIp;
    }

    public void setServerIp (String serverIp) {
        this.serverIp = serverIp;
    }

    public int getServerPort ( ) {
        return serverPort;
    }

    public void setServerPort (int serverPort) {
        this.serverPort = serverPort;
    }

    public String getLocalServerMac ( ) {
        return localServerMac;
    }

    public void setLocalServerMac (String localServerMac) {
        this.localServerMac = localServerMac;
    }

    public String getLocalServerIp ( ) {
        return localServerIp;
    }

    public void setLocalServerIp (String localServerIp) {
        this.localServerIp = localServerIp;
    }

    public int getLocalServePort ( ) {
        return localServePort;
    }

    public void setLocalServePort (int localServePort) {
        this.localServePort = localServePort;
    }


    /**
     * Leaves userKey null and productId 0.
     */
    public ServerInfoBean ( String serverip, int serverport ) {
        this.serverIp = serverip;
        this.serverPort = serverport;
    }

    /**
     * The three-argument overloads differ only in the type of the third argument: a String goes to
     * userKey and an int goes to productId, so new ServerInfoBean(ip, 8080, 7) sets productId to 7
     * and leaves userKey null.
     */
    public ServerInfoBean ( String serverip, int serverport, String userkey ) {
        this.serverIp = serverip;
        this.serverPort = serverport;
        this.userKey = userkey;
    }public ServerInfoBean ( String serverip, int serverport,int productId ) {
        this.serverIp = serverip;
        this.serverPort = serverport;
        this.productId = productId;
    }

    /**
     * Every field starts as null or 0 until its setter is called.
     */
    public ServerInfoBean ( ) {
    }

    /**
     * Prints only serverIp, serverPort and userKey; productId and the three local-server fields
     * are not shown.
     */
    @Override
    public String toString ( ) {
        return "ServerInfoBean{" +
                "serverIp='" + serverIp + '\'' +
                ", serverPort=" + serverPort +
                ", userKey='" + userKey + '\'' +
                '}';
    }
}
