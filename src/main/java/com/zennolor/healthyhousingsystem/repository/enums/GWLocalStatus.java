/*
 * Decodes the gateway's local connection status from an integer ordinal, with no data at 0.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * GWの接続状態(ローカル）
 */
public enum GWLocalStatus {

    /**
     * データなし
     */
    GWLocalStatusNone,

    /**
     * オフライン
     */
    GWLocalStatusOffLine,

    /**
     * オンライン
     */
    GWLocalStatusOnLine;

    /**
     * Null stays null; negatives give GWLocalStatusNone and values above 2 give
     * GWLocalStatusOnLine.
     */
    public static GWLocalStatus getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < GWLocalStatusNone.ordinal()) {
            return GWLocalStatusNone;
        }

        if (value > GWLocalStatusOnLine.ordinal()) {
            return GWLocalStatusOnLine;
        }

        return values()[value];
    }
}
