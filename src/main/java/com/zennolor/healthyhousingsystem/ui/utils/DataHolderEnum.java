/*
 * Declares a single constant, SmartSleepStart, with no fields or methods.
 */
package com.zennolor.healthyhousingsystem.ui.utils;

public enum DataHolderEnum {
    SmartSleepStart
}
