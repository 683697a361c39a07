/*
 * Extends NigleResp with a single TripData payload held in data.
 */
package com.renrono.kenide.bean.trip;

import com.renrono.kenide.bean.NigleResp;

public class TripDetail extends NigleResp {
    private TripData data;

    public TripData getData() {
        return data;
    }

    public void setData(TripData data) {
        this.data = data;
    }
}
