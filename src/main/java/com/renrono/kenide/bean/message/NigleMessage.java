/*
 * One message, Serializable so it can travel in an Intent or Bundle as is; its String and Date
 * fields are Serializable as well. No serialVersionUID is declared, so the JVM derives one from
 * the class shape, and adding a field breaks reading copies serialized earlier.
 */
package com.renrono.kenide.bean.message;

import java.io.Serializable;
import java.util.Date;

/**
 * 一条消息，readTime为空表示未读
 */
public class NigleMessage implements Serializable {
    private String id;
    private String category;
    private String title;
    private String content;
    private Date addtime;
    /**
     * Setting this back to null turns the message into unread again.
     */
    private Date readTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getAddtime() {
        return addtime;
    }

    public void setAddtime(Date addtime) {
        this.addtime = addtime;
    }

    public Date getReadTime() {
        return readTime;
    }

    public void setReadTime(Date readTime) {
        this.readTime = readTime;
    }
}
