/*
 * Extends the NigleResp base response with one MessageData payload, kept in data and read through
 * getData.
 */
package com.renrono.kenide.bean.message;

import com.renrono.kenide.bean.NigleResp;

public class NigleMessageResp extends NigleResp {
    private MessageData data;

    public MessageData getData() {
        return data;
    }

    public void setData(MessageData data) {
        this.data = data;
    }
}
