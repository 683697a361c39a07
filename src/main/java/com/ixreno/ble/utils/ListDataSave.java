/*
 * Keeps lists in the default MMKV store as JSON strings, keyed by a caller-chosen tag. setDataList
 * serialises a list with Gson. getDataList parses the stored array and converts each element to
 * the requested class. One shared instance comes from getInstance until clear() drops it.
 * deleteAll removes only two fixed keys.
 */
package com.ixreno.ble.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

/**
 * 用于list集合数据的储存
 */
public class ListDataSave {

   /**
    * The context is not kept; all storage goes through MMKV.defaultMMKV().
    */
   private ListDataSave(Context context) {
    }

    private static ListDataSave listDataSave;

    /**
     * The instance is created on the first call and returned on every later call until clear()
     * resets it.
     */
    public static ListDataSave getInstance(Context context) {
        if (listDataSave == null) {
            listDataSave = new ListDataSave(context);
            synchronized (Object.class) {
                if (listDataSave == null) {
                    return null;
                }
            }
        }
        return listDataSave;
    }

    /**
     * This only drops the shared reference, so the next getInstance builds a new one; stored data
     * stays.
     */
    public void clear() {
        if(listDataSave!=null){
           listDataSave = null;
        }
    }

    /**
     * Lists saved under any other tag are left in place.
     */
    public void deleteAll() {
        MMKV.defaultMMKV().removeValueForKey("CarList");
        MMKV.defaultMMKV().removeValueForKey("DevCodeList");
    }

    // 保存集合数据
    public <T> void setDataList(String tag, ArrayList<T> datalist) {
        // A null list leaves the stored value unchanged, while an empty list stores "[]".
        if (null == datalist)
            return;
        Gson gson = new Gson();
        String strJson = gson.toJson(datalist);
        MMKV.defaultMMKV().encode(tag, strJson);
    }

    // 获取集合数据
    public <T> ArrayList<T> getDataList(String tag,Class<T> cls) {
        ArrayList<T> datalist = new ArrayList<T>();
        String strJson = MMKV.defaultMMKV().decodeString(tag, null);
        if (null == strJson) {
            // A missing key yields an empty list, never null.
            return datalist;
        }
        Gson gson = new Gson();
        // Each element is converted separately with cls because T is erased at runtime; a stored
        // value that is not a JSON array makes getAsJsonArray throw.
        JsonArray array = new JsonParser().parse(strJson).getAsJsonArray();
        for (JsonElement elem : array) {
            datalist.add(gson.fromJson(elem, cls));
        }
        return datalist;
    }

}
