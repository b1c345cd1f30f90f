/*
 * Builds a TLS socket factory in one call. Non-null certificate streams are parsed as X.509 into a
 * new in-memory key store, and that store becomes the only trust source. When no certificate is
 * read, the trust manager factory uses its default trust instead. A BKS key store supplies client
 * keys only when both its stream and its password are given. Any failure comes out as one
 * IllegalStateException that carries the cause.
 */
package com.calsalio.basic.data.http.ssl;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS for the vendor platform: trust the given certificates (or the platform's when none are
 * given), with an optional BKS client key.
 */
public final class HttpsUtils {
    private HttpsUtils() {
    }

    /** Accepts a host name only where the certificate names it, as the platform's default verifier checks. */
    public static class UnSafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    public static SSLSocketFactory getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Stays null until the first non-null stream, so a null array or an array of nulls
            // reaches trust.init as null and the factory falls back to its default trust store.
            KeyStore trusted = null;
            if (certificates != null) {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                int index = 0;
                for (InputStream certificate : certificates) {
                    if (certificate == null) {
                        continue;
                    }
                    if (trusted == null) {
                        trusted = KeyStore.getInstance(KeyStore.getDefaultType());
                        trusted.load(null);
                    }
                    Certificate cert = factory.generateCertificate(certificate);
                    // Aliases count only the certificates actually read: for streams {null, a, b}
                    // they are "0" and "1".
                    trusted.setCertificateEntry(Integer.toString(index++), cert);
                    certificate.close();
                }
            }
            trust.init(trusted);
            KeyManagerFactory keys = null;
            if (bksFile != null && password != null) {
                KeyStore client = KeyStore.getInstance("BKS");
                client.load(bksFile, password.toCharArray());
                keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                // The one password both opens the store and unlocks its keys.
                keys.init(client, password.toCharArray());
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // With no client store the key managers are null; the null random source lets the
            // context choose its default.
            context.init(keys == null ? null : keys.getKeyManagers(), trust.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException("TLS setup failed", e);
        }
    }
}
