/*
 * Plain data holder for one entry of ServiceIndexData's indexAd, indexModule and mineModule lists.
 * It has no logic: each field has a getter and a setter that store and return the value as given,
 * with no checks, and toString prints all fifteen fields.
 */
package com.renrono.kenide.bean.services;

public class ServicesItem {
    private String icon;
    /**
     * Times are kept as strings exactly as received; nothing here parses or orders them.
     */
    private String updateTime;
    private String title;
    /**
     * Boxed Integer, so an absent value stays null; unboxing it into an int would throw
     * NullPointerException.
     */
    private Integer sort;
    /**
     * Kept as a String rather than a boolean, so whatever text arrives is stored unchanged and
     * callers must interpret it.
     */
    private String ignoreSafeArea;
    private String updateId;
    private String selectedIcon;
    private String createTime;
    private String createId;
    private String name;
    /**
     * Also a String, with the same rule as ignoreSafeArea: no conversion happens here.
     */
    private String appendAccessToken;
    private String appKey;
    /**
     * id, createId and updateId are Strings, so leading zeros or non-numeric values survive
     * unchanged.
     */
    private String id;
    private String href;
    /**
     * Boxed like sort, so it is null when absent.
     */
    private Integer status;

    public String getAppKey() {
        return appKey;
    }

    public String getAppendAccessToken() {
        return appendAccessToken;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHref() {
        return href;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIgnoreSafeArea() {
        return ignoreSafeArea;
    }

    public String getName() {
        return name;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateId() {
        return updateId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppendAccessToken(String appendAccessToken) {
        this.appendAccessToken = appendAccessToken;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIgnoreSafeArea(String ignoreSafeArea) {
        this.ignoreSafeArea = ignoreSafeArea;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Every String field is quoted and sort and status are printed bare, so a null String shows as
     * 'null' in quotes while a null Integer shows as null without quotes.
     */
    @Override
    public String toString() {
        return "ServicesItem{" +
                "icon='" + icon + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", title='" + title + '\'' +
                ", sort=" + sort +
                ", ignoreSafeArea='" + ignoreSafeArea + '\'' +
                ", updateId='" + updateId + '\'' +
                ", selectedIcon='" + selectedIcon + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createId='" + createId + '\'' +
                ", name='" + name + '\'' +
                ", appendAccessToken='" + appendAccessToken + '\'' +
                ", appKey='" + appKey + '\'' +
                ", id='" + id + '\'' +
                ", href='" + href + '\'' +
                ", status=" + status +
                '}';
    }
}
