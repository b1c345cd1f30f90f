/*
 * Two states, logged in or logged out, that login listeners are told about.
 */
package com.calsalio.library.login.ob;

/**
 * The vendor login state LoginStateListener receives.
 */
public enum LoginState {
    LOGIN, LOGOUT
}
