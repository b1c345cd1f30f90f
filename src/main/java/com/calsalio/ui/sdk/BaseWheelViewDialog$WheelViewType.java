/*
 * Declares three constants, ONE, TWO and THREE, with no fields or behavior.
 */
package com.calsalio.ui.sdk;

public enum BaseWheelViewDialog$WheelViewType {
    ONE,
    TWO,
    THREE;

    BaseWheelViewDialog$WheelViewType() {
    }
}
