/*
 * Empty final class with no members or behaviour.
 */
package com.renrono.kenide.log;

public final class LogPlaceholder {
}
