/*
 * Adds a single KeyDetail payload, stored and returned unchanged by setData and getData, to
 * NigleResp.
 */
package com.renrono.kenide.bean;

public class KeyResp extends NigleResp {
    private KeyDetail data;

    public KeyDetail getData() {
        return data;
    }

    public void setData(KeyDetail data) {
        this.data = data;
    }
}
