/*
 * ORMLite-mapped row holding one account's local unlock setting. uid is the primary key, so there
 * is at most one row per uid. ControlFragment looks rows up by the saved account name.
 */
package com.renrono.kenide.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 每个账号的本地安全锁：解锁方式和密码
 */
@DatabaseTable
public class NigleUserLock implements Serializable {

    @DatabaseField(id = true, canBeNull = false)
    private String uid;
    /**
     * The unlock-method code that ControlFragment.getUnlockType reads; a missing row counts as 0
     * there.
     */
    @DatabaseField
    private int type;
    @DatabaseField
    private String password;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
