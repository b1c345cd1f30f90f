/*
 * Helpers for resumable downloads with OkHttp: a target file in the app's external cache, its
 * current length as the resume offset, a HEAD request to the URL, and a file name taken from a
 * Content-Disposition header. setSSL fits a client builder with a trust manager that reads the
 * static mHttpSave on each server-certificate check, so that field is state shared with every
 * client set up this way.
 */
package com.calsalio.basic.data.api.down;

import android.content.Context;
import android.text.TextUtils;

import com.calsalio.basic.inter.HttpSaveInterface;
import com.calsalio.basic.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownUtil {

    /**
     * 普通客户端
     */
    private static OkHttpClient getClient() {
        // Builds a new client on each call, with 30-second connect, read and write timeouts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        return builder.build();
    }


    /**
     * Returns null when the context or its external cache dir is missing, when
     * FileUtils.getFileName yields null for path, or when the result would fall outside the cache
     * dir. fileName replaces the derived name only if it is non-null, lacks the literal
     * backslash-dot sequence (contains does no regex matching) and resolves inside the cache dir.
     */
    public static File getFile(Context context, String path, String fileName) {
        if (context == null) {
            return null;
        }
        Context context1 = context.getApplicationContext();
        File cache = context1.getExternalCacheDir();
        if (cache == null) {
            return null;
        }
        String filePath = cache.getAbsolutePath();
        String file = FileUtils.getFileName(path);
        if (file == null) {
            return null;
        }
        String fileSuf = file;
        if (fileName != null && !fileName.contains("\\.")
                && isInsideDir(filePath, new File(filePath, fileName))) {
            fileSuf = fileName;
        }
        File target = new File(filePath, fileSuf);
        if (!isInsideDir(filePath, target)) {
            return null;
        }
        return target;
    }

    /**
     * Compares canonical paths, so '..' segments are resolved first, and the trailing separator
     * keeps a sibling such as cacheX from passing for cache. Example: dir /a/cache and child
     * /a/cache/../x give /a/x, which fails. An IOException counts as outside.
     */
    private static boolean isInsideDir(String dirPath, File child) {
        try {
            String base = new File(dirPath).getCanonicalPath() + File.separator;
            return child.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Sends the HEAD request asynchronously, so the callback gets headers and no body on an OkHttp
     * dispatcher thread.
     */
    public static void getFileLength(Callback callback, String url) {
        Request.Builder requestBuild = new Request.Builder();
        requestBuild.url(url);
        requestBuild.method("HEAD", null);
        final Request request = requestBuild.build();
        Call call = getClient().newCall(request);
        call.enqueue(callback);

    }

    /**
     * Returns the bytes already on disk as the resume offset: -1 for a null file, and 0 for a file
     * that does not exist, as File.length gives.
     */
    public static long getFileStart(File file) {
        if (file == null) {
            return -1;
        }
        return file.length();
    }

    public static String getHeaderFileName(Response response) {
        String disposition = response.headers().get("Content-Disposition");
        if (disposition == null) {
            disposition = null;
        }
        if (!TextUtils.isEmpty(disposition)) {
            // Spaces go first so the patterns can match. Then, for example, the header attachment;
            // filename*=UTF-8''x.apk ends as x.apk once the attachment;, filename*=UTF-8 and ''
            // pieces are removed in turn.
            String dis = disposition.trim().replace(" ", "")
                    .replace("attachment;filename=", "")
                    .replace("filename*=utf-8", "")
                    .replace("attachment;", "")
                    .replace("filename*=UTF-8", "")
                    .replace("''", "")
                    .replace(" ", "");
            return dis;
        } else {
            return null;
        }
    }

    public static void main(String[] args) {
        String disposition = "attachment; filename* = UTF-8''clifeapp_v_v1.0.1.2_2019.12.03.17.15.55_release.apk";
        String dis = disposition.replace(" ", "").replace("attachment;filename=", "")
                .replace("filename*=utf-8", "")
                .replace("attachment;", "")
                .replace("filename*=UTF-8", "")
                .replace("''", "")
                .replace(" ", "");
        String[] split = dis.split("; ");
        if (split.length > 1) {
            String fileName = split[1].replace("filename=", "").replace("\"", "");
        }
    }

    public static void setSSL(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // A null KeyStore makes the factory use the platform's default trust store, and its
            // first manager becomes the fallback for server checks. A failing cast or lookup is
            // rethrown as a RuntimeException.
            final X509TrustManager defaultTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    // Server certificates go to mHttpSave when set, else to the platform's default checks
                    if (mHttpSave != null) {
                        mHttpSave.checkServerTrusted(chain, authType);
                    } else {
                        defaultTrustManager.checkServerTrusted(chain, authType);
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }};
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            builder.sslSocketFactory(sslSocketFactory);
            // Hostname checks go to the platform default verifier, so they do not depend on
            // mHttpSave.
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static boolean verifyUrl(String url) {
        // String.matches needs the whole url to match: characters from the class [a-zA-z], then
        // ://, then no whitespace. A null url throws NullPointerException.
        return url.matches("[a-zA-z]+://[^\\s]*");
    }

    public static HttpSaveInterface mHttpSave;

    public static void setmHttpSave(HttpSaveInterface httpSave) {
        mHttpSave = httpSave;
    }
}
