/*
 * Wraps a received datagram with its sender and bytes, and the command and device info start at 0
 * and null until the setters fill them in. isOpenProtocol reads from the device info and is false
 * until one is set.
 */
package com.calsalio.udp.wifi.model;

/**
 * One received UDP datagram: sender address, raw bytes, and the device it describes. The byte
 * layout of the device frames is not in this tree, so deviceInfo is set by whoever decodes the
 * frame; PacketDispatcher maps its command type onto command (1 to 4).
 */
public class PacketModel {
    private String ip;
    private int port;
    private byte[] data;
    /**
     * A short here, while UdpDeviceDataBean carries its command type as an int.
     */
    private short command;
    private UdpDeviceDataBean deviceInfo;

    public PacketModel(String ip, int port, byte[] data) {
        this.ip = ip;
        this.port = port;
        this.data = data;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public byte[] getData() {
        return data;
    }

    public short getCommand() {
        return command;
    }

    public void setCommand(short command) {
        this.command = command;
    }

    /**
     * Each listener gets the packet with the command it maps to, starting from none.
     */
    public void resetCommendType() {
        command = 0;
    }

    public UdpDeviceDataBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(UdpDeviceDataBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public boolean isOpenProtocol() {
        return deviceInfo != null && deviceInfo.isOpenProtocol();
    }
}
