/*
 * Checked exception that keeps a failure kind next to its text. The same text serves as both the
 * exception message and the value of getDescription.
 */
package com.calsalio.bluetoothbase.exception;

import com.calsalio.bluetoothbase.common.BleExceptionCode;

/**
 * A BLE failure with its kind and text.
 */
public class BleException extends Exception {
    private final BleExceptionCode code;
    private final String description;

    public BleException(BleExceptionCode code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    public BleExceptionCode getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
