/*
 * Adds a list of NigleCar entries to the fields inherited from NigleResp.
 */
package com.renrono.kenide.bean;

import com.renrono.kenide.db.NigleCar;

import java.util.ArrayList;
import java.util.List;

public class CarList extends NigleResp {
    /**
     * Starts empty rather than null until setData replaces it.
     */
    private List<NigleCar> data = new ArrayList<>();

    public List<NigleCar> getData() {
        return data;
    }

    public void setData(List<NigleCar> data) {
        this.data = data;
    }
}
