/*
 * Converts a stored integer to offline or online by ordinal, keeping null as null.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * 通信状態タイプ
 * 
 */
public enum CommunicateStatus {

    /**
     * オフライン
     */
    offLine,
    
    /**
     * オンライン
     */
    onLine;

    /**
     * Out-of-range input is clamped: -1 gives offLine and 5 gives onLine.
     */
    public static CommunicateStatus getValue(Integer value) {
        if(value == null){
            return null;
        }

        if(value < offLine.ordinal()){
            return offLine;
        }
        if(value > onLine.ordinal()){
            return onLine;
        }
        return CommunicateStatus.values()[value];
    }
}
