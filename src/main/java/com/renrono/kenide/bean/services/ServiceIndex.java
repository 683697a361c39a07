/*
 * Extends NigleResp with a ServiceIndexData payload in data; toString prints only that payload, so
 * fields inherited from the base type do not appear in its output.
 */
package com.renrono.kenide.bean.services;

import com.renrono.kenide.bean.NigleResp;

public class ServiceIndex extends NigleResp {

    private ServiceIndexData data;

    public ServiceIndexData getData() {
        return data;
    }

    public void setData(ServiceIndexData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ServiceIndex{" +
                "data=" + data +
                '}';
    }
}
