/*
 * Defines the database row for one car that NigleCarDao reads, writes and deletes. ORMLite maps
 * each annotated field to a column of a table named after the class, keyed by the string id.
 * NigleCarDao selects rows by uid, owen and current. It marks one car per uid as selected by
 * setting current to 1 and setting the others to 0. The class is Serializable, and apart from
 * getDeviceNumber its accessors pass values through unchanged.
 */
package com.renrono.kenide.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class NigleCar implements Serializable {

    /**
     * Primary key. NigleCarDao uses it in queryForId, deleteById, update and save, so it must be
     * set before a car is stored. canBeNull=false marks the column NOT NULL in the derived schema.
     */
    @DatabaseField(id = true,canBeNull = false)
    private String id;
    /**
     * The owning user's key, required in the schema. Every per-user query in NigleCarDao
     * (changeCar, findCurrentCar, getCars, deleteCars) filters on this column.
     */
    @DatabaseField(canBeNull = false)
    private String uid;
    @DatabaseField
    private String vin;
    @DatabaseField
    private String name;
    @DatabaseField
    private String number;
    @DatabaseField
    private String engineNumber;
    @DatabaseField
    private String productDate;
    @DatabaseField
    private String deviceNumber;
    @DatabaseField
    private String addtime;
    @DatabaseField
    private String fid;
    @DatabaseField
    private String hot;
    @DatabaseField
    private String modelId;
    @DatabaseField
    private String lock;

    @DatabaseField
    private String modelName;

    @DatabaseField
    private String series;

    /**
     * Nullable Integer, so an unset value is stored as NULL rather than 0.
     */
    @DatabaseField
    private Integer chang;

    @DatabaseField
    private Integer vehodo;

    /**
     * Selection flag: 1 marks the selected car of a uid and 0 marks the rest. It starts at 0 so a
     * car created without setCurrent is stored as not selected. ORMLite still overwrites it with
     * the column value when it loads a row.
     */
    @DatabaseField
    private Integer current = 0;

    /**
     * NigleCarDao filters getCars and deleteCars(uid, owen) on this column. deleteAllCars removes
     * only rows where it is 1 or 2, so rows with other values or NULL remain.
     */
    @DatabaseField
    private Integer owen;

    @DatabaseField
    private Integer authority;

    /**
     * Boxed Boolean, so it has three states: true, false or null when never set.
     */
    @DatabaseField
    private Boolean active;

    @DatabaseField
    private Integer friendShow;

    public Boolean getActive() {
        return active;
    }

    public String getAddtime() {
        return addtime;
    }

    public Integer getAuthority() {
        return authority;
    }

    public Integer getChang() {
        return chang;
    }

    public Integer getCurrent() {
        return current;
    }

    /**
     * Never returns null: a missing device number becomes "", and any other value is upper-cased,
     * e.g. "ab12c" gives "AB12C". The field itself keeps the case it was stored with.
     */
    public String getDeviceNumber() {
        if (deviceNumber == null){
            return "";
        }
        return deviceNumber.toUpperCase();
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getFid() {
        return fid;
    }

    public Integer getFriendShow() {
        return friendShow;
    }

    public String getHot() {
        return hot;
    }

    public String getId() {
        return id;
    }

    public String getLock() {
        return lock;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public Integer getOwen() {
        return owen;
    }

    public String getProductDate() {
        return productDate;
    }

    public String getSeries() {
        return series;
    }

    public String getUid() {
        return uid;
    }

    public Integer getVehodo() {
        return vehodo;
    }

    public String getVin() {
        return vin;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAuthority(Integer authority) {
        this.authority = authority;
    }

    public void setChang(Integer chang) {
        this.chang = chang;
    }

    /**
     * Takes null as well. NigleCarDao.saveOrUpdate turns a stored null into 0 before updating, but
     * updateId copies it unchanged.
     */
    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setFriendShow(Integer friendShow) {
        this.friendShow = friendShow;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOwen(Integer owen) {
        this.owen = owen;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVehodo(Integer vehodo) {
        this.vehodo = vehodo;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // Prints the raw field values, so deviceNumber appears in its stored case and not
        // upper-cased, and unset fields appear as null.
        return "NigleCar{" +
                "id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", vin='" + vin + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", engineNumber='" + engineNumber + '\'' +
                ", productDate='" + productDate + '\'' +
                ", deviceNumber='" + deviceNumber + '\'' +
                ", addtime='" + addtime + '\'' +
                ", fid='" + fid + '\'' +
                ", hot='" + hot + '\'' +
                ", modelId='" + modelId + '\'' +
                ", lock='" + lock + '\'' +
                ", modelName='" + modelName + '\'' +
                ", series='" + series + '\'' +
                ", chang=" + chang +
                ", vehodo=" + vehodo +
                ", current=" + current +
                ", owen=" + owen +
                ", authority=" + authority +
                ", active=" + active +
                ", friendShow=" + friendShow +
                '}';
    }
}
