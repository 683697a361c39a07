/*
 * Holds one dictionary entry: an id, key, name, value, an int sort position and a remark, all
 * plain stored values with getters, setters and a toString that prints every field.
 */
package com.renrono.kenide.bean;

public class DictKeyResponse {

    private String id;
    private String dictKey;
    private String dictName;
    private String dictValue;
    /**
     * Primitive int, so an entry without a sort value reads as 0.
     */
    private int sort;
    private String remark;

    public String getDictKey() {
        return dictKey;
    }

    public String getDictName() {
        return dictName;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Wraps every String field in single quotes, so a null dictValue prints as dictValue='null';
     * sort is printed unquoted.
     */
    @Override
    public String toString() {
        return "DictKeyResponse{" +
                "id='" + id + '\'' +
                ", dictKey='" + dictKey + '\'' +
                ", dictName='" + dictName + '\'' +
                ", dictValue='" + dictValue + '\'' +
                ", sort=" + sort +
                ", remark='" + remark + '\'' +
                '}';
    }
}
