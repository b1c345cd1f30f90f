/*
 * Declares two constants, Success and Failure, with no fields or behavior.
 */
package com.calsalio.ui.sdk;

public enum CommonSaveDialog$DialogStatus {
    Success,
    Failure;

    CommonSaveDialog$DialogStatus() {
    }
}
