/*
 * Mutable, serializable carrier for one device being found and bound: its scan identity, product
 * and module ids, device type, network address, protocol bytes, bind settings, router and
 * access-point Wi-Fi, app credentials and free-form data. Callers fill it through setters and pass
 * it along, and clone gives a copy that shares every object field with the original. Numeric
 * fields start at 0 and object fields at null until they are set.
 */
package com.calsalio.module.bean;

import android.net.wifi.ScanResult;

import module.registry.ModuleConstants;

import java.io.Serializable;

/**
 * 功能：模块载体
 */

public class ModuleBean<T, TM> implements Serializable, Cloneable {
    /**
     * 主机类型
     */
    private int hostType;

    /**
     * 扫描到的设备的唯一标识
     * 固件serialid，Mac地址，蓝牙UUID，设备名称等
     */
    private String identify;
    /**
     * 无线网络接口
     */
    private ModuleConstants netWorkApi;

    /**
     * 产品id
     */
    private int productId;
    /**
     * 模块id
     */
    private int moduleId;
    /**
     * 调试模块
     */
    private TM module;

    /**
     * Returns the TM instance given to setModule, or null; toString prints it through the module's
     * own toString.
     */
    public TM getModule ( ) {
        return module;
    }

    public void setModule (TM module) {
        this.module = module;
    }

    /**
     * 扩充service可用
     */
    private T data;

    /**
     * 传递进来的额外自定义数据
     */

    private Object args;

    public ModuleBean ( ) {
    }

    /**
     * Stores the given T as data, and every other field keeps its default: 0 for numbers and null
     * for objects.
     */
    public ModuleBean (T data) {
        this.data = data;
    }

    /**
     * The scan identity is kept only here, and toString leaves it out, so it does not appear in
     * printed output.
     */
    public String getIdentify ( ) {
        return identify;
    }

    public void setIdentify (String identify) {
        this.identify = identify;
    }

    public int getProductId ( ) {
        return productId;
    }

    public void setProductId (int productId) {
        this.productId = productId;
    }

    public int getModuleId ( ) {
        return moduleId;
    }

    public void setModuleId (int moduleId) {
        this.moduleId = moduleId;
    }

    public T getData ( ) {
        return data;
    }

    public void setData (T data) {
        this.data = data;
    }

    /**
     * args is untyped, so callers must cast the returned value to whatever type they stored.
     */
    public Object getArgs ( ) {
        return args;
    }

    public void setArgs (Object args) {
        this.args = args;
    }

    public ModuleConstants getNetWorkApi ( ) {
        return netWorkApi;
    }

    public void setNetWorkApi (ModuleConstants netWorkApi) {
        this.netWorkApi = netWorkApi;
    }

    public String getDevMacAddr ( ) {
        return devMacAddr;
    }

    public void setDevMacAddr (String devMacAddr) {
        this.devMacAddr = devMacAddr;
    }

    public int getDevType ( ) {
        return devType;
    }

    public void setDevType (int devType) {
        this.devType = devType;
    }

    public int getDevSubType ( ) {
        return devSubType;
    }

    public void setDevSubType (int devSubType) {
        this.devSubType = devSubType;
    }

    /**
     * command is a short, so a larger int must be cast and will wrap; for example, (short) 40000
     * is stored as -25536.
     */
    public short getCommand ( ) {
        return command;
    }

    public void setCommand (short command) {
        this.command = command;
    }

    public String getIp ( ) {
        return ip;
    }

    public void setIp (String ip) {
        this.ip = ip;
    }

    public int getPort ( ) {
        return port;
    }

    public void setPort (int port) {
        this.port = port;
    }

    /**
     * protocolHead and protocolVersion are bytes with a range of -128 to 127, so (byte) 200 is
     * stored as -56.
     */
    public byte getProtocolHead ( ) {
        return protocolHead;
    }

    public void setProtocolHead (byte protocolHead) {
        this.protocolHead = protocolHead;
    }

    public int getBindType ( ) {
        return bindType;
    }

    public void setBindType (int bindType) {
        this.bindType = bindType;
    }

    public int getBrandId ( ) {
        return brandId;
    }

    public void setBrandId (int brandId) {
        this.brandId = brandId;
    }

    public byte getProtocolVersion ( ) {
        return protocolVersion;
    }

    public void setProtocolVersion (byte protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getApPassword ( ) {
        return apPassword;
    }

    public void setApPassword (String apPassword) {
        this.apPassword = apPassword;
    }

    public WiFiBean getRouterWiFi ( ) {
        return routerWiFi;
    }

    public void setRouterWiFi (WiFiBean routerWiFi) {
        this.routerWiFi = routerWiFi;
    }

    /**
     * Returns ApWiFi, the access-point network, which is kept apart from routerWiFi; setApWiFi can
     * assign without this because the field name differs from the parameter in case.
     */
    public WiFiBean getApWiFi ( ) {
        return ApWiFi;
    }

    public void setApWiFi (WiFiBean apWiFi) {
        ApWiFi = apWiFi;
    }

    /**
     * 产品类型
     */
    private int devType;
    /**
     * 子类型
     */
    private int devSubType;

    /**
     * 指令
     */
    private short command;
    /**
     * wifi模组ip
     */
    private String ip;
    /**
     * wifi服务模块端口
     */
    private int port;
    /**
     * 协议头类型
     */
    private byte protocolHead;
    /**
     * 绑定类型
     */
    private int bindType;
    /**
     * 品牌id
     */
    private int brandId;
    /**
     * 协议版本
     */
    private byte protocolVersion;
    /**
     * 家庭wifi
     */
    private WiFiBean routerWiFi;
    /**
     * wifi vp
     */
    private WiFiBean ApWiFi;

    /**
     * 家住wifi密码
     */
    private String apPassword;

    private String appId;
    private String appSecret;

    /**
     * appId and appSecret are stored as given, with no checks, and toString prints both of them.
     */
    public String getAppId ( ) {
        return appId;
    }

    public void setAppId (String appId) {
        this.appId = appId;
    }

    public String getAppSecret ( ) {
        return appSecret;
    }

    public void setAppSecret (String appSecret) {
        this.appSecret = appSecret;
    }


    /**
     * 绑定码
     */
    private String bindCode;

    public String getBindCode ( ) {
        return bindCode;
    }

    public void setBindCode (String bindCode) {
        this.bindCode = bindCode;
    }

    /**
     * 电台名
     */
    private String radioCastName;

    public String getRadioCastName ( ) {
        return radioCastName;
    }

    public void setRadioCastName (String radioCastName) {
        this.radioCastName = radioCastName;
    }

    /**
     * 设备mac地址
     */
    private String devMacAddr;

    public void setScanResult (ScanResult result) {
    }

    /**
     * hostType is stored as given; nothing here checks it against a set of allowed values.
     */
    public int getHostType ( ) {
        return hostType;
    }

    public void setHostType (int hostType) {
        this.hostType = hostType;
    }


    /**
     * 二维码
     */
    private String qrCode;

    /**
     * qrCode and imei, like identify, are left out of toString.
     */
    public String getQrCode ( ) {
        return qrCode;
    }

    public void setQrCode (String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * imei
     */
    private String imei;

    public String getImei ( ) {
        return imei;
    }

    public void setImei (String imei) {
        this.imei = imei;
    }

    /**
     * Object.clone makes a shallow copy: primitives are duplicated, but routerWiFi, ApWiFi, data,
     * module, netWorkApi and args point to the same objects, so editing a WiFiBean through the
     * copy also changes the original.
     */
    @Override
    public ModuleBean clone ( ) {
        // Because the class implements Cloneable, super.clone does not throw here; the catch
        // branch, which would return null, is reached only without that interface.
        ModuleBean modulebean = null;
        try {
            // The result is a raw ModuleBean, so callers lose the T and TM type arguments and need
            // their own casts.
            modulebean = (ModuleBean) super.clone ();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace ();
        }
        return modulebean;
    }

    /**
     * Builds one line from most fields and calls toString on data, module, netWorkApi and both
     * WiFiBean objects, so each WiFiBean's ssid, password and data also appear nested inside it.
     */
    @Override
    public String toString ( ) {
        return "ModuleBean{" +
                "productId=" + productId +
                ", moduleId=" + moduleId +
                ", devMacAddr='" + devMacAddr + '\'' +
                ", devType=" + devType +
                ", devSubType=" + devSubType +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                ", protocolHead=" + protocolHead +
                ", bindType=" + bindType +
                ", brandId=" + brandId +
                ", protocolVersion=" + protocolVersion +
                ", apPassword='" + apPassword + '\'' +
                ", routerWiFi=" + routerWiFi +
                ", ApWiFi=" + ApWiFi +
                ", hostType=" + hostType +
                ", appId='" + appId + '\'' +
                ", appSecret='" + appSecret + '\'' +
                ", bindCode='" + bindCode + '\'' +
                ", radioCastName='" + radioCastName + '\'' +
                ", data=" + data +
                ", module=" + module +
                ", netWorkApi=" + netWorkApi +
                '}';
    }
}
