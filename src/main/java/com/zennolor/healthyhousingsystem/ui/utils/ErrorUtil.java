/*
 * The outer class holds nothing itself and only gives the nested enum its qualified name,
 * ErrorUtil.NetErrorType.
 */
package com.zennolor.healthyhousingsystem.ui.utils;

/**
 * Holds the kinds of network error that CommonUtil.showErrorDialog tells apart. The enum is the
 * one ErrorUtil$NetErrorType.java declares at top level (that file stays out of the build, as the
 * two would be the same class).
 */
public class ErrorUtil {

    /**
     * Declaration order gives ordinals None=0 through ReStart=4.
     */
    public enum NetErrorType {
        /**
         * Any code that stores these values or compares them by ordinal depends on this exact
         * order.
         */
        None, Login, LoinWithOutClearToken, LoginWithLogOut, ReStart
    }
}
