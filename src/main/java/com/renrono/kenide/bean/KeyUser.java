/*
 * Holds one user entry of a key: authorization and key ids, name, mobile, user and head ids, a
 * start and end time, and valid and active flags, all stored and returned unchanged.
 */
package com.renrono.kenide.bean;

import java.util.Date;

/**
 * Unlike KeyDetail, there is no toString override, so printing an entry shows only the class name
 * and hash code.
 */
public class KeyUser {
    private String authorizeId;
    private String keyId;
    private String name;
    private Date endTime;
    /**
     * Both times are mutable Date objects returned as the stored instance, so a caller that
     * changes one changes this entry.
     */
    private Date startTime;
    private String mobile;
    private String userId;
    private String headId;
    /**
     * valid and active are primitive booleans, so each reads false until set.
     */
    private boolean valid;
    private boolean active;


    public String getAuthorizeId() {
        return authorizeId;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getHeadId() {
        return headId;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isValid() {
        return valid;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAuthorizeId(String authorizeId) {
        this.authorizeId = authorizeId;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setHeadId(String headId) {
        this.headId = headId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
