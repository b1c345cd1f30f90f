/*
 * Loads native keychainlib on first use and exposes its key and IV getters.
 */
package com.zennolor.cn.keychainlib;

public class KeyChainLib {

    static {
        System.loadLibrary("keychainlib");
    }

    public static final native String getKey();
    public static final native String getIv();

}
