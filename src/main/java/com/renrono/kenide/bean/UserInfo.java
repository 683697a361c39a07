/*
 * Carries one NigleUser as the data of a NigleResp subclass, returned as stored.
 */
package com.renrono.kenide.bean;

import com.renrono.kenide.db.NigleUser;

public class UserInfo extends NigleResp {
    private NigleUser data;

    public NigleUser getData() {
        return data;
    }

    public void setData(NigleUser data) {
        this.data = data;
    }
}
