/*
 * Holds one shared, mutable base host for the app and derives related addresses from it. The host
 * starts from the calsalio.host system property or the test constant and can be replaced through
 * the setters, which force a scheme. The getHttp and getHttps readers rewrite the stored host
 * itself, so later getHost calls see the changed scheme.
 */
package com.calsalio.basic.constact;


public class AppGlobalHost {
    public static String TEST_HOST = "https://api.clife.cn";
    public static String PRE_HOST = "https://api.clife.cn";
    public static String ITEST_HOST = "https://api.clife.cn";
    public static String RELEASE_HOST = "https://api.clife.cn";
    private static String GATEWAY_PRE = "https://open.api.clife.cn";
    private static String GATEWAY_RELEASE = "https://open.api.clife.cn";

    /**
     * Read once at class load; a later change to the system property has no effect until a setter
     * runs.
     */
    public static String host = System.getProperty("calsalio.host", AppGlobalHost.TEST_HOST);

    public static String getGatewayHost() {

        // Prefix checks run in order, so the first constant the host starts with decides the
        // result; a host matching none gets the release gateway.
        if (getHost().startsWith(TEST_HOST)) {
            return host;
        } else if (getHost().startsWith(PRE_HOST)) {
            return GATEWAY_PRE;
        } else {
            return GATEWAY_RELEASE;
        }
    }

    public static String getHost() {
        return host;
    }

    public static void setHost(String host) {

        setHostHttps(host);

    }

    public static String getHttp() {
        if (host.startsWith("https://") || host.startsWith("http://")) {

            // Replaces every occurrence, not only the leading scheme, and stores the result back
            // in host.
            host = host.replaceAll("https://", "http://");

        } else {
            host = new StringBuilder("http://").append(host).toString();
        }
        return host;
    }

    public static String getHttps() {
        if (host.startsWith("https://") || host.startsWith("http://")) {
            host = host.replaceAll("http://", "https://");
        } else {
            host = new StringBuilder("https://").append(host).toString();
        }
        return host;
    }

    /**
     * A null argument throws from startsWith before host is changed.
     */
    public static void setHostHttp(String host) {
        if (host.startsWith("https://") || host.startsWith("http://")) {
            AppGlobalHost.host = host;
            AppGlobalHost.host = host.replaceAll("https://", "http://");
        } else {
            AppGlobalHost.host = "http://" + host;
        }
    }

    public static void setHostHttps(String host) {
        if (host.startsWith("https://") || host.startsWith("http://")) {
            AppGlobalHost.host = host;
            AppGlobalHost.host = host.replaceAll("http://", "https://");
        } else {
            AppGlobalHost.host = "https://" + host;
        }
    }

}
