/*
 * Carries a list of NigleUser records for a NigleResp subclass.
 */
package com.renrono.kenide.bean;

import com.renrono.kenide.db.NigleUser;

import java.util.List;

public class UserInfos extends NigleResp {
      /**
       * Package-private, so same-package code can bypass the setter.
       */
      List<NigleUser> data;

    public List<NigleUser> getData() {
        return data;
    }

    public void setData(List<NigleUser> data) {
        this.data = data;
    }
}
