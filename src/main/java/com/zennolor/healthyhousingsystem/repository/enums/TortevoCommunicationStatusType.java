/*
 * Maps a stored integer to a communication status: None at ordinal 0, then OnLine at 1 and OffLine
 * at 2.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

public enum TortevoCommunicationStatusType {
    None,
    TortevoCommunicationStatusTypeOnLine,
    TortevoCommunicationStatusTypeOffLine;

    /**
     * Null gives null; values outside 0 to 2 give None rather than an index error, so 3 reads the
     * same as 0.
     */
    public static TortevoCommunicationStatusType getValue(Integer value) {
        if (value == null) return null;

        if (value < None.ordinal()) {
            return None;
        } else if (value > TortevoCommunicationStatusTypeOffLine.ordinal()) {
            return None;
        } else {
            return TortevoCommunicationStatusType.values()[value];
        }
    }
}
