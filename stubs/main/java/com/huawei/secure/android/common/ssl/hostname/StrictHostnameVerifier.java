// Stand-in for Huawei's secure-ssl StrictHostnameVerifier (not HMS Core itself): the platform's certificate host name check.
package com.huawei.secure.android.common.ssl.hostname;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class StrictHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
