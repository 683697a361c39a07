package com.renrono.kenide.helper;

// Callback taking one argument and returning nothing
public interface Function<T> {
    /**
     * Called with a single value; the callback has no result to return.
     */
    void apply(T it);
}
