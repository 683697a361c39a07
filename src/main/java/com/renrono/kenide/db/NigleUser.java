/*
 * Defines the database row for one user: account details, profile values, a linked car id and two
 * driving totals. ORMLite maps each annotated field to a column of a table named after the class,
 * keyed by the string id. Strings default to null; driverLong and driverDistance are primitive
 * doubles that start at 0.0 and cannot be null. Accessors pass values through unchanged, and
 * toString lists every persisted field.
 */
package com.renrono.kenide.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class NigleUser implements Serializable {

    /**
     * Primary key, required in the schema. ORMLite uses it to find, update and delete the row.
     */
    @DatabaseField(canBeNull = false,id = true)
    private String id;
    /**
     * The only other column marked non-null in the schema, so a user row needs a mobile value as
     * well as an id.
     */
    @DatabaseField(canBeNull = false)
    private String mobile;
    @DatabaseField
    private String password;
    @DatabaseField
    private String name;
    @DatabaseField
    private String addtime;
    @DatabaseField
    private String authorizeId;
    /**
     * A plain string column. Nothing here checks it against a NigleCar id or keeps the two in
     * step.
     */
    @DatabaseField
    private String carId;
    @DatabaseField
    private String head;
    @DatabaseField
    private String sex;
    @DatabaseField
    private String screen;
    @DatabaseField
    private String type;
    @DatabaseField
    private String imei;
    @DatabaseField
    private String invite;
    @DatabaseField
    private String ip;
    @DatabaseField
    private String realName;
    @DatabaseField
    private String idCard;
    /**
     * A primitive double, so an unset total is stored as 0.0 rather than NULL.
     */
    @DatabaseField
    private double driverLong;
    @DatabaseField
    private double driverDistance;
    /**
     * Kept apart from id; nothing in this class links the two values.
     */
    @DatabaseField
    private String uid;

    public String getAddtime() {
        return addtime;
    }

    public String getAuthorizeId() {
        return authorizeId;
    }

    public String getCarId() {
        return carId;
    }

    public double getDriverDistance() {
        return driverDistance;
    }

    public double getDriverLong() {
        return driverLong;
    }

    public String getHead() {
        return head;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getImei() {
        return imei;
    }

    public String getInvite() {
        return invite;
    }

    public String getIp() {
        return ip;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getRealName() {
        return realName;
    }

    public String getScreen() {
        return screen;
    }

    public String getSex() {
        return sex;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAuthorizeId(String authorizeId) {
        this.authorizeId = authorizeId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setDriverDistance(double driverDistance) {
        this.driverDistance = driverDistance;
    }

    public void setDriverLong(double driverLong) {
        this.driverLong = driverLong;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Lists every persisted field in declaration order. Strings are quoted and doubles unquoted,
     * so an unset string shows as 'null' and an unset total as 0.0.
     */
    @Override
    public String toString() {
        return "NigleUser{" +
                "id='" + id + '\'' +
                ", mobile='" + mobile + '\'' +
                ", password='" + password + '\'' +
                ", name='" + name + '\'' +
                ", addtime='" + addtime + '\'' +
                ", authorizeId='" + authorizeId + '\'' +
                ", carId='" + carId + '\'' +
                ", head='" + head + '\'' +
                ", sex='" + sex + '\'' +
                ", screen='" + screen + '\'' +
                ", type='" + type + '\'' +
                ", imei='" + imei + '\'' +
                ", invite='" + invite + '\'' +
                ", ip='" + ip + '\'' +
                ", realName='" + realName + '\'' +
                ", idCard='" + idCard + '\'' +
                ", driverLong=" + driverLong +
                ", driverDistance=" + driverDistance +
                ", uid='" + uid + '\'' +
                '}';
    }
}
