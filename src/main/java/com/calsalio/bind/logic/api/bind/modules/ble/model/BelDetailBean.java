/*
 * Describes one scanned Bluetooth device. parse takes the name, address and signal from the
 * device, then walks the advertisement bytes as length-type records. At the first manufacturer
 * record, type 0xFF, it decodes a fixed 19-byte layout that overwrites the type ids and MAC taken
 * from the name and address. Decoded numbers are stored as decimal strings, and the two static
 * helpers render byte runs as uppercase hex.
 */
package com.calsalio.bind.logic.api.bind.modules.ble.model;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import util.bytes.ByteUtils;

import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * 功能：蓝牙设备信息<br/>
 */
public class BelDetailBean implements Serializable {
    public static final String HET_BLE_NAME_PRE = "het-";
    private static final int MIN_LEN_HET_BLE_NAME = 10;
    private String name = "";
    private String mac = "";
    private String devTypeId = "";
    private String devSubTypeId = "";
    private String brandId = "";
    private int signal = 0;
    private BluetoothDevice dev;//蓝牙设备
    private boolean isHetDevice = false;

    private String vendorNumber;   //厂商number 2字节
    private String productNo;      //厂商出货号   1字节
    private byte[] weChat;    //3字节
    private String deviceCode;   //设备码 8字节

    /**
     * Each byte becomes two uppercase hex digits with no separator, so {0x0A, 0xB1} gives "0AB1".
     * The 0xFF mask stops negative bytes from sign-extending.
     */
    public static String byteToMac(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Works like byteToMac on len bytes from start and throws if start plus len exceeds the array
     * length.
     */
    public static String byteToString(byte[] b, int start, int len) {
        StringBuffer sb = new StringBuffer();
        for (int i = start; i < len + start; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * 解析蓝牙设备名称、地址和广播数据
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public BelDetailBean parse(BluetoothDevice device, int rssi, byte[] data) {
        this.dev = device;
        if (dev.getName() != null) {
            // Lowercasing makes both the prefix check and the split below case-insensitive.
            name = dev.getName().toLowerCase();
            if (name.startsWith(HET_BLE_NAME_PRE) && name.length() >= MIN_LEN_HET_BLE_NAME) {
                this.isHetDevice = true;
            }

            // For example, "het-ab-12-3" splits into four parts, so devTypeId becomes "12" and
            // devSubTypeId becomes "3"; names with fewer parts keep the empty defaults.
            String[] arr = name.split("-");

            if (arr.length >= 4) {
                devTypeId = arr[2] == null ? null : arr[2].trim();
                devSubTypeId = arr[3] == null ? null : arr[3].trim();
            }
        }
        if (dev.getAddress() != null) {
            // "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff".
            mac = dev.getAddress().replace(":", "").toLowerCase();
        }

        this.signal = rssi;
        // Runs last, so fields decoded from a manufacturer record replace the values taken from
        // the name and address.
        parseData(data);
        return this;
    }

    public void parseData(byte[] data) {
        // At least three bytes are needed for one length byte, one type byte and some payload.
        if (data == null || data.length <= 2) {
            return;
        }
        // A freshly allocated buffer has its backing array starting at index 0, which lets
        // parseHetProtocol index array() by position.
        ByteBuffer buffer = ByteBuffer.allocate(data.length);
        buffer.put(data);
        buffer.flip();
        boolean moreData = buffer.remaining() > 2;
        while (moreData) {
            // The length counts the type byte plus the payload, and a zero length marks the end of
            // the data.
            byte l = buffer.get();//长度
            moreData = l != 0;
            if (!moreData) {
                break;
            }

            byte dt = buffer.get();//type

            // For example, l=5 means one type byte and four payload bytes, so len=4 bytes are
            // skipped.
            byte len = (byte) (l - 1);//长度

            if ((dt & 0xFF) == 0xFF) {
                parseHetProtocol(buffer);
                break;
            } else {
                if (len > 0) {
                    //不等于 厂商数据类型 0x ff 就跳过此数据
                    buffer.position(Math.min(buffer.position() + len, buffer.limit()));
                }
            }
            moreData = buffer.remaining() > 2;
        }
    }

    private void parseHetProtocol(ByteBuffer buffer) {
        if (buffer == null) return;
        // The limit equals the capacity here, so this checks that 19 bytes remain after the type
        // byte.
        if (buffer.capacity() - buffer.position() < 19) return;

        // Layout of the 19 bytes: vendor 2, brand 4, type 2, subtype 1, product number 1, extra 3,
        // MAC 6.
        byte[] dst = new byte[19];
        System.arraycopy(buffer.array(), buffer.position(), dst, 0, dst.length);

        // Bytes 2 to 9 cover the brand through the product number and give a 16-character hex
        // code.
        deviceCode = byteToString(dst,2,8);

        // ByteBuffer reads big-endian by default, and the mask keeps the result in 0 to 65535.
        int vendorNumber = buffer.getShort() & 0x0000FFFF;// 厂商id
        System.out.println(vendorNumber);
        setVendorNumber(String.valueOf(vendorNumber));

        int brandId = buffer.getInt() & 0x000FFFFFFFF;// 品牌id
        setBrandId(String.valueOf(brandId));

        int devTypeId = buffer.getShort() & 0x0FFFF;// 设备大类
        setDevTypeId(String.valueOf(devTypeId));

        int devSubTypeId = buffer.get() & 0x0FF;// 设备小类
        setDevSubTypeId(String.valueOf(devSubTypeId));

        int productNo = buffer.get() & 0x0FF;// 序号
        setProductNo(String.valueOf(productNo));

        byte[] weChat=new byte[3];
        buffer.get(weChat);
        setWeChat(weChat);

        //MAC地址
        byte[]macBuff=new byte[6];
        buffer.get(macBuff);
        // Replaces the lowercase address from parse with this uppercase MAC, written without
        // separators.
        this.setMac(byteToMac(macBuff));


        String log = ByteUtils.toHexString(dst);

        System.out.println("#### ble.parseHetProtocol " + log);
        System.out.println("#### ble.parseHetProtocol 厂商 ID:" + vendorNumber + " 厂商代号:" + brandId + " 设备大类:"
                + devTypeId + " 设备小类:" + devSubTypeId + " 序号：" + productNo +"MAC地址:"+byteToString(macBuff,0,6));
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getVendorNumber() {
        return vendorNumber;
    }

    public void setVendorNumber(String vendorNumber) {
        this.vendorNumber = vendorNumber;
    }

    public byte[] getWeChat() {
        return weChat;
    }

    public void setWeChat(byte[] weChat) {
        this.weChat = weChat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDevTypeId() {
        return devTypeId;
    }

    public void setDevTypeId(String devTypeId) {
        this.devTypeId = devTypeId;
    }

    public String getDevSubTypeId() {
        return devSubTypeId;
    }

    public void setDevSubTypeId(String devSubTypeId) {
        this.devSubTypeId = devSubTypeId;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public boolean isHetDevice() {
        return isHetDevice;
    }

    public void setIsHetDevice(boolean isHetDevice) {
        this.isHetDevice = isHetDevice;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public BluetoothDevice getDev() {
        return dev;
    }

    public void setDev(BluetoothDevice dev) {
        this.dev = dev;
    }

    @Override
    public String toString() {
        // Leaves out the brand, vendor, product number, device code and extra bytes.
        final StringBuilder sb = new StringBuilder("BelDetailBean{");
        sb.append("name='").append(name).append('\'');
        sb.append(", mac='").append(mac).append('\'');
        sb.append(", devTypeId='").append(devTypeId).append('\'');
        sb.append(", devSubTypeId='").append(devSubTypeId).append('\'');
        sb.append(", signal=").append(signal);
        sb.append(", dev=").append(dev);
        sb.append(", isHetDevice=").append(isHetDevice);
        sb.append('}');
        return sb.toString();
    }

}
