/*
 * Trust manager and hostname verifier for TLS connections. A server chain passes only if its first
 * certificate is within its validity period and the platform's default trust manager also accepts
 * the whole chain. Host names are checked by the default HttpsURLConnection verifier.
 */
package app.sleep.ssl;

import android.util.Log;

import javax.net.ssl.HostnameVerifier;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertTrustManager implements X509TrustManager, HostnameVerifier {
  public static String expectedHost;

  @Override
  public X509Certificate[] getAcceptedIssuers() {return new X509Certificate[0];}

  @Override
  public void checkClientTrusted(X509Certificate[] certs, String authType)
  {}

  @Override
  public void checkServerTrusted(X509Certificate[] certs, String authType)
      throws CertificateException {
    try {
      // Only certs[0], the server's own certificate, is checked against the current time; expired
      // and not-yet-valid cases are logged and rethrown as a plain CertificateException, so
      // callers see one exception type.
      certs[0].checkValidity();
    } catch (CertificateExpiredException cee) {
      Log.e("ContentValues", "CertificateExpiredException");
      throw new CertificateException("CertificateExpiredException");
    } catch (CertificateNotYetValidException cnvee) {
      Log.e("ContentValues", "CertificateNotYetValidException");
      throw new CertificateException("CertificateNotYetValidException");
    }
    // The chain must also be trusted by the platform's CAs
    defaultTrustManager().checkServerTrusted(certs, authType);
  }

  /**
   * Initializing the factory with a null KeyStore loads the platform's system CA store. It returns
   * the first X509TrustManager found. A factory failure, or no X509 manager, becomes a
   * CertificateException. The factory is rebuilt on every server check.
   */
  private static X509TrustManager defaultTrustManager() throws CertificateException {
    try {
      TrustManagerFactory factory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init((KeyStore) null);
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
    } catch (GeneralSecurityException e) {
      throw new CertificateException(e);
    }
    throw new CertificateException("No default X509TrustManager");
  }

  @Override
  public boolean verify(String hostname, SSLSession session) {
    // The host name is checked against the session's certificate by the platform
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
