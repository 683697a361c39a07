/*
 * Throwable carrying only a message; a catch of Exception does not catch it.
 */
package com.renrono.kenide.exception;

public class DisConnectedException extends Throwable {
    public DisConnectedException(String msg) {
        super(msg);
    }
}
