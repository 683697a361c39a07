/*
 * Holds one key record: a validity flag, an authorization id, an int authority level, the holder's
 * name and mobile, a start and end time, and a user name and id. Values are stored and returned
 * unchanged, and toString prints all nine fields.
 */
package com.renrono.kenide.bean;

import java.util.Date;

public class KeyDetail {
    /**
     * Primitive boolean, so it is false until setValid(true) is called.
     */
    private boolean valid;
    private String authorizeId;
    /**
     * Primitive int, so a missing authority reads as 0.
     */
    private int authority;
    private String name;
    private String mobile;
    /**
     * java.util.Date is mutable and the getters return the stored instance, so changing a returned
     * Date changes this record too.
     */
    private Date startTime;
    private Date endTime;
    private String userName;
    private String userId;

    public int getAuthority() {
        return authority;
    }

    public String getAuthorizeId() {
        return authorizeId;
    }

    public Date getEndTime() {
        return endTime;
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

    public String getUserName() {
        return userName;
    }

    public boolean isValid() {
        return valid;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public void setAuthorizeId(String authorizeId) {
        this.authorizeId = authorizeId;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Dates print through Date.toString, which formats in the JVM's default time zone; string
     * fields are quoted, so null shows as 'null'.
     */
    @Override
    public String toString() {
        return "KeyDetail" + "{" +
                "valid=" + valid +
                ", authorizeId='" + authorizeId + '\'' +
                ", authority=" + authority +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", userName='" + userName + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
