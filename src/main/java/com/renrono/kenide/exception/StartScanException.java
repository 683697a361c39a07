/*
 * Throwable subclass with no state of its own; its five constructors forward message, cause and
 * the suppression and stack-trace flags to Throwable, and a catch of Exception will not catch it.
 */
package com.renrono.kenide.exception;

public class StartScanException extends Throwable {
    public StartScanException() {
    }

    public StartScanException(String message) {
        super(message);
    }

    public StartScanException(String message, Throwable cause) {
        super(message, cause);
    }

    public StartScanException(Throwable cause) {
        super(cause);
    }

    public StartScanException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
