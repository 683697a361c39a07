/*
 * Builds the JSON strings that ThreadLogUtils writes to the log, from a LogEntity that holds
 * either a data object or text content.
 */
package com.renrono.kenide.log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class LogJsonUtils {

    public static String getLogJsonAction(String
                                                  tag, long
                                                  id, String
                                                  type, JSONObject
                                                  data) {

        LogEntity logEntity = new LogEntity();

        //tag
        logEntity.setTag(tag);


        //data
        logEntity.setData(data);

        return getLogJsonString(logEntity);
    }


    public static String getLogJsonContent(String tag, String content) {

        LogEntity logEntity = new LogEntity();

        //tag
        logEntity.setTag(tag);


        logEntity.setContent(content);

        return getLogJsonString(logEntity);
    }


    public static String getLogJsonString(LogEntity logEntity) {
        // Null fields are left out by fastjson by default; e.g. tag "content" with text "x" gives
        // {"tag":"content","content":"x"}.
        return JSON.toJSONString(logEntity);
    }
}
