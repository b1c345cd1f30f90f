/*
 * Reads the two values from Java system properties once, when the class is initialized;
 * HetParamsMerge copies them into each instance it builds.
 */
package com.calsalio.basic.constact;

/**
 * The app's id and secret on the vendor platform. They are not in the tree: settings
 * calsalio.appId and calsalio.appSecret give them (empty when unset).
 */
public class AppConstant {
    public static String APPID = System.getProperty("calsalio.appId", "");
    public static String APP_SECRET = System.getProperty("calsalio.appSecret", "");
}
