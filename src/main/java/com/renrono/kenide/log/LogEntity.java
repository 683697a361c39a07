/*
 * Holds one log record for JSON output: a tag plus either free text content or a structured data
 * object, and an optional header. The JSONType order makes fastjson write tag, content, data and
 * header in that order, and fastjson leaves null fields out by default.
 */
package com.renrono.kenide.log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType(orders = {"tag", "content", "data", "header"})
public class LogEntity {

    /*! ------------------------ TAG-----------------------------*/
    private String tag;

    /*! ------------------------ HEADER-----------------------------*/
    private LogHeader header;

    /*! ------------------------ CONTENT-----------------------------*/
    private String content;

    /*! ----------------------- DATA------------------------------*/
    // 结构体具体内容
    private JSONObject data;


    /*! ------------------------ getter setter---------------------*/

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    // LogJsonUtils never sets the header, so records built there have no header key.
    public LogHeader getHeader() {
        return header;
    }

    public void setHeader(LogHeader header) {
        this.header = header;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }


}
