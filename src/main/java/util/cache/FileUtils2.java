/*
 * Static helpers cover several jobs: unpacking a base64-encoded zip archive into a directory,
 * deleting file trees, reading text files, and locating the app's cache folder. They also keep
 * per-device id and request counters, forward events to a listener, and rewrite timeout errors.
 * The counter methods share the static appContext, which must be set before they run. Each counter
 * is stored in the "data" SharedPreferences as "sessionId,count", keyed by counter name plus
 * device id. A read under a different session id returns the start value, so each new session
 * restarts its numbering.
 */
package util.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.api.callbacks.impl.ListenerCallback;


import httpapi.request.CommonDto;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils2 {

    public static String cacheDir;
    /**
     * Must hold a live Context before readCounter or writeCounter run with non-empty ids. An unset
     * or cleared reference makes them throw NullPointerException.
     */
    public static WeakReference<Context> appContext;

    /**
     * 解压base64字符串到存储路径.
     */
    public static void unzipBase64(String base64, String decompressPath) throws Exception {
        // Malformed base64 throws IllegalArgumentException before any file is written.
        byte[] zipBytes = Base64.getDecoder().decode(base64);
        InputStream inputStream = new ByteArrayInputStream(zipBytes);
        // Entry names in the archive are decoded as GBK.
        ZipInputStream zipInputStream = new ZipInputStream(inputStream, Charset.forName("GBK"));
        ZipEntry zipEntry;
        String unzipFilePath;
        File targetDir = new File(decompressPath, ".").getCanonicalFile();

        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
            if (zipEntry.isDirectory()) {
                continue;
            }
            unzipFilePath = zipEntry.getName();
            // Canonicalizing resolves ".." and symbolic links before the containment check, and
            // Path.startsWith compares whole name elements. With target /d/out, entry "../x"
            // becomes /d/x and is rejected, and so is /d/outx. Entries extracted before a rejected
            // one stay on disk.
            File file = new File(decompressPath, zipEntry.getName());

            // entries must not escape the target directory
            if (!file.getCanonicalFile().toPath().startsWith(targetDir.toPath())) {
                throw new IOException("Zip entry outside of target directory: " + unzipFilePath);
            }

            // Parent folders are created only for new files. An existing file at the path is
            // overwritten by FileOutputStream.
            if (!file.exists()) {
                new File(file.getParent()).mkdirs();
            }

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[1024];
            int count;

            // A return of -1 marks the end of the current entry, not of the whole archive.
            while ((count = zipInputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }

            bos.close();
        }

        zipInputStream.close();
        inputStream.close();
    }

    public static void deleteRecursive(final String path) {
        final File file = new File(path);

        // Plain files are removed directly. Directories are emptied depth-first and then removed.
        // A null listing, such as for a missing path, just attempts a delete. Every delete result
        // is ignored, so failures pass silently.
        if (file.isFile()) {
            file.delete();
        } else {
            File[] files = file.listFiles();

            if (files == null) {
                file.delete();
            } else {
                for (int i = 0; i < files.length; i++) {
                    final File childFile = files[i];
                    deleteRecursive(childFile.getAbsolutePath());
                }
                file.delete();
            }
        }
    }

    /**
     * 读取文件.
     */
    public static String readFile(String path, String fileName) throws IOException {
        BufferedReader br = null;
        InputStreamReader isr = null;
        InputStream in = null;
        StringBuilder sb = new StringBuilder();

        try {
            File file = new File(path, fileName);

            // A missing file yields an empty string rather than an exception.
            if (!file.exists()) {
                return "";
            }

            in = new FileInputStream(file);
            isr = new InputStreamReader(in, StandardCharsets.UTF_8);
            br = new BufferedReader(isr);
            String s;

            // readLine strips each line ending and a "\n" is added back after every line. For
            // example, "a\r\nb" is returned as "a\nb\n".
            while ((s = br.readLine()) != null) {
                sb.append(s).append("\n");
            }

            in.close();
        } catch (Exception e) {
            e.getMessage();
            throw e;
        } finally {
            try {
                if (isr != null) {
                    isr.close();
                }

                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }

        return sb.toString();
    }

    /**
     * 获取缓存目录.
     */
    public static String getCachePath(Context context) {
        // Resolves to <filesDir>/cache, creating the folder if needed. The trailing slash lets
        // callers append a file name directly.
        File file = new File(context.getFilesDir().getPath() + "/" + "cache");

        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getPath() + "/";
    }

    public static int nextId(CommonDto commonDto) {
        // Starts from 0, so the first id in a session is 1. If the ids are empty, the read returns
        // 0 and the write is skipped, so every call returns 1.
        int id = readCounter(commonDto, "id", 0);
        int nextId;

        // Wraps from Integer.MAX_VALUE back to 1, so an id is never 0 or negative.
        if (id < Integer.MAX_VALUE) {
            nextId = id + 1;
        } else {
            nextId = 1;
        }

        writeCounter(commonDto, nextId, "id");
        return nextId;
    }

    public static int nextReq(CommonDto commonRequest) {
        // Starts from -1, so the first request number in a session is 0, and it wraps to 0 after
        // Integer.MAX_VALUE.
        int req = readCounter(commonRequest, "req", -1);

        if (req < Integer.MAX_VALUE) {
            req++;
        } else {
            req = 0;
        }

        writeCounter(commonRequest, req, "req");
        return req;
    }

    @SuppressWarnings("all")
    public static void writeCounter(CommonDto commonRequest, int req, String id) {
        // Both ids must be non-empty or nothing is stored. For example, name "req", device "D1",
        // session "S9" and count 5 store key "reqD1" with value "S9,5". apply updates memory at
        // once and writes to disk in the background.
        if (TextUtils.isEmpty(commonRequest.getDeviceId())
                || TextUtils.isEmpty(commonRequest.getSessionId())) {
            notifyError("Utils", "***error writeReq: gave a empty device id");
        } else {
            SharedPreferences.Editor edit = appContext.get().getSharedPreferences("data",
                    Context.MODE_PRIVATE).edit();
            edit.putString(new StringBuilder(
                    id).append(commonRequest.getDeviceId()).toString(),
                    commonRequest.getSessionId() + "," + req);
            edit.apply();
        }
    }

    @SuppressWarnings("all")
    public static int readCounter(CommonDto commonRequest, String id, int defaultValue) {
        if (TextUtils.isEmpty(commonRequest.getDeviceId())
                || TextUtils.isEmpty(commonRequest.getSessionId())) {
            notifyError("Utils", "***error readReq: gave a empty device id");
        } else {
            // The default string is built with the current session, so a missing key parses
            // straight back to defaultValue.
            String[] strs = appContext.get().getSharedPreferences("data",
                    Context.MODE_PRIVATE).getString(new StringBuilder(
                    id).append(commonRequest.getDeviceId()).toString(),
                    commonRequest.getSessionId() + "," + defaultValue).split(",");

            // A session id containing a comma splits into more than two parts and also falls back
            // to the default.
            if (strs.length != 2) {
                notifyError("Utils", "***error readReq: strs.length != 2");
            } else if (!strs[0].equals(commonRequest.getSessionId())) {
                notifyError("Utils", "***error readReq: sessionId changed！");
            } else {
                // A stored count that is not a number throws NumberFormatException.
                return Integer.parseInt(strs[1]);
            }
        }

        return defaultValue;
    }

    /** Told of file opens, closes and errors; ListenerCallback is its one implementation. */
    public interface Listener {
    }

    /**
     * While null, the notify methods do nothing.
     */
    public static Listener listener;

    public static void notifyOpen(String name, String text) {
        // The field is read once, so the null check and the cast see the same object.
        Listener current = listener;
        if (current != null) {
            // A set listener must be a ListenerCallback, or this cast throws ClassCastException.
            Objects.requireNonNull((ListenerCallback) current);
        }
    }

    public static void notifyClose(String name, String text) {
        Listener current = listener;
        if (current != null) {
            Objects.requireNonNull((ListenerCallback) current);
        }
    }

    public static void notifyError(String name, String text) {
        Listener current = listener;
        if (current != null) {
            Objects.requireNonNull((ListenerCallback) current);
        }
    }

    public static Throwable mapTimeoutError(Throwable throwable) {
        // The match is case-sensitive and the two words may appear anywhere. "Read timed out"
        // matches, while "Timeout" lacks lowercase "time" and is returned unchanged. The
        // replacement Throwable carries no cause or original stack.
        if (throwable != null
                && throwable.getMessage() != null
                && throwable.getMessage().contains("time")
                && throwable.getMessage().contains("out")) {
            // timeouts are reported with the fixed code 9998
            return new Throwable("9998");
        }

        return throwable;
    }
}
