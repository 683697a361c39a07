/*
 * Holds the lists behind a services index: three ServicesItem lists and an article value that are
 * set directly, plus a ServicesGood list that setData builds by hand from raw fastjson JSON.
 * setData walks the nested path data, then data, then an array, turning each array element into
 * one ServicesGood. getData returns null until setData has run once, and after that it is never
 * null.
 */
package com.renrono.kenide.bean.services;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ServiceIndexData {
    private List<ServicesItem> indexAd;
    private List<ServicesItem> indexModule;
    private List<ServicesItem> mineModule;
    private List<ServicesGood> data;
    private Object article;


    public Object getArticle() {
        return article;
    }

    public List<ServicesGood> getData() {
        return data;
    }

    public List<ServicesItem> getIndexAd() {
        return indexAd;
    }

    public List<ServicesItem> getIndexModule() {
        return indexModule;
    }

    public List<ServicesItem> getMineModule() {
        return mineModule;
    }

    public void setArticle(Object article) {
        this.article = article;
    }

    /**
     * Takes the whole JSON object rather than a list, and replaces any earlier list on each call.
     * Missing keys, nulls or an empty array leave an empty list, not null. Example:
     * {"data":{"data":[{"type":1,"img_url":"a","like_count":3}]}} yields one item with imgUrl "a",
     * likeCount 3 and type 1.
     */
    public void setData(JSONObject jsonObject) {
        data = new ArrayList<>();
        if (jsonObject != null && jsonObject.containsKey("data")) {
            // This local shadows the field, which is why the loop adds through this.data.
            JSONObject data = jsonObject.getJSONObject("data");
            if (data != null && data.containsKey("data")) {
                JSONArray _data = data.getJSONArray("data");
                if (_data != null && _data.size() > 0) {
                    for (int i = 0; i < _data.size(); i++) {
                        JSONObject jsonObject2 = _data.getJSONObject(i);
                        ServicesGood servicesGood = new ServicesGood();

                        // getIntValue gives 0 for a missing type, so such items take the
                        // video_cover branch; any type other than 1 stores video_cover in imgUrl,
                        // not in videoCover.
                        int type = jsonObject2.getIntValue("type");
                        if (type == 1) {
                            servicesGood.setImgUrl(jsonObject2.getString("img_url"));
                        } else {
                            servicesGood.setImgUrl(jsonObject2.getString("video_cover"));
                        }
                        servicesGood.setLikeCount(jsonObject2.getIntValue("like_count"));
                        servicesGood.setTitle(jsonObject2.getString("title"));
                        servicesGood.setType(type);

                        servicesGood.setHrefUrl(jsonObject2.getString("href_url"));

                        // Without a user object, the three user fields stay null.
                        JSONObject _u = jsonObject2.getJSONObject("user");
                        if (_u != null) {
                            servicesGood.setUserHead(_u.getString("head"));
                            servicesGood.setUserId(_u.getString("user_id"));
                            servicesGood.setUserName(_u.getString("name"));
                        }
                        this.data.add(servicesGood);
                    }
                }
            }
        }
    }

    public void setIndexAd(List<ServicesItem> indexAd) {
        this.indexAd = indexAd;
    }

    public void setIndexModule(List<ServicesItem> indexModule) {
        this.indexModule = indexModule;
    }

    public void setMineModule(List<ServicesItem> mineModule) {
        this.mineModule = mineModule;
    }

    @Override
    public String toString() {
        return "ServiceIndexData{" +
                "indexAd=" + indexAd +
                ", indexModule=" + indexModule +
                ", data=" + data +
                ", article=" + article +
                '}';
    }
}
