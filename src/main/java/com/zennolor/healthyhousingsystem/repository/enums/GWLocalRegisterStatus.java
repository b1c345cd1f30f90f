/*
 * Decodes the gateway's local authorisation state from an integer ordinal running from DataNone at
 * 0 to Authorized at 3.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * GWの登録状態(ローカル）
 */
public enum GWLocalRegisterStatus {

    /**
     * データなし
     */
    GWLocalRegisterStatusDataNone,

    /**
     * 自動認証できない
     */
    GWLocalRegisterStatusUnauthorizedAuto,

    /**
     * 認証できない
     */
    GWLocalRegisterStatusUnauthorized,

    /**
     * 認証済み
     */
    GWLocalRegisterStatusAuthorized;

    /**
     * Null stays null; below 0 yields DataNone, above 3 yields Authorized, and 0 to 3 index
     * values() directly.
     */
    public static GWLocalRegisterStatus getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < GWLocalRegisterStatusDataNone.ordinal()) {
            return GWLocalRegisterStatusDataNone;
        }

        if (value > GWLocalRegisterStatusAuthorized.ordinal()) {
            return GWLocalRegisterStatusAuthorized;
        }

        return values()[value];
    }
}
