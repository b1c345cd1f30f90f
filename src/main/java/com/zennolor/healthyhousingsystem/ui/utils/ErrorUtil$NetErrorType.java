/*
 * Declares five constants, None through ReStart, with no fields or methods.
 */
package com.zennolor.healthyhousingsystem.ui.utils;

public enum ErrorUtil$NetErrorType {
    None, Login, LoinWithOutClearToken, LoginWithLogOut, ReStart
}
