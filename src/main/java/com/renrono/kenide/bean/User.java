/*
 * Profile of the signed-in account. UserDao serializes the whole object to JSON and parses it
 * back, so renaming a property changes its stored key, and entries saved earlier lose that value.
 */
package com.renrono.kenide.bean;

/**
 * 登录用户信息
 */
public class User {
    /**
     * This is the key UserDao stores under; UserDao refuses to save a user whose userId is empty.
     */
    private String userId;
    private String account;
    private String nickName;
    /**
     * telephone, telephoneNoAreaCode and areaCode are separate fields, and nothing here keeps them
     * consistent.
     */
    private String telephone;
    private String telephoneNoAreaCode;
    private String areaCode;
    /**
     * A plain int code with no range check.
     */
    private int sex;
    private String description;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelephoneNoAreaCode() {
        return telephoneNoAreaCode;
    }

    public void setTelephoneNoAreaCode(String telephoneNoAreaCode) {
        this.telephoneNoAreaCode = telephoneNoAreaCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
