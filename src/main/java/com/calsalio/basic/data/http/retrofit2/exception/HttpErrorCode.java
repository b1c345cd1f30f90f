/*
 * String constants only, in two groups. The outer class holds messages for failures below HTTP.
 * HttpStatusCode holds messages for HTTP status replies, plus a catch-all for statuses without
 * their own text and a retry message.
 */
package com.calsalio.basic.data.http.retrofit2.exception;

/**
 * The messages ApiException gives for transport and HTTP failures.
 */
public final class HttpErrorCode {
    public static final String UNKNOWN_STRING = "unknown error";
    public static final String PARSE_ERROR_STRING = "parse error";
    public static final String NETWORD_ERROR_STRING = "network error";
    public static final String SSL_ERROR_STRING = "certificate error";
    public static final String TIMEOUT_ERROR_ERRORSTRING = "connection timed out";

    /**
     * Private constructors keep both classes from being instantiated.
     */
    private HttpErrorCode() {
    }

    /**
     * Which status maps to which text is decided by the code that reads these constants, not here.
     */
    public static final class HttpStatusCode {
        public static final String UNAUTHORIZED_STRING = "unauthorized";
        public static final String FORBIDDEN_STRING = "forbidden";
        public static final String NOT_FOUND_STRING = "not found";
        public static final String REQUEST_TIMEOUT_STRING = "request timed out";
        public static final String INTERNAL_SERVER_ERROR_STRING = "internal server error";
        public static final String BAD_GATEWAY_STRING = "bad gateway";
        public static final String SERVICE_UNAVAILABLE_STRING = "service unavailable";
        public static final String GATEWAY_TIMEOUT_STRING = "gateway timeout";
        public static final String UNKNOW_STRING = "HTTP error";
        public static final String SERVER_ERROR_TRY = "server error, try again later";

        private HttpStatusCode() {
        }
    }
}
