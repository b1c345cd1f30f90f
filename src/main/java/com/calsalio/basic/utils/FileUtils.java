/*
 * Drops any query and then keeps what follows the last slash: "dir/file.bin?v=2" gives "file.bin",
 * a name with no slash is returned whole, and a trailing slash gives an empty string.
 */
package com.calsalio.basic.utils;

/**
 * File name helpers.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The last path segment of a URL or path, without its query. */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
