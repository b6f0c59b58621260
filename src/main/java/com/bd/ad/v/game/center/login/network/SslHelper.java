/*
 * Produces the TLS socket factory and trust manager that ApiClient installs, and maps network
 * exceptions to numeric error codes. createSslConfig builds a TLS SSLContext from optional client
 * keys in a BKS keystore and from a trust source. That trust source is an explicit trust manager,
 * trust built from supplied certificates, or the platform's default trust as a fallback.
 * defaultSslConfig supplies none of these, so no client keystore is loaded and the platform CAs
 * are trusted. classifyError is independent of the TLS setup and uses the error constants at the
 * end of the class.
 */
package com.bd.ad.v.game.center.login.network;

import android.content.Context;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bytedance.common.utility.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {
    public static final String tag = SslHelper.class.getSimpleName();
    /**
     * Uses the platform's default verifier, which checks that the server certificate matches the
     * host name; ApiClient reads this field directly.
     */
    static HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    static SslConfig defaultSslConfig() {
        // An empty certificate array makes loadTrustManagers return null, which sends
        // createSslConfig down the platform-trust branch.
        return createSslConfig(null, null, null, new InputStream[]{});
    }

    /**
     * An explicit trustManager takes precedence over certificates. If certificate loading fails,
     * loadTrustManagers returns null and the platform CAs are used instead. The three checked
     * exceptions become AssertionError, and because ApiClient calls this from a static field
     * initializer, such an error aborts loading ApiClient.
     */
    private static SslConfig createSslConfig(X509TrustManager trustManager, InputStream bksFile, String bksFilePassword, InputStream... certificates) {
        SslConfig sslConfig = new SslConfig();
        try {
            KeyManager[] keyManagers = loadKeyManagers(bksFile, bksFilePassword);
            TrustManager[] trustManagers = loadTrustManagers(certificates);
            if (trustManager == null) {
                if (trustManagers != null) {
                    trustManager = findX509TrustManager(trustManagers);
                } else {
                    // Without bundled certificates, fall back to the platform's trusted CAs
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    // Initializing with a null KeyStore loads the system's default trusted CAs.
                    trustManagerFactory.init((KeyStore) null);
                    trustManager = findX509TrustManager(trustManagerFactory.getTrustManagers());
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key-manager array makes SSLContext use the installed default key managers,
            // and the null random source selects the default SecureRandom.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            sslConfig.socketFactory = sslContext.getSocketFactory();
            sslConfig.trustManager = trustManager;
        } catch (NoSuchAlgorithmException e1) {
            throw new AssertionError(e1);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
        return sslConfig;
    }

    private static KeyManager[] loadKeyManagers(InputStream bksFile, String password) {
        KeyManager[] keyManagers = null;
        // Needs both the stream and the password. Any load failure is printed and yields null, the
        // same result as supplying no keystore.
        if (bksFile != null && password != null) {
            try {
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                clientKeyStore.load(bksFile, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientKeyStore, password.toCharArray());
                keyManagers = kmf.getKeyManagers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return keyManagers;
    }

    /**
     * Each certificate is stored in an empty in-memory keystore under a sequential alias ("0",
     * "1", ...), and its stream is closed after parsing. Any exception during the loop or setup is
     * printed and yields null, so the caller falls back to platform trust.
     */
    private static TrustManager[] loadTrustManagers(InputStream... certificates) {
        TrustManager[] trustManagers = null;
        if (certificates != null && certificates.length > 0) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);
                int index = 0;
                for (InputStream certificate : certificates) {
                    String certificateAlias = Integer.toString(index++);
                    keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                    if (certificate != null) {
                        try {
                            certificate.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                trustManagers = trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return trustManagers;
    }

    /**
     * Returns the first X509TrustManager in array order, or null if none is present.
     */
    private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager)trustManager;
            }
        }
        return null;
    }

    /**
     * SocketTimeoutException, SocketException and SSLPeerUnverifiedException are all IOException
     * subclasses, so they are tested before the generic IOException branch to keep their own
     * codes. Other I/O errors get 15, and anything else, including a null e, gets 18.
     */
    public static int classifyError(Context context, Throwable e) {
        int errCode;

        if (e instanceof SocketTimeoutException) {
            errCode = ERROR_SOCKET_TIMEOUT;
        } else if (e instanceof SocketException) {
            AppLogger.logDebug(tag, "api socket exception: " + e);
            errCode = ERROR_SOCKET_EXCEPTION;
        } else if (e instanceof SSLPeerUnverifiedException) {
            errCode = ERROR_SSL_EXCEPTION;
            AppLogger.logDebug(tag, "api ssl exception: " + e);
        } else if (e instanceof IOException) {
            AppLogger.logDebug(tag, "api io exception: " + e);
            errCode = ERROR_SOCKET_EXCEPTION;
        } else {
            errCode = ERROR_UNKNOWN;
            AppLogger.logWarn(tag, "api exception: " + e);
        }
        // Socket and timeout codes become 12 when a non-null context reports no network, e.g. a
        // timeout while offline returns 12 instead of 14.
        if (context != null && (errCode == ERROR_SOCKET_EXCEPTION || errCode == ERROR_SOCKET_TIMEOUT)) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                errCode = ERROR_NETWORK_UNREACHABLE;
            }
        }

        return errCode;

    }

    static final int ERROR_SOCKET_EXCEPTION = 15;
    static final int ERROR_SSL_EXCEPTION = 21;
    static final int ERROR_UNKNOWN = 18;
    static final int ERROR_NETWORK_UNREACHABLE = 12;
    static final int ERROR_SOCKET_TIMEOUT = 14;

    /**
     * Both fields are filled together by createSslConfig. ApiClient passes both to OkHttp's
     * sslSocketFactory, which takes the trust manager that backs the factory.
     */
    static class SslConfig {
        SSLSocketFactory socketFactory;
        X509TrustManager trustManager;
    }
}
