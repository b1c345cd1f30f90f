/*
 * A top-level enum with the same four cipher kind names as the nested enums.
 */
package com.calsalio.bind.logic.api.bind.modules.ap.utils;

/**
 * 功能：Wifi加密类型 <br/>
 * <p>
 */
public enum WifiConnect$WifiCipherType
{
    WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
}
