/*
 * Decodes the light gateway's communication state from an integer ordinal, where 1 is online and 2
 * is offline.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * ライトゲートウェイ通信状態
 */
public enum LightGWCommunicationStatusType {

    /**
     * None
     */
    None,

    /**
     * Online
     */
    LightGWCommunicationStatusTypeOnLine,

    /**
     * Offline
     */
    LightGWCommunicationStatusTypeOffLine;

    /**
     * Null stays null; -1 and 3 both map to None, so only 0 to 2 index values().
     */
    public static LightGWCommunicationStatusType getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < None.ordinal()) {
            return None;
        }

        if (value > LightGWCommunicationStatusTypeOffLine.ordinal()) {
            return None;
        }
        return LightGWCommunicationStatusType.values()[value];
    }
}
