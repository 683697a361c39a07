/*
 * Generic callback that subclasses implement to receive one value of type T.
 */
package com.renrono.kenide.interfaces;

public abstract class CommonCallback<T> {
    public abstract void callback(T t);
}
