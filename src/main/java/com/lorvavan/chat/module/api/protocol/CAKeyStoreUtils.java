/*
 * Loads one CA certificate from the app assets and builds a TLS socket factory. Its trust manager
 * checks each server certificate's validity period and its signature against that CA's public key.
 * The singleton is created lazily from App.instance, so the asset is read only on the first
 * getInstance call. If loading fails, the exception is printed and ca stays null.
 */
package com.lorvavan.chat.module.api.protocol;

import android.content.Context;

import com.lorvavan.chat.App;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class CAKeyStoreUtils {

    private static CAKeyStoreUtils _instance;
    private static final String LBE_BACKEND_CA_CERT_FILE = "ca.crt.der";
    /**
     * Null when the asset could not be read or parsed. In that case every server check fails,
     * because getPublicKey on a null ca throws inside the try.
     */
    private Certificate ca;

    public static CAKeyStoreUtils getInstance() {
        if (_instance == null) {
            _instance = new CAKeyStoreUtils(App.instance);
        }
        return _instance;
    }

    private CAKeyStoreUtils(Context context) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = new BufferedInputStream(context.getAssets().open(LBE_BACKEND_CA_CERT_FILE));
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                caInput.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SSLSocketFactory getMySSLSocketFactory() {
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
            // Null key managers and a null random source make SSLContext use its defaults; only
            // the trust manager is supplied.
            context.init(null, new TrustManager[]{getX509TrustManager()}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get null if the TLS context cannot be created.
            return null;
        }
    }

    public X509TrustManager getX509TrustManager() {
        X509TrustManager trustManager = new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // Every certificate in the chain, not only the leaf, must verify directly against
                // the bundled CA key, so a chain with an intermediate signed by another key is
                // refused.
                for (X509Certificate cert : chain) {
                    // Make sure that it hasn't expired.
                    cert.checkValidity();
                    // Verify the certificate against the bundled CA's public key.
                    try {
                        cert.verify(((X509Certificate) ca).getPublicKey());
                    } catch (Exception e) {
                        // Any verification failure is rethrown as this unchecked exception, and
                        // the original cause is dropped.
                        throw new RuntimeException("not found cert");
                    }
                }
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        return trustManager;
    }
}
