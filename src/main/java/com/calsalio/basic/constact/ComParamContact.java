/*
 * Builds each path from a slash, the version that AppDelegate.getHttpVersion() returns, and the
 * rest. For example, version v1 makes Login.PATH "/v1/account/login".
 */
package com.calsalio.basic.constact;

import com.calsalio.basic.AppDelegate;

/**
 * The vendor platform's account paths, under its API version.
 */
public final class ComParamContact {
    private ComParamContact() {
    }

    private static String path(String rest) {
        // Each constant is computed once, when its nested class is initialized, so a version
        // changed later is not picked up by that class.
        return "/" + AppDelegate.getHttpVersion() + rest;
    }

    public static final class Login {
        public static final String PATH = path("/account/login");
    }

    public static final class Token {
        public static final String PATH = path("/account/token/refresh");
    }

    public static final class UserStatus {
        public static final String PATH = path("/user/get");
        public static final String GETVERICODE = path("/account/getVeriCode");
    }

    public static final class Strategy {
        public static final String PATH = path("/app/strategy/get");
    }

    public static final class IMEI {
        public static final String PATH = path("/app/imei/add");
    }
}
