/*
 * Shortcut for a BleException of kind OTHER that takes only its text.
 */
package com.calsalio.bluetoothbase.exception;

import com.calsalio.bluetoothbase.common.BleExceptionCode;

public class OtherException extends BleException {
    public OtherException(String description) {
        super(BleExceptionCode.OTHER, description);
    }
}
