/*
 * Plain bean for one entry of the list that ServiceIndexData.setData builds, with no logic beyond
 * getters, setters and toString.
 */
package com.renrono.kenide.bean.services;

public class ServicesGood {
    /**
     * Primitive int, so a missing like_count reads as 0, not null.
     */
    private int likeCount;
    private String videoCover;
    private String title;
    /**
     * When filled by ServiceIndexData.setData, this holds img_url for type 1 entries and
     * video_cover for every other type.
     */
    private String imgUrl;
    /**
     * The raw type number from the JSON; 1 selects img_url, and a missing value reads as 0.
     */
    private int type;
    /**
     * userHead, userId and userName stay null when the source entry has no user object.
     */
    private String userHead;
    private String userId;
    private String userName;
    private String hrefUrl;

    public String getHrefUrl() {
        return hrefUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    /**
     * String fields are quoted even when null, so an unset videoCover prints as videoCover='null'.
     */
    @Override
    public String toString() {
        return "ServicesGood{" +
                "likeCount=" + likeCount +
                ", videoCover='" + videoCover + '\'' +
                ", title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", type=" + type +
                ", userHead='" + userHead + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", hrefUrl='" + hrefUrl + '\'' +
                '}';
    }
}
