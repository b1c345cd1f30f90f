/*
 * Declares one hook with the signature of X509TrustManager.checkServerTrusted, and an
 * implementation rejects a server's certificate chain by throwing CertificateException.
 */
package com.calsalio.basic.inter;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * The app's own server-certificate check for downloads (DownUtil), in place of the platform's.
 */
public interface HttpSaveInterface {
    void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException;
}
