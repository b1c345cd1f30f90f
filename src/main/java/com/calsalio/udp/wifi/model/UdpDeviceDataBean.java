/*
 * Holds one device's LAN fields as plain get/set pairs, where numbers default to 0 and flags to
 * false until something sets them. Nothing here checks the values or keeps the ip and port in line
 * with those of the packet.
 */
package com.calsalio.udp.wifi.model;

import java.io.Serializable;

/**
 * A device as a LAN UDP packet describes it: address, MAC, type, subtype, customer (brand) and the
 * packet's command type.
 */
public class UdpDeviceDataBean implements Serializable {
    private String deviceMac;
    private int deviceType;
    private int deviceSubType;
    private String ip;
    private int port;
    private int customerId;
    /**
     * PacketModel.isOpenProtocol forwards to this flag.
     */
    private boolean openProtocol;
    private int commandType;
    /**
     * Whoever sets this value chooses its time unit, because nothing here compares it with a
     * clock.
     */
    private long keepaliveTime;
    /**
     * Nothing here derives onLine from keepaliveTime, because the two are set independently.
     */
    private boolean onLine;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceSubType() {
        return deviceSubType;
    }

    public void setDeviceSubType(int deviceSubType) {
        this.deviceSubType = deviceSubType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public boolean isOpenProtocol() {
        return openProtocol;
    }

    public void setOpenProtocol(boolean openProtocol) {
        this.openProtocol = openProtocol;
    }

    public int getCommandType() {
        return commandType;
    }

    public void setCommandType(int commandType) {
        this.commandType = commandType;
    }

    /**
     * When the device was last heard on the LAN.
     */
    public long getKeepaliveTime() {
        return keepaliveTime;
    }

    public void setKeepaliveTime(long keepaliveTime) {
        this.keepaliveTime = keepaliveTime;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }
}
