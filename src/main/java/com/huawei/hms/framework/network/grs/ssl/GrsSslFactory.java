/*
 * Builds the TLS pieces for the GRS network client: one shared strict hostname verifier, and a
 * socket factory per call whose trust manager is loaded from a keystore in the app assets.
 */
package com.huawei.hms.framework.network.grs.ssl;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;
import com.huawei.secure.android.common.ssl.hostname.StrictHostnameVerifier;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * Ssl Factory
 */
public class GrsSslFactory {
    private static final HostnameVerifier hostnameVerifier = new StrictHostnameVerifier();

    public static HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    /**
     * Opens the asset named by the GrsApp brand prefix plus grs_sp.bks and wraps it in a trust
     * manager. Any I/O or crypto failure becomes an unchecked AssertionError, so callers handle no
     * checked exception.
     */
    public static SSLSocketFactory createSslSocketFactory(Context context) {
        try {
            InputStream in =
                    context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            SecureX509TrustManager sslContext = new SecureX509TrustManager(in, "");
            return new SecureSSLSocketFactory(sslContext);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException exception) {
            throw new AssertionError(exception);
        }
    }
}
