/*
 * Holds a bind outcome: a result code plus either an Intent or a message, depending on which
 * constructor built it.
 */
package com.huawei.hms.nearby;

import android.content.Intent;

public class BindServiceResult {
    private Intent intent;
    private int resultCode;
    private String message;

    public BindServiceResult(int resultCode, Intent intent) {
        this.resultCode = resultCode;
        this.intent = intent;
    }

    public BindServiceResult(int resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }

    public Intent getIntent() {
        return intent;
    }

    /**
     * True only for result code 1212; any other code gives false.
     */
    public boolean isNeedUpdate() {
        return resultCode == 1212;
    }
}
