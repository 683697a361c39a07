/*
 * Holds the code and message shared by every response envelope. checkSuccess turns a result into
 * true or false and shows the message as a short Toast on failure.
 */
package com.valratro.xuanhttplibrary.okhttp.result;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * resultCode为1表示成功
 */
public class Result {
    public static final int CODE_SUCCESS = 1;

    private int resultCode;
    private String resultMsg;

    /**
     * 失败时提示resultMsg
     */
    public static boolean checkSuccess(Context ctx, Result result) {
        // A null result counts as failure and shows no toast.
        if (result == null) {
            return false;
        }
        if (result.getResultCode() == CODE_SUCCESS) {
            return true;
        }
        // The toast needs both a context and a non-empty message. For example, code 0 with message
        // "x" and a context shows "x" and returns false.
        if (ctx != null && !TextUtils.isEmpty(result.getResultMsg())) {
            Toast.makeText(ctx, result.getResultMsg(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
